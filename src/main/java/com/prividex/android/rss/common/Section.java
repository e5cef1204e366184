/*
 * Holds one feed section: an id, a display name, a feed URL, an enabled flag and its list of
 * items. The no-argument constructor starts the section enabled with an empty list. The full
 * constructor keeps the list it is given as the backing list.
 */
package com.prividex.android.rss.common;

import java.util.ArrayList;
import java.util.List;

public class Section {

	private String mSectionId;
	private boolean mEnabled;
	/**
	 * This is public, so UIUtils edits it directly. getItems returns this same list object.
	 */
	public List<Item> mItems;
	private String mSectionName;
	private String mXmlUrl;

	public Section() {
		mEnabled = true;
		mItems = new ArrayList<Item>();
	}

	public Section(boolean isenable, List<Item> items, String sectionname, String sectionId, String xmlUrl) {
		mSectionId = sectionId;
		mEnabled = isenable;
		mItems = items;
		mSectionName = sectionname;
		mXmlUrl = xmlUrl;
	}

	public void setSectionName(String sectionname) {
		mSectionName = sectionname;
	}

	public String getSectionName() {
		return mSectionName;
	}

	public void setXmlUrl(String xmlUrl) {
		mXmlUrl = xmlUrl;
	}

	public String getXmlUrl() {
		return mXmlUrl;
	}

	public void setSectionId(String id) {
		mSectionId = id;
	}

	public String getSectionId() {
		return mSectionId;
	}

	public void enable() {
		mEnabled = true;
	}

	public void disable() {
		mEnabled = false;
	}

	/**
	 * Any nonzero value enables the section, so 1 and -1 both enable it. Only 0 disables it.
	 */
	public void setEnabled(int i) {
		if (i == 0) {
			mEnabled = false;
		} else {
			mEnabled = true;
		}
	}

	public boolean isEnabled() {
		return mEnabled;
	}

	public void removeItem(Item item) {
		mItems.remove(item);
	}

	public void addItem(Item item) {
		mItems.add(item);
	}

	public void setItems(List<Item> items) {
		mItems = items;
	}

	public List<Item> getItems() {
		return mItems;
	}

	public String toString() {
		String s = "{sectionId=" + mSectionId + " sectionName="
				+ mSectionName.toString() + " enabled=" + mEnabled;
		s += " items={";
		for (Item i : mItems) {
			s += i.toString();
		}
		s += "}}";
		return s;
	}

}
