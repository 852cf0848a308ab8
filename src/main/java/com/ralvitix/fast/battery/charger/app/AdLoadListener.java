package com.ralvitix.fast.battery.charger.app;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
	final MainActivity activity;

	AdLoadListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Calls interstitialAd.show() only when showInterstitial is set. Load failures do nothing.
		if (activity.showInterstitial) {
			activity.interstitialAd.show();
		}

	}

	@Override
	public void onAdClosed() {

	}

}
