/*
 * Stand-in for the old analytics tracker, which no package registry serves here. It sends nothing
 * anywhere: page views and events are kept in memory until dispatch, which writes them to the log
 * and drops them.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static final String LOG_TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	private final List<String> mHits = new ArrayList<String>();
	private final String[] mCustomVars = new String[6];

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context ctx) {
		Log.d(LOG_TAG, "session " + accountId);
	}

	public void stopSession() {
		Log.d(LOG_TAG, "session stopped");
	}

	public synchronized void dispatch() {
		for (String hit : mHits) {
			Log.d(LOG_TAG, hit);
		}
		mHits.clear();
	}

	public synchronized void trackPageView(String page) {
		mHits.add("page " + page + customVars());
	}

	public synchronized void trackEvent(String category, String action, String label, int value) {
		mHits.add("event " + category + " / " + action + " / " + label + " / " + value + customVars());
	}

	/**
	 * Sets the custom variable of the slot (1 to 5) that the following hits carry.
	 */
	public synchronized void setCustomVar(int index, String name, String value, int scope) {
		mCustomVars[index] = name + "=" + value;
	}

	private String customVars() {
		StringBuilder vars = new StringBuilder();
		for (String var : mCustomVars) {
			if (var != null) {
				vars.append(' ').append(var);
			}
		}
		return vars.toString();
	}
}
