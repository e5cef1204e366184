/*
 * Checks what a normal start leaves behind, the ad banner on the tab screen and the stored version
 * code, and how a failing background run is logged.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.background.WakefulIntentService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AnalyticsAdsTest extends AppTestBase {

	@Test
	public void tabScreenShowsTheBannerAndStoresTheTrackedVersion() throws Exception {
		FeedTabActivity tabs = startApp().get();

		View banner = tabs.findViewById(R.id.admob);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled());
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("lastVersionCode", -1));
	}

	@Test
	public void warningsAreTaggedWithTheAppName() {
		// The read-update action is sent to BGService with no extras; the test expects the run to
		// end in a logged warning rather than a crash, under the tag looked up below and with a
		// NullPointerException attached.
		WakefulIntentService.sendWakefulWork(app, new Intent(app.getPackageName() + ".update.read").setClass(app, BGService.class));
		runServices();

		ShadowLog.LogItem warning = ShadowLog.getLogsForTag("Haberler").get(0);
		assertTrue(warning.msg.endsWith(":BGService"));
		assertTrue(warning.throwable instanceof NullPointerException);
	}
}
