package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp interstitial: there is no ad network here, so nothing is shown.
 */
public class StartAppAd {
	public static void showAd(Context context) {
	}
}
