package com.ralvitix.fast.battery.charger.app;

import android.app.Activity;
import android.widget.Toast;

class ChargeProgressRunnable implements Runnable {
	final ChargerFragment owner;

	ChargeProgressRunnable(final ChargerFragment owner) {
		this.owner = owner;

	}

	/**
	 * Runs on a worker thread: 360 steps of about 60 ms each, roughly 21.6 s, then posts the final
	 * state to the UI thread.
	 */
	public void run() {
		while (owner.progress < 360) {

			owner.chargeProgressBar.incrementProgress();

			owner.progress++;

			try {

				Thread.sleep(50);

			} catch (InterruptedException e) {
				Toast.makeText(
						owner.getActivity().getApplicationContext(),
						"Default Signature                         Fail",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();

			}

			// Stops early when getActivity() returns null, so no UI update is posted.
			if (owner.getActivity() == null) {
				return;
			}

			owner.getActivity().runOnUiThread(new PercentUpdateRunnable(this));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// The fragment may have been detached during the last sleep.
		Activity activity = owner.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new StopProgressRunnable(this));
		}
	}
}
