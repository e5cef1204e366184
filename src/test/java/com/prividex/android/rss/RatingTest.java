/*
 * Checks the run counter and rating prompt that start-up drives from stored preferences. lastRun
 * seeds the run count and the time of the last run, and it sets the refresh date to now. In the
 * cases tested, a start 25 hours after a run at count 2 raises the count to 3, shows the prompt
 * and marks rating done. A start one hour after keeps count 1. A start five days after resets the
 * count to 0 with no prompt.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

public class RatingTest extends AppTestBase {

	private static final long DAY = 24 * 60 * 60 * 1000L;

	/**
	 * ago is a span in milliseconds counted back from now.
	 */
	private void lastRun(int runCount, long ago) {
		SharedPreferencesHelper.setRunCount(app, runCount);
		SharedPreferencesHelper.setDtmLastRun(app, new Date(System.currentTimeMillis() - ago));
		SharedPreferencesHelper.setRefreshDate(app, new Date());
	}

	@Test
	public void thirdDailyRunAsksForARatingAndRateNowOpensTheMarket() throws Exception {
		lastRun(2, DAY + 60 * 60 * 1000L);

		FeedTabActivity tabs = startApp().get();

		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(prompt).getMessage().toString().startsWith("Programı Markette oyladınız mı?"));
		assertTrue(SharedPreferencesHelper.getIsRatingDone(app));
		assertEquals(3, SharedPreferencesHelper.getRunCount(app));

		// The positive button opens the store page for this app's package through a market: URI.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		Intent market = shadowOf(tabs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
	}

	@Test
	public void runsCountOncePerDayAndAGapStartsOver() throws Exception {
		lastRun(1, 60 * 60 * 1000L);
		startApp();
		assertEquals(1, SharedPreferencesHelper.getRunCount(app));

		lastRun(2, 5 * DAY);
		startApp();
		assertEquals(0, SharedPreferencesHelper.getRunCount(app));
		assertFalse(SharedPreferencesHelper.getIsRatingDone(app));
		// The five-day gap leaves rating not done and no dialog shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
