package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad listener: the callbacks that the app overrides, doing nothing by
 * default.
 */
public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
