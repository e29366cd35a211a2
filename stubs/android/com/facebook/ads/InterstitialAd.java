package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network interstitial: with no ad network every load ends in
 * onError, and it is never loaded.
 */
public class InterstitialAd implements Ad {
	private InterstitialAdListener adListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Calls onError at once, inside loadAd, while the real ad reports its result later, from the
	 * network.
	 */
	public void loadAd() {
		if (adListener != null) {
			adListener.onError(this, new AdError());
		}
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
	}
}
