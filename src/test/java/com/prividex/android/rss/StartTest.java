/*
 * Starts the splash screen on seeded preferences and checks its set-up. It expects an hourly
 * refresh alarm, a default maxItems of "200", the tab section taken from startChannel over the
 * saved one, and a bitmap background. It then checks the hand-off to the tab screen, after which
 * the app's feeds map holds three sections.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class StartTest extends AppTestBase {

	@Test
	public void splashSetsUpAndHandsOnToTheTabScreen() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("startChannel", "g").commit();
		// The saved section s differs from startChannel g, so the check below shows the splash
		// replaces it.
		SharedPreferencesHelper.setPrefTabSectionId(app, "s");

		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertEquals(60 * 60 * 1000L, alarms.getNextScheduledAlarm().getIntervalMs());
		assertEquals("200", PreferenceManager.getDefaultSharedPreferences(app).getString("maxItems", null));
		assertEquals("g", SharedPreferencesHelper.getPrefTabSectionId(app));
		assertTrue(splash.findViewById(android.R.id.content).getBackground() instanceof BitmapDrawable);

		Intent next = waitForStartedActivity();
		assertEquals(FeedTabActivity.class.getName(), next.getComponent().getClassName());
		// The feeds map is keyed by section id, e.g. g maps to Gündem.
		assertEquals("Gündem", ((MyApp) app).getFeeds().get("g"));
		assertEquals(3, ((MyApp) app).getFeeds().size());
	}
}
