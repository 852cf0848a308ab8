/*
 * No-button handler of the write-settings dialog. It finishes the activity held in
 * MainActivity.instance and then dismisses the dialog.
 */
package com.ralvitix.fast.battery.charger.app;

import android.app.Dialog;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final ChargerFragment owner;
	private final Dialog dialog;

	ExitClickListener(final ChargerFragment owner,
			final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View arg0) {
		MainActivity.instance.finish();
		dialog.dismiss();
	}
}
