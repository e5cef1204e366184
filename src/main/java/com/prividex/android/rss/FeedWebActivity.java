package com.prividex.android.rss;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prividex.android.rss.common.TrackerAnalyticsHelper;

/**
 * Shows the item's link in a WebView.
 */
public class FeedWebActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		String link = getIntent().getStringExtra("link");
		TrackerAnalyticsHelper.trackPageView(this, link);

		WebView webView = (WebView) findViewById(R.id.webView);
		// Pages the link leads to open here too, not in the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(link);
	}
}
