package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network error: the one reason here is that no ad network
 * can be reached.
 */
public class AdError {
}
