package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.model.GraphUser;

/**
 * Stand-in for Facebook's login button: there is no sign-in service here, so a tap signs nobody
 * in and calls back with null, unless a test has set the user with setTestUser.
 */
public class LoginButton extends Button {
	private static GraphUser testUser;
	private UserInfoChangedCallback userInfoChangedCallback;

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public static void setTestUser(GraphUser user) {
		testUser = user;
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfoChangedCallback != null) {
					userInfoChangedCallback.onUserInfoFetched(testUser);
				}
			}
		});
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		this.userInfoChangedCallback = callback;
	}
}
