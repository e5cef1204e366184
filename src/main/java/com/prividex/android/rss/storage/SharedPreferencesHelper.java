/*
 * Reads and writes app settings and state for the rest of the app through static methods that each
 * take a Context. Internal state such as the rating flag, run count, refresh and last-run dates
 * and the chosen tab section goes to a private SharedPreferences file. User settings are read from
 * the default SharedPreferences as strings and parsed. Other values come from manifest meta-data,
 * string resources, package info or the connectivity service. Package lookup failures are logged
 * and a default is returned instead.
 */
package com.prividex.android.rss.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import com.prividex.android.rss.FeedPrefActivity;
import com.prividex.android.rss.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 *
 * This class is used for storing/retrieving preferences to/from
 * android.content.SharedPreferences.
 *
 */
public final class SharedPreferencesHelper {

    /**
     * Shared ids for a menu group and dialogs; the dialog ids 0, 1 and 2 are distinct.
     */
    public final static int CHANNEL_SUBMENU_GROUP = 0;

    public static final int DIALOG_ABOUT = 0;

    public static final int DIALOG_NO_CONNECTION = 1;
    
    public final static int DIALOG_UPDATE_PROGRESS = 2;
    
    private static final String LOG_TAG = "SharedPreferencesHelper";

    /**
     * Name of the private preferences file that holds the keys below; the user settings read
     * further down use the default preferences instead.
     */
    private static final String PREFS_FILE_NAME = "AppPreferences";

    private static final String PREF_TAB_FEED_KEY = "tabFeedStr";

    private static final String PREF_LAST_RUN = "dtmLastRun";

    private static final String PREF_REFRESH_DATE = "refreshDate";

    private static final String PREF_IS_RATING_DONE = "isRatingDone";

    private static final String PREF_RUN_COUNT = "runCount";

    public static boolean getIsRatingDone(Context ctx) {
        boolean boolIsRatingDone = false;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Returns false when the flag was never stored.
        boolIsRatingDone = prefs.getBoolean(PREF_IS_RATING_DONE, boolIsRatingDone);
        return boolIsRatingDone;
    }

    /**
     * This method checks if feed_url resource has been overridden properly.
     * @param ctx
     * @return true if it has been overriden. false otherwise.
     */
    public static boolean getIsMasterFeedAvailable(Context ctx) {
    	String feed_url = ctx.getString(R.string.feed_url);
    	// An empty string resource counts as not available, the same as null.
    	return (feed_url != null && feed_url.length() > 0);
    }

    public static void setIsRatingDone(Context ctx, boolean boolIsRatingDone) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_IS_RATING_DONE, boolIsRatingDone);
        // commit writes synchronously; its boolean result is discarded, so a failed write goes
        // unnoticed.
        editor.commit();
    }

    public static int getRunCount(Context ctx) {
        int intRunCount = 0;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no count was ever stored.
        intRunCount = prefs.getInt(PREF_RUN_COUNT, intRunCount);
        return intRunCount;
    }

    public static void setRunCount(Context ctx, int intRunCount) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREF_RUN_COUNT, intRunCount);
        editor.commit();
    }

    /**
     * Get the refresh date.
     */
    public static Date getRefreshDate(Context ctx) {
        // The epoch is the default refresh date.
        Date dtmRefreshDate = new Date(0);
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        long lngRefreshDate = prefs.getLong(PREF_REFRESH_DATE, 0);
        // If the date is still unset (0), store and return the epoch date
        if (lngRefreshDate == 0) {
            // The first read writes the epoch, so later reads find a stored value; a stored 0 is
            // treated as unset.
            SharedPreferencesHelper.setRefreshDate(ctx, dtmRefreshDate);
        } else {
            dtmRefreshDate = new Date(lngRefreshDate);
        }
        return dtmRefreshDate;
    }

    public static void setRefreshDate(Context ctx, Date dtmRefreshDate) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PREF_REFRESH_DATE, dtmRefreshDate.getTime());
        editor.commit();
    }

    /**
     * Get the last date the app was executed
     */
    public static Date getDtmLastRun(Context ctx) {
        // The current time is captured up front and kept only when no last run is stored.
        Date dtmLastRun = new Date();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        long lngLastRun = prefs.getLong(PREF_LAST_RUN, 0);
        if (lngLastRun == 0) {
            // On the very first call the current time is stored and returned, so first use reports
            // "now" as the last run.
            SharedPreferencesHelper.setDtmLastRun(ctx, dtmLastRun);
        } else {
            dtmLastRun = new Date(lngLastRun);
        }
        return dtmLastRun;
    }

    /**
     * Set the last date the app was executed
     */
    public static void setDtmLastRun(Context ctx, Date dtmLastRun) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(PREF_LAST_RUN, dtmLastRun.getTime());
        editor.commit();
    }

    /**
     * Get the tab feed section id string. If there is no preference, get the
     * value from app config.
     */
    public static String getPrefTabSectionId(Context ctx) {
        String default_tab_feed_id_str;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Manifest meta-data supplies the default; getString yields null if the key is absent.
            default_tab_feed_id_str = ai.metaData.getString("default_tab_feed_id_str");
            SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME,
                    Context.MODE_PRIVATE);
            // A value the user saved in the private file overrides the manifest default.
            default_tab_feed_id_str = prefs.getString(PREF_TAB_FEED_KEY, default_tab_feed_id_str);
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(LOG_TAG, "", nnfe);
            // When the package lookup fails, a fixed literal id is used instead.
            default_tab_feed_id_str = "l";
        }
        return default_tab_feed_id_str;
    }

    /**
     * Set the tab feed section id string.
     */
    public static void setPrefTabSectionId(Context ctx, String sectionId) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_TAB_FEED_KEY, sectionId);
        editor.commit();
    }

    /**
     * Get the maximum number of channels downloaded per category.
     */
    public static int getMaxDownload(Context ctx) {
        String default_max_download_str = "200";
        String max_download_str = default_max_download_str;
        // The result is always 200; no stored preference or context value is consulted.
        return Integer.parseInt(max_download_str);
    }

    /**
     * Get the duration of the splash screen in ms from app config.
     */
    public static int getSplashDuration(Context ctx) {
        int splash_screen_duration = 2000;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is missing, so the 2000 ms default survives
            // only if the package lookup itself fails.
            splash_screen_duration = ai.metaData.getInt("splash_screen_duration");
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(LOG_TAG, "", nnfe);
        }
        return splash_screen_duration;
    }

    /**
     * Get the feed url. Get the value from app config.
     */
    public static URL getFeedUrl(Context ctx) {
        URL feedUrl = null;
        try {
        	// Returns null when the resource is not a valid URL, so callers must check for null.
        	feedUrl = new URL(ctx.getString(R.string.feed_url));
        } catch (MalformedURLException mue) {
            Log.e(LOG_TAG, "", mue);
        }
        return feedUrl;
    }

    /**
     * Get the Flurry API key.
     */
    public static String getFlurryAnalyticsApiKey(Context ctx) {
        String flurryAnalyticsApiKey = null;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Null when the key is absent from the meta-data.
            flurryAnalyticsApiKey = ai.metaData.getString("FLURRY_API_KEY");
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(LOG_TAG, "", nnfe);
        }
        return flurryAnalyticsApiKey;
    }

    /**
     * Get the Google Analytics profile id.
     */
    public static String getGoogleAnalyticsProfileId(Context ctx) {
        String googleAnalyticsProfileId = null;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            googleAnalyticsProfileId = ai.metaData.getString("GOOGLE_ANALYTICS_PROFILE_ID");
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(LOG_TAG, "", nnfe);
        }
        return googleAnalyticsProfileId;
    }

    /**
     * Helper method for deciding whether to track Flurry analytics.
     * 
     * @param ctx
     * @return true if we are allowed to track this application on Flurry.
     */
    public static boolean trackFlurryAnalytics(Context ctx) {
        String flurryAnalyticsApiKey = getFlurryAnalyticsApiKey(ctx);
        boolean track = false;
        // A missing key, or one equal to the literal pattern ignoring case, disables tracking.
        if (flurryAnalyticsApiKey != null
                && !flurryAnalyticsApiKey.equalsIgnoreCase("xxxxxxxxxxxxxxxxxxxx")) {
            track = true;
        }
        return track;
    }

    /**
     * Helper method for deciding whether to track Google analytics.
     * 
     * @param ctx
     * @return true if we are allowed to track this application on Google
     *         Analytics.
     */
    public static boolean trackGoogleAnalytics(Context ctx) {
        String googleAnalyticsProfileId = getGoogleAnalyticsProfileId(ctx);
        boolean track = false;
        // Same rule as above: null or the literal pattern ignoring case means no tracking.
        if (googleAnalyticsProfileId != null
                && !googleAnalyticsProfileId.equalsIgnoreCase("UA-xxxxx-xx")) {
            track = true;
        }
        return track;
    }

    public static String getPrefStartChannel(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The user's start channel, with a fixed literal as the default.
        return prefs.getString("startChannel", "l");
    }

    public static int getItemView(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Settings are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException.
        String pref = prefs.getString("itemView", "0");
        return Integer.parseInt(pref);
    }

    public static int getPrefMaxItems(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Default is 200 when the setting is unset.
        String pref = prefs.getString("maxItems", "200");
        return Integer.parseInt(pref);
    }

    public static long getPrefMaxHours(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Default is 72 when the setting is unset.
        String pref = prefs.getString("maxHours", "72");
        return Long.parseLong(pref);
    }

    public static long getPrefUpdatePeriod(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Default is 60 when the setting is unset.
        String pref = prefs.getString("updatePeriod", "60");
        return Long.parseLong(pref);
    }

    public static Boolean getPrefUpdateEnabled(Context ctx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The default comes from a constant in FeedPrefActivity, so the preference screen and this
        // reader share it.
        return prefs.getBoolean("updateEnabledBool", FeedPrefActivity.DEFAULT_UPDATE_ENABLED);
    }

    /**
     * Get the version name from the manifest file.
     * 
     * @param ctx
     * @return CharSequence
     */
    public static CharSequence getVersionName(Context ctx) {
        // Empty when the package lookup fails.
        CharSequence version_name = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            version_name = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.e(LOG_TAG, "", nnfe);
        }
        return version_name;
    }

    /**
     * Determines whether device has a connection.
     * 
     * @param ctx
     * @return true if it can connect.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A network that is still connecting also counts as online.
        return (ni != null) ? ni.isConnectedOrConnecting() : false;
    }
}
