package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;
import android.view.View;

/**
 * Tapping the battery status label starts the system power-usage summary screen through the
 * fragment's startActivity, so the fragment must be attached.
 */
class PowerUsageClickListener implements View.OnClickListener {
	final BatteryInfoFragment fragment;

	PowerUsageClickListener(final BatteryInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View arg0) {
		fragment.startActivity(new Intent(
				Intent.ACTION_POWER_USAGE_SUMMARY));
	}
}
