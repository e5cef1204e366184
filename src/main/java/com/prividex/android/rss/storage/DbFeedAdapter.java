package com.prividex.android.rss.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prividex.android.rss.R;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.common.Section;

import org.xmlpull.v1.XmlPullParser;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * SQLite storage of the sections and their items. The sections come from res/xml/sections.xml
 * when the database is created.
 */
public class DbFeedAdapter {

	/**
	 * Section id of the favourites page, the same id the channels menu uses.
	 */
	private static final String FAVORITES_SECTION_ID = "1887";

	private static final String DATABASE_NAME = "feeds.db";
	private static final int DATABASE_VERSION = 1;
	private static final String ITEM_COLUMNS = "i._id, i.section_id, i.title, i.link, i.description, i.pubdate, i.thumbnail, i.read, i.favorite";

	/**
	 * One database for all adapters: it stays open while any adapter holds it open, so an
	 * adapter still works after its own close() while another keeps the database. Closing an
	 * adapter a second time does nothing.
	 */
	private static DatabaseHelper sDbHelper;
	private static int sOpenCount;

	private final Context mCtx;
	private boolean mOpen;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context mCtx;

		DatabaseHelper(Context ctx) {
			super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
			mCtx = ctx;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT, section_id TEXT NOT NULL UNIQUE,"
					+ " name TEXT NOT NULL, xml_url TEXT NOT NULL, enabled INTEGER NOT NULL DEFAULT 1)");
			db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, section_id TEXT NOT NULL,"
					+ " title TEXT, link TEXT NOT NULL, description TEXT, pubdate INTEGER NOT NULL, thumbnail TEXT,"
					+ " read INTEGER NOT NULL DEFAULT 0, favorite INTEGER NOT NULL DEFAULT 0)");
			loadSections(db);
		}

		private void loadSections(SQLiteDatabase db) {
			XmlResourceParser parser = mCtx.getResources().getXml(R.xml.sections);
			try {
				while (parser.next() != XmlPullParser.END_DOCUMENT) {
					if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("section")) {
						ContentValues values = new ContentValues();
						values.put("section_id", parser.getAttributeValue(null, "id"));
						values.put("name", parser.getAttributeValue(null, "name"));
						values.put("xml_url", parser.getAttributeValue(null, "url"));
						db.insert("sections", null, values);
					}
				}
			} catch (Exception e) {
				Logger.Warning(mCtx, "Error while loading the sections", e);
			} finally {
				parser.close();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS items");
			db.execSQL("DROP TABLE IF EXISTS sections");
			onCreate(db);
		}
	}

	public DbFeedAdapter(Context ctx) {
		mCtx = ctx;
	}

	public DbFeedAdapter open() {
		synchronized (DbFeedAdapter.class) {
			if (sDbHelper == null) {
				sDbHelper = new DatabaseHelper(mCtx.getApplicationContext());
			}
			mOpen = true;
			sOpenCount++;
		}
		return this;
	}

	public void close() {
		synchronized (DbFeedAdapter.class) {
			if (mOpen) {
				mOpen = false;
				if (--sOpenCount == 0) {
					sDbHelper.close();
				}
			}
		}
	}

	private static SQLiteDatabase db() {
		synchronized (DbFeedAdapter.class) {
			return sDbHelper.getWritableDatabase();
		}
	}

	/**
	 * The enabled sections' ids mapped to their names.
	 */
	public HashMap<String, String> getSectionsHashmap() {
		HashMap<String, String> feeds = new HashMap<String, String>();
		Cursor cursor = db().rawQuery("SELECT section_id, name FROM sections WHERE enabled = 1 ORDER BY _id", null);
		try {
			while (cursor.moveToNext()) {
				feeds.put(cursor.getString(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
		return feeds;
	}

	/**
	 * The enabled sections without their items, in the order of the sections file.
	 */
	public List<Section> getSections() {
		List<Section> sections = new ArrayList<Section>();
		Cursor cursor = db().rawQuery("SELECT section_id, name, xml_url FROM sections WHERE enabled = 1 ORDER BY _id", null);
		try {
			while (cursor.moveToNext()) {
				sections.add(new Section(true, new ArrayList<Item>(), cursor.getString(1), cursor.getString(0),
						cursor.getString(2)));
			}
		} finally {
			cursor.close();
		}
		return sections;
	}

	/**
	 * The favourites page first, then every section, each with its items.
	 */
	public List<Section> getSectionsWithFav() {
		List<Section> sections = new ArrayList<Section>();
		sections.add(getSection(FAVORITES_SECTION_ID, true));
		for (Section section : getSections()) {
			sections.add(getSection(section.getSectionId(), false));
		}
		return sections;
	}

	/**
	 * The section with its items, newest first, or null for an unknown or null id (an item that
	 * was cleaned away has no section any more). The favourites id gives
	 * the favourites page, which holds the favourite items of all sections.
	 */
	public Section getSection(String sectionId, boolean favoritesOnly) {
		if (FAVORITES_SECTION_ID.equals(sectionId)) {
			return new Section(true, getItems(sectionId, 1, -1, true), mCtx.getString(R.string.favorites), sectionId, null);
		}
		if (sectionId == null) {
			return null;
		}
		Section section = null;
		Cursor cursor = db().rawQuery("SELECT name, xml_url, enabled FROM sections WHERE section_id = ?",
				new String[] { sectionId });
		try {
			if (cursor.moveToFirst()) {
				section = new Section(true, null, cursor.getString(0), sectionId, cursor.getString(1));
				section.setEnabled(cursor.getInt(2));
				section.setItems(getItems(sectionId, cursor.getInt(2), -1, favoritesOnly));
			}
		} finally {
			cursor.close();
		}
		return section;
	}

	/**
	 * Items of the section whose enabled flag matches, newest first; the favourites id takes the
	 * favourites of every section. A negative limit means no limit.
	 */
	public List<Item> getItems(String sectionId, int enabled, int limit, boolean favoritesOnly) {
		if (FAVORITES_SECTION_ID.equals(sectionId)) {
			sectionId = null;
			favoritesOnly = true;
		}
		StringBuilder sql = new StringBuilder("SELECT " + ITEM_COLUMNS
				+ " FROM items i JOIN sections s ON s.section_id = i.section_id WHERE s.enabled = ?");
		List<String> args = new ArrayList<String>();
		args.add(String.valueOf(enabled));
		if (sectionId != null) {
			sql.append(" AND i.section_id = ?");
			args.add(sectionId);
		}
		if (favoritesOnly) {
			sql.append(" AND i.favorite = 1");
		}
		sql.append(" ORDER BY i.pubdate DESC, i._id DESC");
		if (limit >= 0) {
			sql.append(" LIMIT ?");
			args.add(String.valueOf(limit));
		}
		return readItems(db().rawQuery(sql.toString(), args.toArray(new String[0])));
	}

	public Item getItem(long id) {
		List<Item> items = readItems(db().rawQuery("SELECT " + ITEM_COLUMNS + " FROM items i WHERE i._id = ?",
				new String[] { String.valueOf(id) }));
		return items.isEmpty() ? null : items.get(0);
	}

	/**
	 * The item stored last, or null when there is none.
	 */
	public Item getLastItem() {
		List<Item> items = readItems(db().rawQuery("SELECT " + ITEM_COLUMNS + " FROM items i ORDER BY i._id DESC LIMIT 1", null));
		return items.isEmpty() ? null : items.get(0);
	}

	public String getItemSectionId(long id) {
		Item item = getItem(id);
		return item == null ? null : item.getCategory();
	}

	/**
	 * Stores the items of the fetched feed that are not stored yet (the same link in the same
	 * section), and returns them with their new ids.
	 */
	public List<Item> updateFeed(Section feed) {
		List<Item> addedItems = new ArrayList<Item>();
		for (Item item : feed.getItems()) {
			Cursor cursor = db().rawQuery("SELECT _id FROM items WHERE section_id = ? AND link = ?",
					new String[] { feed.getSectionId(), item.getLink().toString() });
			boolean stored;
			try {
				stored = cursor.moveToFirst();
			} finally {
				cursor.close();
			}
			if (!stored) {
				ContentValues values = new ContentValues();
				values.put("section_id", feed.getSectionId());
				values.put("title", item.getTitle());
				values.put("link", item.getLink().toString());
				values.put("description", item.getDescription());
				values.put("pubdate", item.getPubdate().getTime());
				values.put("thumbnail", item.getThumbnail() == null ? null : item.getThumbnail().toString());
				item.setCategory(feed.getSectionId());
				item.setId(db().insert("items", null, values));
				addedItems.add(item);
			}
		}
		return addedItems;
	}

	/**
	 * Deletes the items that are not favourites and are older than the max hours setting, then
	 * those past the max items setting in each section, oldest first.
	 */
	public void cleanDbItems() {
		long maxHours = SharedPreferencesHelper.getPrefMaxHours(mCtx);
		if (maxHours > 0) {
			long oldest = new Date().getTime() - maxHours * 60L * 60L * 1000L;
			db().delete("items", "favorite = 0 AND pubdate < ?", new String[] { String.valueOf(oldest) });
		}
		String maxItems = String.valueOf(SharedPreferencesHelper.getPrefMaxItems(mCtx));
		for (Section section : getSections()) {
			db().delete("items", "section_id = ? AND favorite = 0 AND _id NOT IN (SELECT _id FROM items WHERE section_id = ?"
					+ " AND favorite = 0 ORDER BY pubdate DESC, _id DESC LIMIT ?)",
					new String[] { section.getSectionId(), section.getSectionId(), maxItems });
		}
	}

	/**
	 * Updates the item's columns; a non-null where clause narrows the update further.
	 */
	public int updateItem(long id, ContentValues values, String where) {
		String selection = "_id = ?" + (where == null ? "" : " AND (" + where + ")");
		return db().update("items", values, selection, new String[] { String.valueOf(id) });
	}

	private List<Item> readItems(Cursor cursor) {
		List<Item> items = new ArrayList<Item>();
		try {
			while (cursor.moveToNext()) {
				Item item = new Item();
				item.setId(cursor.getLong(0));
				item.setCategory(cursor.getString(1));
				item.setTitle(cursor.getString(2));
				item.setLink(toUrl(cursor.getString(3)));
				item.setDescription(cursor.getString(4));
				item.setPubdate(new Date(cursor.getLong(5)));
				item.setThumbnail(toUrl(cursor.getString(6)));
				item.setRead(cursor.getInt(7));
				item.setFavorite(cursor.getInt(8));
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	private static URL toUrl(String spec) {
		try {
			return spec == null ? null : new URL(spec);
		} catch (MalformedURLException e) {
			return null;
		}
	}
}
