/*
 * Wraps one shared Google Analytics tracker behind static calls. startTracker must run first,
 * because it loads the tracker into the static field that the other methods use. Session start,
 * dispatch, page views and events run on AsyncTask background threads and log failures with
 * Logger.Warning. Custom-variable setters run inline. Outer catches swallow exceptions raised on
 * the calling thread.
 */
package com.prividex.android.rss.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.prividex.android.rss.storage.SharedPreferencesHelper;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public final class TrackerAnalyticsHelper {
	/**
	 * Only startTracker assigns this field. It stays null until that call.
	 */
	private static GoogleAnalyticsTracker tracker;

	public static void startTracker(final Context ctx) {

		try{
			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {

				tracker = GoogleAnalyticsTracker.getInstance();

				new AsyncTask<Void, Void, Void>() {
					protected Void doInBackground(Void... params) {
						try {
							// Start a new session with a 300 second dispatch period
							tracker.startNewSession(
									SharedPreferencesHelper.getGoogleAnalyticsProfileId(ctx),
									300, ctx);

							Logger.Debug(ctx, "tracker start new session");
						} catch (Exception e) {
							Logger.Warning(ctx, "tracker start new session error: ", e);
						}
						return null;
					}
				}.execute();

			}
		}
		catch(Exception e){;}

	}

	public static void stopTracker(final Context ctx) {
		try{
			// The dispatch is started first. Because the dispatch runs in a background task, only
			// its start is ordered before stopSession.
			dispatchTracker(ctx);

			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				tracker.stopSession();
			}
		}
		catch(Exception e){;}
	}

	public static void dispatchTracker(final Context ctx) {
		try{
			// When tracking is off or the device is offline, no background task is created.
			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)
					&& SharedPreferencesHelper.isOnline(ctx)) {
				new AsyncTask<Void, Void, Void>() {
					protected Void doInBackground(Void... params) {
						try {
							tracker.dispatch();
							Logger.Debug(ctx, "tracker dispatch");
						} catch (Exception e) {
							Logger.Warning(ctx, "tracker dispatch error: ", e);
						}
						return null;
					}
				}.execute();
			}
		}
		catch(Exception e){;}

	}

	public static void trackPageView(final Context ctx, final String page) {
		try{
			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				new AsyncTask<Void, Void, Void>() {
					protected Void doInBackground(Void... params) {
						try {
							tracker.trackPageView(page);
							Logger.Debug(ctx, "track page view, page:" + page);
						} catch (Exception e) {
							Logger.Warning(ctx, "track page view error, page:" + page, e);
						}
						return null;
					}
				}.execute();
			}
		}
		catch(Exception e){;}
	}

	public static void trackEvent(final Context ctx, 
			final String category,
			final String action, 
			final String label,
			final int value) {
		try{
			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				new AsyncTask<Void, Void, Void>() {
					protected Void doInBackground(Void... params) {
						try {
							// A failure is logged with all four event fields, so the rejected
							// event can be identified.
							tracker.trackEvent(category, action, label, value);
							Logger.Debug(ctx, "tracker trackEvent: " + category
									+ " / " + action + " / " + label
									+ " / " + value);
						} catch (Exception e) {
							Logger.Warning(ctx, "tracker trackEvent error: " + category
									+ " / " + action + " / " + label
									+ " / " + value, e);
						}
						return null;
					}
				}.execute();
			}
		}
		catch(Exception e){;}
	}

	public static void trackRunCount(Context ctx, int intRunCount) {

		try{
			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				// The custom-variable slots are 1 for phone model and 2 for app version (both set
				// in handleNewVersionInfoAndGAUserVariables), 3 for run count, 4 for rate-prompt
				// reply and 5 for rating done. This setter runs inline, and a count of 7 is sent
				// as "7".
				tracker.setCustomVar(3, "intRunCount",
						String.valueOf(intRunCount),
						1);
			}
		}
		catch(Exception e){;}

	}

	public static void trackRatePromptReply(Context ctx, String strRatePromptReply) {

		try{

			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				tracker.setCustomVar(4, "RatePromptReply", strRatePromptReply,
						1);
			}

		}
		catch(Exception e){;}


	}

	public static void trackIsRatingDone(Context ctx, Boolean isRatingDone) {
		try{

			if (SharedPreferencesHelper.trackGoogleAnalytics(ctx)) {
				// String.valueOf takes the Object overload here, so a null Boolean is sent as
				// "null" instead of throwing.
				tracker.setCustomVar(5, "IsRatingDone",
						String.valueOf(isRatingDone),
						1);
			}
		}
		catch(Exception e){;}

	}

	/**
	 * Sets user variables only when the installed version code differs from the code stored under
	 * lastVersionCode. For example, stored 12 and installed 13 sets slot 2 and saves 13, while
	 * stored 13 and installed 13 does nothing. A missing stored value (-1) also sets the phone
	 * model in slot 1. This method neither checks the tracking preference nor catches tracker
	 * errors, so startTracker must have set the tracker first.
	 */
	public static void handleNewVersionInfoAndGAUserVariables(Context ctx)
	{

		// These stay -1 and empty if the package lookup fails. Because -1 equals an absent stored
		// value, a failed lookup on first run records nothing.
		int versionCode = -1;
		String versionName = "";


		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		// Retrieve app version code
		try {
			PackageInfo packageInfo;
			packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(ctx.getClass().getSimpleName(), "get package info error", e);
		}

		SharedPreferences.Editor edit = prefs.edit();
		// Handle Google Analytics user variable data...
		final int lastVersionCode = prefs.getInt("lastVersionCode", -1);

		// Store app version code...
		if (lastVersionCode != versionCode) {
			// Check if this had been the first run...
			if (lastVersionCode == -1) {
				tracker.setCustomVar(1, "phone_model", Build.MODEL,
						1); // Phone model
			}

			tracker.setCustomVar(2, "app version", versionName,
					1); // App version name
			edit.putInt("lastVersionCode", versionCode);
			// commit writes synchronously on the calling thread.
			edit.commit();
		}

	}



}
