package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Facebook's profile picture view: no picture is fetched; the layout gives it a plain
 * placeholder colour.
 */
public class ProfilePictureView extends View {
	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProfileId(String profileId) {
	}
}
