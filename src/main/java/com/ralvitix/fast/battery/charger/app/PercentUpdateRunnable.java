package com.ralvitix.fast.battery.charger.app;

/**
 * Posted to the UI thread after each worker step. It rewrites the START label with a percentage
 * only on every tenth step.
 */
class PercentUpdateRunnable implements Runnable {
	final ChargeProgressRunnable owner;

	PercentUpdateRunnable(final ChargeProgressRunnable owner) {
		this.owner = owner;
	}

	public void run() {
		// For example, progress 90 gives 90*100/360 = 25, shown as "25%"; integer division drops
		// any remainder.
		if ((owner.owner.progress > 0) && (owner.owner.progress % 10 == 0)) {
			try {
				owner.owner.startButton.setText(owner.owner.progress * 100 / 360 + "%");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
