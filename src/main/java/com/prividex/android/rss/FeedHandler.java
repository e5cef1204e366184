package com.prividex.android.rss;

import android.content.Context;
import android.util.Xml;

import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.common.Section;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads an RSS 2.0 feed into a section holding its items, at most the max download count. The
 * items get the section id as category, or, for the master feed (no section id), their own.
 */
public class FeedHandler {

	private final Context mCtx;
	private final SimpleDateFormat mPubdateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

	public FeedHandler(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Fetches and parses the feed; failures propagate to the caller.
	 */
	public Section handleFeed(String feedUrl, String sectionId) throws Exception {
		Section section = new Section();
		section.setSectionId(sectionId);
		section.setXmlUrl(feedUrl);
		int maxItems = SharedPreferencesHelper.getMaxDownload(mCtx);
		InputStream in = BGService.getInputStreamFromUrl(feedUrl);
		if (in == null) {
			throw new IOException("No answer from " + feedUrl);
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Item item = null;
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				String name = parser.getName();
				if (event == XmlPullParser.START_TAG && name.equals("item")) {
					item = new Item();
					item.setCategory(sectionId);
				} else if (item == null) {
					continue;
				} else if (event == XmlPullParser.START_TAG) {
					if (name.equals("title")) {
						item.setTitle(parser.nextText().trim());
					} else if (name.equals("link")) {
						item.setLink(new URL(parser.nextText().trim()));
					} else if (name.equals("description")) {
						item.setDescription(parser.nextText().trim());
					} else if (name.equals("pubDate")) {
						item.setPubdate(parsePubdate(parser.nextText().trim()));
					} else if (name.equals("category") && sectionId == null) {
						item.setCategory(parser.nextText().trim());
					} else if (name.equals("enclosure") && String.valueOf(parser.getAttributeValue(null, "type")).startsWith("image")) {
						item.setThumbnail(new URL(parser.getAttributeValue(null, "url")));
					}
				} else if (event == XmlPullParser.END_TAG && name.equals("item")) {
					// An item without a date counts from the time it was fetched; one without a
					// link is dropped, as the list and the store both need it.
					if (item.getPubdate() == null) {
						item.setPubdate(new Date());
					}
					if (item.getLink() != null && section.getItems().size() < maxItems) {
						section.addItem(item);
					}
					item = null;
				}
			}
		} finally {
			in.close();
		}
		return section;
	}

	private Date parsePubdate(String text) {
		try {
			return mPubdateFormat.parse(text);
		} catch (ParseException e) {
			Logger.Debug(mCtx, "Unreadable pubDate:" + text);
			return null;
		}
	}
}
