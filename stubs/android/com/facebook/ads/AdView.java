package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network banner: no ad network here, so it loads nothing and
 * shows a plain grey strip in its container.
 */
public class AdView extends View implements Ad {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Loads nothing in this stub, unlike the real banner, which requests an ad.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
