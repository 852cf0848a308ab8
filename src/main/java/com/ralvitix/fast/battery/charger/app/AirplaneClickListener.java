/*
 * Click handler that passes the owning fragment's activity to
 * SettingsController.toggleAirplaneMode each time its view is tapped.
 */
package com.ralvitix.fast.battery.charger.app;

import android.view.View;

class AirplaneClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	AirplaneClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		SettingsController.toggleAirplaneMode(owner.getActivity());
	}
}
