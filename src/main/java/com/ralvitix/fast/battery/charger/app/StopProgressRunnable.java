package com.ralvitix.fast.battery.charger.app;

/**
 * Posted to the UI thread when the worker finishes. It shows STOP, resets progress to 0 and calls
 * ProgressWheel.initPaints, ignoring any exception.
 */
class StopProgressRunnable implements Runnable {
	final ChargeProgressRunnable owner;

	StopProgressRunnable(final ChargeProgressRunnable owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			owner.owner.showStatus("STOP");
			owner.owner.progress = 0;

			ProgressWheel.initPaints();
		} catch (NullPointerException npe) {
		} catch (Exception e) {
		}
	}
}
