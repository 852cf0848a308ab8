/*
 * Ad callback whose only action is on close: it opens the exit screen and finishes the main
 * activity, while load success and failure do nothing.
 */
package com.ralvitix.fast.battery.charger.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdExitListener extends AdListener {
	final MainActivity activity;

	AdExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdClosed() {
		Intent exit = new Intent(activity.getApplicationContext(),
				Activity_Exit.class);
		activity.startActivity(exit);
		// Finishing the main activity drops it from the back stack, so Back from the exit screen
		// does not return to it.
		activity.finish();

	}

}
