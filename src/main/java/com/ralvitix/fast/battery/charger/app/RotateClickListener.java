package com.ralvitix.fast.battery.charger.app;

import android.view.View;

/**
 * Click handler that forwards the owning fragment's activity and its rotateIcon field to
 * SettingsController.toggleRotation on each tap.
 */
class RotateClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	RotateClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		SettingsController.toggleRotation(owner.getActivity(), owner.rotateIcon);
	}
}
