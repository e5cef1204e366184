package com.prividex.android.rss;

import android.app.Application;

import com.prividex.android.rss.common.Section;

import java.util.HashMap;

/**
 * Holds what the screens share in memory: the section map (id to name) that the splash screen
 * loads, and the sections with their items that the feed pager shows.
 */
public class MyApp extends Application {

	private HashMap<String, String> mFeeds;
	private Section[] mSections;

	public HashMap<String, String> getFeeds() {
		return mFeeds;
	}

	public void setFeeds(HashMap<String, String> feeds) {
		mFeeds = feeds;
	}

	public Section[] getSections() {
		return mSections;
	}

	public void setSections(Section[] sections) {
		mSections = sections;
	}
}
