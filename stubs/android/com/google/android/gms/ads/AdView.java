package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the AdMob banner view: there is no ad network here, so every load fails and the
 * listener is told so. Layouts give it its size and placeholder colour.
 */
public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			// 3: no ad to show
			adListener.onAdFailedToLoad(3);
		}
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
