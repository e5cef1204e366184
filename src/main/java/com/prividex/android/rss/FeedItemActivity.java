/*
 * Shows one stored item. onCreate opens the shared database adapter and reads the item id from the
 * intent. onAsyncFetch loads that row through the adapter, and onPostFetch fills the title, date
 * and WebView and marks the item read. onDestroy gives the adapter back.
 */
package com.prividex.android.rss;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.webkit.WebView;
import android.widget.TextView;

import com.prividex.android.rss.common.AsyncDataFetchActivity;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.common.TrackerAnalyticsHelper;
import com.prividex.android.rss.common.UIUtils;
import com.prividex.android.rss.storage.DbFeedAdapter;

/**
 * Shows a stored item offline, by the _id it is started with, and marks it read.
 */
public class FeedItemActivity extends AsyncDataFetchActivity<Item> {

	private DbFeedAdapter mDbFeedAdapter;
	private long mItemId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_notfavorite);

		mDbFeedAdapter = new DbFeedAdapter(this);
		mDbFeedAdapter.open();

		// Without the extra the id is 0, which no AUTOINCREMENT row gets, so getItem returns null
		// and onPostFetch leaves the screen empty.
		mItemId = getIntent().getLongExtra("_id", 0);
		((TextView) findViewById(R.id.channel)).setText(getIntent().getStringExtra("sectionName"));
		Logger.Debug(this, "Item id is:" + mItemId);
	}

	@Override
	protected Item onAsyncFetch() {
		return mDbFeedAdapter.getItem(mItemId);
	}

	@Override
	protected void onPostFetch(Item item) {
		if (item == null) {
			return;
		}
		// The link is tracked here and also serves as the WebView's base URL below, so relative
		// links and images in the description resolve against the article's page.
		TrackerAnalyticsHelper.trackPageView(this, item.getLink().toString());

		((TextView) findViewById(R.id.title)).setText(item.getTitle());
		((TextView) findViewById(R.id.pubdate)).setText(
				DateFormat.format(getResources().getText(R.string.pubdate_format_pattern), item.getPubdate()));
		((WebView) findViewById(R.id.contentwv)).loadDataWithBaseURL(item.getLink().toString(),
				String.valueOf(item.getDescription()), "text/html", "utf-8", null);

		UIUtils.setRead(getApplicationContext(), item.getId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing lowers the adapters' shared open count; the database itself closes only when no
		// other adapter still holds it open.
		mDbFeedAdapter.close();
	}
}
