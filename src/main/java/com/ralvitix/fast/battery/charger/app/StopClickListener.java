package com.ralvitix.fast.battery.charger.app;

import android.view.View;

/**
 * Ends a run from the STOP label. It brings back a clickable START, hides STOP and asks
 * SettingsController to restore the saved connection states.
 */
class StopClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	StopClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		owner.startButton.setVisibility(View.VISIBLE);
		owner.startButton.setText("START");
		owner.startButton.setClickable(true);
		owner.stopButton.setVisibility(View.GONE);
		SettingsController.restoreConnectionStates(owner.getActivity());
	}
}
