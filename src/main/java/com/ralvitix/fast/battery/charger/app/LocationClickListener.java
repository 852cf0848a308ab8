/*
 * Opens the system location-source settings screen on tap. The new-task flag starts it as a
 * separate task, and getActivity() must be non-null when this runs.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	LocationClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		Intent intent = new Intent(
				Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.getActivity().startActivity(intent);
	}
}
