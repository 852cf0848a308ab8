package com.ralvitix.fast.battery.charger.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Receiver owned by BatteryInfoFragment. On each ACTION_BATTERY_CHANGED broadcast it decodes
 * level, temperature and voltage the same way updateBatteryInfo does, and writes them into the
 * fragment's views.
 */
class BatteryReceiver extends BroadcastReceiver {
	final BatteryInfoFragment fragment;

	BatteryReceiver(final BatteryInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		// Any other action is ignored. Each view write below is skipped while that field is still
		// null.
		if (action != null && action.equals(Intent.ACTION_BATTERY_CHANGED)) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
			float volt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

			if (fragment.temperatureText != null)
				fragment.temperatureText.setText(String.valueOf(temp / 10f));

			if (fragment.voltageText != null)
				fragment.voltageText.setText(String.format("%.2f", volt / 1000));

			if (fragment.batteryPercentText != null) 	
				fragment.batteryPercentText.setText(level + "%");

			if (fragment.batterySeekArc != null)
				fragment.batterySeekArc.setProgress(level);
		}
	}
}
