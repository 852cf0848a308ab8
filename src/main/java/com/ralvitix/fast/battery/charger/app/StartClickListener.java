package com.ralvitix.fast.battery.charger.app;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	StartClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		// Current settings are read before anything is switched off, so StopClickListener can
		// restore them later.
		SettingsController.readSettings(owner.r());

		new Thread(owner.progressRunnable).start();
		// Blocks a second tap from starting another progress thread.
		owner.startButton.setClickable(false);
		SettingsController.setBrightnessEnabled(owner.r(), false);
		SettingsController.setGpsEnabled(owner.r(), false);
		SettingsController.setRotationEnabled(owner.r(), false);
		SettingsController.setAirplaneEnabled(owner.r(), false);
	}
}
