/*
 * Clicks rows of the tab screen's list and follows the activity each click starts. With the
 * default item view, row 0 opens the stored item in FeedItemActivity and then counts as read. With
 * itemView set to "1", a row opens its link in FeedWebActivity. MenuTest also uses clickRow; it
 * returns the next started activity's intent, or null when none was started.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.prividex.android.rss.storage.DbFeedAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class OpenItemTest extends AppTestBase {

	static Intent clickRow(FeedTabActivity tabs, int position) {
		ListView list = currentList(tabs);
		View row = list.getAdapter().getView(position, null, list);
		// performItemClick goes through the list's item click listener as a tap does, and idle
		// runs the work it posts.
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
		idle();
		return shadowOf(tabs).getNextStartedActivity();
	}

	@Test
	public void itemViewZeroOpensTheStoredItemAndMarksItRead() throws Exception {
		ActivityController<FeedTabActivity> tabs = startApp();
		long id = currentList(tabs.get()).getAdapter().getItemId(0);

		Intent intent = clickRow(tabs.get(), 0);

		assertEquals(FeedItemActivity.class.getName(), intent.getComponent().getClassName());
		// The item reaches the next screen as its database id in the _id extra.
		assertEquals(id, intent.getLongExtra("_id", 0));
		FeedItemActivity item = Robolectric.buildActivity(FeedItemActivity.class, intent).setup().get();
		assertEquals("Şehirde yeni metro hattı açıldı", ((TextView) item.findViewById(R.id.title)).getText().toString());
		assertEquals("Son Dakika", ((TextView) item.findViewById(R.id.channel)).getText().toString());
		assertTrue(shadowOf((WebView) item.findViewById(R.id.contentwv)).getLastLoadDataWithBaseURL().data
				.contains("Yeni hat bu sabah ilk yolcularını taşıdı."));
		// The read flag is checked only after runServices has run the work the item screen queued.
		runServices();
		assertTrue(new DbFeedAdapter(app).open().getItem(id).isRead());

		// After a pause and resume of the tab screen, the first row must show the read colour.
		tabs.pause().resume();
		TextView title = (TextView) rows(currentList(tabs.get())).get(0).findViewById(R.id.title);
		assertEquals(app.getResources().getColor(R.color.item_selected_text), title.getCurrentTextColor());
	}

	@Test
	public void otherItemViewsOpenTheLinkInTheWebView() throws Exception {
		// itemView "1" makes a row click open the item's link in a web view instead of the stored
		// item.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("itemView", "1").commit();
		FeedTabActivity tabs = startApp().get();

		Intent intent = clickRow(tabs, 1);

		assertEquals(FeedWebActivity.class.getName(), intent.getComponent().getClassName());
		FeedWebActivity web = Robolectric.buildActivity(FeedWebActivity.class, intent).setup().get();
		assertEquals("http://localhost:8187/son-dakika/hava-durumu.html",
				shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
	}
}
