/*
 * Plain holder for one article, filled either by the feed parser or from a database row, and
 * written back by the adapter's updateFeed.
 */
package com.prividex.android.rss.common;

import java.net.URL;
import java.util.Date;

/**
 * One feed article. The category holds the id of the section the article belongs to.
 */
public class Item {

	/**
	 * -1 until the item is stored; updateFeed and readItems set the row id.
	 */
	private long mId = -1;
	private String mTitle;
	private URL mLink;
	private String mDescription;
	private Date mPubdate;
	private URL mThumbnail;
	/**
	 * The feed parser sets the section id or the feed's own category, and storing the item
	 * overwrites it with the section id.
	 */
	private String mCategory;
	private boolean mRead;
	private boolean mFavorite;

	public long getId() {
		return mId;
	}

	public void setId(long id) {
		mId = id;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public URL getLink() {
		return mLink;
	}

	public void setLink(URL link) {
		mLink = link;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public Date getPubdate() {
		return mPubdate;
	}

	public void setPubdate(Date pubdate) {
		mPubdate = pubdate;
	}

	public URL getThumbnail() {
		return mThumbnail;
	}

	public void setThumbnail(URL thumbnail) {
		mThumbnail = thumbnail;
	}

	public String getCategory() {
		return mCategory;
	}

	public void setCategory(String category) {
		mCategory = category;
	}

	public boolean isRead() {
		return mRead;
	}

	/**
	 * Any nonzero value marks the item read, as the database column stores it.
	 */
	public void setRead(int read) {
		mRead = (read != 0);
	}

	public boolean isFavorite() {
		return mFavorite;
	}

	/**
	 * Takes the int of the favorite column, like setRead.
	 */
	public void setFavorite(int favorite) {
		mFavorite = (favorite != 0);
	}

	/**
	 * Leaves out the description, thumbnail and category.
	 */
	public String toString() {
		return "{id=" + mId + " title=" + mTitle + " link=" + mLink + " pubdate=" + mPubdate + " read=" + mRead
				+ " favorite=" + mFavorite + "}";
	}
}
