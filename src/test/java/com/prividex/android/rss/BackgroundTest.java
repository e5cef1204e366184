/*
 * Drives the background refresh through its broadcasts and the wakeful service, checking which
 * alarms are armed, when a refresh service is started and when new items raise a notification.
 * Each test starts from the fresh app state that AppTestBase sets up. startedService consumes the
 * next started-service intent, so a second call sees the following one, or null.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.background.WakefulIntentService;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;

public class BackgroundTest extends AppTestBase {

	private static final long HOUR = 60 * 60 * 1000L;

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private String startedService() {
		Intent intent = shadowOf(app).getNextStartedService();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void alarmStartsARefreshAndIsArmedAgain() {
		app.sendBroadcast(new Intent(app, com.prividex.android.rss.background.AlarmReceiver.class));
		idle();

		assertEquals(BGService.class.getName(), startedService());
		assertEquals(HOUR, alarms().getNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void bootArmsTheAlarmAMinuteAhead() {
		// Robolectric's clock does not move on its own, so now is also the time the boot receiver
		// sees, and the alarm must be exactly one minute ahead of it.
		long now = SystemClock.elapsedRealtime();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
		assertEquals(now + 60 * 1000L, alarm.getTriggerAtMs());
		assertEquals(HOUR, alarm.getIntervalMs());
	}

	@Test
	public void dataConnectionRefreshesOnlyWhenTheLastRefreshIsOld() {
		// A refresh two hours old must start a refresh and one half an hour old must not, so the
		// threshold the receiver uses lies between those ages.
		SharedPreferencesHelper.setRefreshDate(app, new Date(System.currentTimeMillis() - 2 * HOUR));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(BGService.class.getName(), startedService());

		SharedPreferencesHelper.setRefreshDate(app, new Date(System.currentTimeMillis() - HOUR / 2));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertNull(startedService());
	}

	@Test
	public void newItemsNotifyOnlyWhenTheTabScreenIsNotInFront() throws Exception {
		// startApp runs the first refresh while the tab screen is in front, which must post
		// nothing.
		ActivityController<FeedTabActivity> tabs = startApp();
		assertEquals(0, notifications().getAllNotifications().size());

		// After the pause, one extra item in the served gundem.xml gives the next refresh
		// something new, and exactly one notification must follow.
		tabs.pause();
		addItemToFeed("gundem.xml", "Yeni köprü açıldı");
		WakefulIntentService.sendWakefulWork(app, BGService.class);
		runServices();

		assertEquals(1, notifications().getAllNotifications().size());
		assertEquals("Yeni Haber!", notifications().getAllNotifications().get(0).tickerText.toString());
	}

	@Test
	public void noNotificationWhenTheSettingIsOff() throws Exception {
		// The setting is committed before the app starts, so every refresh in this test already
		// reads it as off.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("updateEnabledBool", false).commit();
		startApp().pause();
		addItemToFeed("gundem.xml", "Yeni köprü açıldı");

		WakefulIntentService.sendWakefulWork(app, BGService.class);
		runServices();

		assertEquals(0, notifications().getAllNotifications().size());
	}
}
