/*
 * Click handler that forwards the owning fragment's activity and its brightnessIcon field to
 * SettingsController.toggleBrightness on each tap.
 */
package com.ralvitix.fast.battery.charger.app;

import android.view.View;

class BrightnessClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	BrightnessClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		SettingsController.toggleBrightness(owner.getActivity(), owner.brightnessIcon);
	}
}
