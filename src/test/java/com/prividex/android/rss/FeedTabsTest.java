/*
 * Stores items with ages counted back from now, starts the app, and checks how the pager and list
 * rows present them. It covers page titles and the selected page, newest-first order, relative or
 * formatted date text, and channel names. It also checks the title colour and favourite mark that
 * tell read and favourite rows apart.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prividex.android.rss.storage.DbFeedAdapter;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FeedTabsTest extends AppTestBase {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;

	@Test
	public void pagesShowEachSectionWithTheCurrentOneSelected() throws Exception {
		storeItem("l", "older", 3 * HOUR, false);
		storeItem("l", "newest", 5 * MINUTE, false);
		// At 48 hours the row shows a formatted date instead of the relative text the 5-minute and
		// 3-hour items get.
		long oldId = storeItem("l", "two days old", 48 * HOUR, false);
		storeItem("g", "a favourite", 2 * HOUR, true);
		SharedPreferencesHelper.setRefreshDate(app, new Date());

		FeedTabActivity tabs = startApp().get();

		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
		// There are four pages: favourites first, then one per section. Page 1, the first section,
		// is the one selected at start.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(Arrays.asList("Favori", "Son Dakika", "Gündem", "Spor"), Arrays.asList(
				pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1),
				pager.getAdapter().getPageTitle(2), pager.getAdapter().getPageTitle(3)));
		assertEquals(1, pager.getCurrentItem());

		List<View> rows = rows(currentList(tabs));
		assertEquals(Arrays.asList("newest", "older", "two days old"), titles(currentList(tabs)));
		assertEquals("Son Dakika", text(rows.get(0), R.id.channel));
		assertEquals("5 minutes ago", text(rows.get(0), R.id.pubdate));
		assertEquals("3 hours ago", text(rows.get(1), R.id.pubdate));
		Date oldDate = new DbFeedAdapter(app).open().getItem(oldId).getPubdate();
		// The expected text is built from the stored date with the same pattern, so it does not
		// depend on when the test runs.
		assertEquals(DateFormat.format("dd.MM.yyyy kk:mm", oldDate).toString(), text(rows.get(2), R.id.pubdate));

		ListView favourites = (ListView) pager.findViewById(0);
		assertEquals(Arrays.asList("a favourite"), titles(favourites));
		// The favourite was stored in section g, and its row names that section's channel even on
		// the favourites page.
		assertEquals("Gündem", text(rows(favourites).get(0), R.id.channel));
	}

	@Test
	public void rowLayoutsTellReadAndFavouriteApart() throws Exception {
		storeItem("l", "unread", MINUTE, false);
		long read = storeItem("l", "read", 2 * MINUTE, false);
		long readFavourite = storeItem("l", "read favourite", 3 * MINUTE, true);
		storeItem("l", "unread favourite", 4 * MINUTE, true);
		// Two items are marked read directly in the store, so each pairing of read and favourite
		// appears exactly once.
		ContentValues values = new ContentValues();
		values.put("read", 1);
		DbFeedAdapter db = new DbFeedAdapter(app).open();
		db.updateItem(read, values, null);
		db.updateItem(readFavourite, values, null);
		SharedPreferencesHelper.setRefreshDate(app, new Date());

		List<View> rows = rows(currentList(startApp().get()));

		int unreadColour = app.getResources().getColor(R.color.item_notselected_text);
		int readColour = app.getResources().getColor(R.color.item_selected_text);
		// Rows come newest first, ages 1 to 4 minutes: unread, read, read favourite, unread
		// favourite. The expected colours and marks follow that order.
		int[] colours = { unreadColour, readColour, readColour, unreadColour };
		boolean[] favourites = { false, false, true, true };
		for (int i = 0; i < 4; i++) {
			assertEquals(colours[i], ((TextView) rows.get(i).findViewById(R.id.title)).getCurrentTextColor());
			if (favourites[i]) {
				assertNotNull(rows.get(i).findViewById(R.id.fav));
			} else {
				assertNull(rows.get(i).findViewById(R.id.fav));
			}
		}
	}
}
