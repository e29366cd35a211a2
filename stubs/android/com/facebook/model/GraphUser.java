package com.facebook.model;

/**
 * Stand-in for Facebook's signed-in user.
 */
public interface GraphUser {
	String getId();

	String getFirstName();
}
