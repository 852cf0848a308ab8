package com.ralvitix.fast.battery.charger.app;

import android.app.Dialog;
import android.view.View;

/**
 * Yes-button handler of the permission dialog. It opens the system write-settings screen through
 * the fragment, whose onActivityResult handles the return, then dismisses the dialog.
 */
class WriteSettingsConfirmListener implements View.OnClickListener {
	final ChargerFragment owner;
	private final Dialog dialog;

	WriteSettingsConfirmListener(final ChargerFragment owner,
			final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View arg0) {
		owner.requestWriteSettings();
		dialog.dismiss();
	}
}
