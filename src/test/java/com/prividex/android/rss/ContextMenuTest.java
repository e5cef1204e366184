/*
 * Long-presses rows of the tab screen's item list and checks what each context menu entry does to
 * the favourites page, the stored items, toasts and started activities. MenuTest also uses
 * chooseFromContextMenu, and every caller has a list showing before it calls it. The favourites
 * tests call runServices after choosing an entry, because the toast, the favourites page and the
 * stored flag they check are asserted only after that step.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.prividex.android.rss.storage.DbFeedAdapter;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.Date;

public class ContextMenuTest extends AppTestBase {

	/**
	 * One hour in milliseconds. storeItem takes an item's age in this unit, so 100 * HOUR stores
	 * an item from a little over four days ago.
	 */
	private static final long HOUR = 60 * 60 * 1000L;

	/**
	 * Long-presses the row and picks the context menu entry with the given title.
	 */
	static void chooseFromContextMenu(ListView list, int position, String entry) {
		// A new row view is built with no recycled view; it only serves as the view argument that
		// the long press hands on.
		View row = list.getAdapter().getView(position, null, list);
		// The long press is reached through reflection with the row, position and id a real press
		// would pass. The next line relies on the resulting menu being the latest AlertDialog.
		ReflectionHelpers.callInstanceMethod(list, "performLongPress", ClassParameter.from(View.class, row),
				ClassParameter.from(int.class, position), ClassParameter.from(long.class, list.getAdapter().getItemId(position)));
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		Adapter entries = shadowOf(menu).getAdapter();
		// Entries are matched by their shown title, and the first match is clicked. idle() then
		// lets the work the click posted run before returning.
		for (int i = 0; i < entries.getCount(); i++) {
			if (((MenuItem) entries.getItem(i)).getTitle().toString().equals(entry)) {
				shadowOf(menu).clickOnItem(i);
				idle();
				return;
			}
		}
		// Reaching here means no entry had that title, for example after the menu text changes.
		throw new AssertionError(entry + " is not in the context menu");
	}

	@Test
	public void addToFavouritesShowsOnTheFavouritesPageAndIsStored() throws Exception {
		FeedTabActivity tabs = startApp().get();
		ListView list = currentList(tabs);
		// The row's id is read before the menu is used, so the stored item can be checked
		// afterwards.
		long id = list.getAdapter().getItemId(1);

		chooseFromContextMenu(list, 1, "Favorilere ekle");
		runServices();

		assertEquals("Favorilere eklendi", ShadowToast.getTextOfLatestToast());
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
		// Page 0, found by view id 0, is the favourites list, and the row at position 1 must be
		// its only entry.
		assertEquals(Collections.singletonList("Hafta sonu hava soğuyor"), titles((ListView) pager.findViewById(0)));
		assertTrue(new DbFeedAdapter(app).open().getItem(id).isFavorite());
		// A second startApp builds a new tab screen, so the favourite mark must come from storage
		// rather than from the first screen.
		assertNotNull(rows(currentList(startApp().get())).get(1).findViewById(R.id.fav));
	}

	@Test
	public void addingTwiceBeforeTheServiceStoresItListsTheFavouriteOnce() throws Exception {
		FeedTabActivity tabs = startApp().get();

		// The same entry is chosen twice before runServices. The single title below shows that the
		// two pending requests still give one favourite row.
		chooseFromContextMenu(currentList(tabs), 1, "Favorilere ekle");
		chooseFromContextMenu(currentList(tabs), 1, "Favorilere ekle");
		runServices();

		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
		assertEquals(Collections.singletonList("Hafta sonu hava soğuyor"), titles((ListView) pager.findViewById(0)));
	}

	@Test
	public void removingAnOldFavouriteAsksFirstAndARecentOneDoesNot() throws Exception {
		long old = storeItem("l", "old favourite", 100 * HOUR, true);
		long recent = storeItem("l", "recent favourite", HOUR, true);
		SharedPreferencesHelper.setRefreshDate(app, new Date());
		FeedTabActivity tabs = startApp().get();

		// Lists put newer items first, so row 0 is the one-hour-old favourite. Its removal shows
		// the toast with no confirmation step.
		chooseFromContextMenu(currentList(tabs), 0, "Favorilerden çıkar");
		runServices();
		assertEquals("Favorilerden çıkarıldı", ShadowToast.getTextOfLatestToast());
		assertFalse(new DbFeedAdapter(app).open().getItem(recent).isFavorite());

		// The toast record is cleared, so the null check below proves that nothing was removed
		// before the old favourite's confirmation.
		ShadowToast.reset();
		chooseFromContextMenu(currentList(tabs), 1, "Favorilerden çıkar");
		AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.remove_fav_confirmation), shadowOf(confirmation).getMessage());
		assertNull(ShadowToast.getTextOfLatestToast());
		confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		runServices();

		assertEquals("Favorilerden çıkarıldı", ShadowToast.getTextOfLatestToast());
		assertFalse(new DbFeedAdapter(app).open().getItem(old).isFavorite());
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
		// With both favourites removed, the favourites page has no rows.
		assertEquals(0, ((ListView) pager.findViewById(0)).getAdapter().getCount());
	}

	@Test
	public void shareOpensTheChooserWithTheLink() throws Exception {
		FeedTabActivity tabs = startApp().get();

		chooseFromContextMenu(currentList(tabs), 0, "Paylaş");

		// Row 0 is the newest fetched item, and its link travels as EXTRA_TEXT inside the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("http://localhost:8187/son-dakika/metro-hatti.html", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
