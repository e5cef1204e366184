/*
 * Builds the settings screen and fills the start channel list from the application's section map.
 */
package com.prividex.android.rss;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import java.util.HashMap;

/**
 * The user settings. The start channel choices are the sections of the section map.
 */
public class FeedPrefActivity extends PreferenceActivity {

	public static final boolean DEFAULT_UPDATE_ENABLED = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		HashMap<String, String> feeds = ((MyApp) getApplication()).getFeeds();
		ListPreference startChannel = (ListPreference) findPreference("startChannel");
		// Names and ids come from values() and keySet() of the same unchanged HashMap, which
		// iterate in the same order, so each name lines up with its id; the list follows hash
		// order, not file order.
		startChannel.setEntries(feeds.values().toArray(new CharSequence[0]));
		startChannel.setEntryValues(feeds.keySet().toArray(new CharSequence[0]));
	}
}
