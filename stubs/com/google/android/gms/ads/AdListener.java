/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves; ad services are not
 * rebuilt. Only the members the app calls: every callback is empty.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
