package com.ralvitix.fast.battery.charger.app;

import android.view.View;

/**
 * Starts a charge run. It saves the connection states, starts the progress worker on a new thread
 * and makes START unclickable. It then switches Bluetooth, Wi-Fi, master sync and mobile data off
 * through SettingsController.
 */
class StartClickListener implements View.OnClickListener {
	final ChargerFragment owner;

	StartClickListener(final ChargerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View arg0) {
		// Saved before anything is switched off, so the snapshot holds the states from before the
		// run.
		SettingsController.saveConnectionStates(owner.getActivity());

		new Thread(owner.progressRunnable).start();
		owner.startButton.setClickable(false);
		SettingsController.setBluetoothEnabled(owner.getActivity(), false);
		SettingsController.setWifiEnabled(owner.getActivity(), false);
		SettingsController.setMasterSyncEnabled(owner.getActivity(), false);
		SettingsController.setMobileDataEnabled(owner.getActivity(), false);
	}
}
