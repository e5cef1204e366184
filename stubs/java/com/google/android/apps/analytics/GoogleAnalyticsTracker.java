/*
 * Stand-in for the old analytics tracker, which no package registry serves here. It sends nothing
 * anywhere: each call is only written to the log, so a run shows what would have been tracked.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String LOG_TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context ctx) {
		Log.d(LOG_TAG, "startNewSession " + accountId + " " + dispatchPeriod);
	}

	public void stopSession() {
		Log.d(LOG_TAG, "stopSession");
	}

	public void dispatch() {
		Log.d(LOG_TAG, "dispatch");
	}

	public void trackPageView(String page) {
		Log.d(LOG_TAG, "trackPageView " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.d(LOG_TAG, "trackEvent " + category + " / " + action + " / " + label + " / " + value);
	}

	public void setCustomVar(int index, String name, String value, int scope) {
		Log.d(LOG_TAG, "setCustomVar " + index + " " + name + "=" + value);
	}
}
