package com.jm.api.util;

/**
 * Stand-in for the UMeng analytics service (an outside service, not available here):
 * the members the app calls do nothing.
 */
public class UMengAnalyticsUtil {

    public static void onProfileSignIn(String provider, String userId) {
    }
}
