/*
 * Receiver that updates the charger fragment's status label and icon when external power changes.
 * Power connected shows "USB" with the usb drawable; power disconnected shows "NOT CHARGE" with
 * the battery icon.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PowerReceiver extends BroadcastReceiver {
	final MainActivity activity;

	PowerReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		final String action = intent.getAction();

		// Actions are compared ignoring case, and any action other than these two changes nothing.
		if (action.equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED)) {
			// Each level is null-checked because the fragment or its views may not exist yet when
			// the broadcast arrives.
			if (activity.chargerFragment != null) {
				if (activity.chargerFragment.statusText != null) {
					activity.chargerFragment.statusText.setText("USB");
				}
				if (activity.chargerFragment.statusIcon != null) {
					activity.chargerFragment.statusIcon.setImageDrawable(activity
							.getResources().getDrawable(
									R.drawable.usb));
				}
			}

		} else if (action
				.equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED)) {
			if (activity.chargerFragment != null) {
				if (activity.chargerFragment.statusText != null) {
					activity.chargerFragment.statusText.setText("NOT CHARGE");
				}
				if (activity.chargerFragment.statusIcon != null) {
					activity.chargerFragment.statusIcon.setImageDrawable(activity
							.getResources().getDrawable(
									R.drawable.battery_icon));
				}

			}
		}

	}
}
