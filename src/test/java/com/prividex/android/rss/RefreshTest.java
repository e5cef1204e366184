/*
 * Covers feed refreshes: the first resume after the splash screen, the title-bar button and menu
 * entry, no network, a stopped feed server, and cleanup of stored items. A refresh is requested as
 * a started service, and the tests call runServices to carry it out. They then check the progress
 * dialog or title-bar spinner, the toast, the list and the store.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.storage.DbFeedAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefreshTest extends AppTestBase {

	private static final long HOUR = 60 * 60 * 1000L;

	@Test
	public void firstResumeShowsProgressThenTheFetchedItemsWithTheirPictures() throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// The splash screen's started intent is awaited and used to build the tab screen, as on a
		// real launch.
		FeedTabActivity tabs = Robolectric.buildActivity(FeedTabActivity.class, waitForStartedActivity()).setup().get();

		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		// peekNextStartedService leaves the intent queued, so runServices still finds the refresh
		// to run.
		Intent work = shadowOf(app).peekNextStartedService();
		assertEquals(app.getPackageName() + ".notify.dorefresh", work.getAction());

		runServices();

		assertFalse(progress.isShowing());
		assertEquals("Yeni haberler eklendi", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Şehirde yeni metro hattı açıldı", "Hafta sonu hava soğuyor", "Kütüphaneler gece de açık"),
				titles(currentList(tabs)));
		// The fetch also stored two items for section g, which do not appear on this page.
		assertEquals(2, new DbFeedAdapter(app).open().getItems("g", 1, -1, false).size());
		View withPicture = rows(currentList(tabs)).get(0).findViewById(R.id.thumbnail);
		// The first row's picture is checked only after idle, while the second row, which has no
		// enclosure picture, hides its thumbnail view.
		idle();
		assertNotNull(((ImageView) withPicture).getDrawable());
		assertEquals(View.GONE, rows(currentList(tabs)).get(1).findViewById(R.id.thumbnail).getVisibility());
	}

	@Test
	public void aRefreshEndingWhileTheScreenIsPausedLeavesNoProgressUpOnReturn() throws Exception {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		ActivityController<FeedTabActivity> tabs = Robolectric.buildActivity(FeedTabActivity.class, waitForStartedActivity()).setup();
		Dialog progress = ShadowDialog.getLatestDialog();

		// The refresh ends while the screen is paused. On resume neither the progress dialog nor
		// the spinner may stay up, and the second runServices covers any refresh the resume asks
		// for.
		tabs.pause();
		runServices();
		tabs.resume();
		runServices();

		assertFalse(progress.isShowing());
		assertEquals(View.GONE, tabs.get().findViewById(R.id.title_refresh_progress).getVisibility());
		assertEquals(3, titles(currentList(tabs.get())).size());
	}

	@Test
	public void refreshFindsNothingNewThenAnItemAddedToTheFeed() throws Exception {
		FeedTabActivity tabs = startApp().get();

		// While a button-started refresh runs, the title bar shows its spinner in place of the
		// refresh button.
		tabs.findViewById(R.id.btn_title_refresh).performClick();
		assertEquals(View.VISIBLE, tabs.findViewById(R.id.title_refresh_progress).getVisibility());
		assertEquals(View.GONE, tabs.findViewById(R.id.btn_title_refresh).getVisibility());
		runServices();
		assertEquals("Yeni haber yok", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, tabs.findViewById(R.id.title_refresh_progress).getVisibility());

		// One item added to the served feed makes the next refresh find it. It lists first and
		// raises the count from 3 to 4.
		addItemToFeed("son-dakika.xml", "Yeni köprü açıldı");
		shadowOf(tabs).clickMenuItem(R.id.menu_opt_refresh);
		runServices();

		assertEquals("Yeni haberler eklendi", ShadowToast.getTextOfLatestToast());
		assertEquals("Yeni köprü açıldı", titles(currentList(tabs)).get(0));
		assertEquals(4, titles(currentList(tabs)).size());
	}

	@Test
	public void refreshWithoutNetworkShowsTheNoConnectionDialog() throws Exception {
		FeedTabActivity tabs = startApp().get();
		// With no active network, the refresh shows an error dialog and starts no service.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		tabs.findViewById(R.id.btn_title_refresh).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Hata", shadowOf(dialog).getTitle());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void refreshWithTheFeedsDownEndsWithNoNewItems() throws Exception {
		// With the server stopped, the first refresh fails, yet it still closes the progress
		// dialog and reports no new items, leaving the list empty.
		stopFeedServer();

		FeedTabActivity tabs = startApp().get();

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Yeni haber yok", ShadowToast.getTextOfLatestToast());
		assertEquals(0, currentList(tabs).getAdapter().getCount());
	}

	@Test
	public void refreshCleansOldAndSurplusItemsButKeepsFavourites() throws Exception {
		storeItem("l", "old", 100 * HOUR, false);
		storeItem("l", "old favourite", 100 * HOUR, true);
		// With maxItems 2, section l keeps only the two newest fetched items and drops the third,
		// as well as the 100-hour-old plain item. The equally old favourite stays and lists last.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("maxItems", "2").commit();

		startApp();

		List<String> stored = new ArrayList<String>();
		for (Item item : new DbFeedAdapter(app).open().getItems("l", 1, -1, false)) {
			stored.add(item.getTitle());
		}
		assertEquals(Arrays.asList("Şehirde yeni metro hattı açıldı", "Hafta sonu hava soğuyor", "old favourite"), stored);
	}
}
