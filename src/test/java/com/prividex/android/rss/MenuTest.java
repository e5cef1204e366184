/*
 * Drives the tab screen's options menu and title-bar controls. openMenu fills a MenuBuilder
 * through onCreatePanelMenu, and the tests pass chosen items to onMenuItemSelected. A channel
 * entry finishes the screen, starts a new one on that section and saves the section. The
 * preferences entry re-sets the alarm and opens a screen that lists the sections. About opens a
 * dialog that the settings button also opens, and a title tap scrolls the list to the top.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class MenuTest extends AppTestBase {

	/**
	 * Builds the options menu as the window does when the menu key opens it.
	 */
	static Menu openMenu(FeedTabActivity tabs) {
		// MenuBuilder is a platform-internal menu class available under Robolectric; it gives
		// onCreatePanelMenu a real menu to fill.
		Menu menu = new MenuBuilder(tabs);
		tabs.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	private static Intent chooseChannel(FeedTabActivity tabs, String title) {
		Menu menu = openMenu(tabs);
		SubMenu channels = menu.findItem(R.id.menu_opt_channels).getSubMenu();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < channels.size(); i++) {
			titles.add(channels.getItem(i).getTitle().toString());
		}
		// The submenu holds the three sections plus favourites. Order is not checked, so the
		// wanted item is found by the index of its title.
		assertEquals(new HashSet<String>(Arrays.asList("Son Dakika", "Gündem", "Spor", "Favori")), new HashSet<String>(titles));
		MenuItem channel = channels.getItem(titles.indexOf(title));
		// Selecting a channel starts the next tab screen, and its intent is returned so the caller
		// can build that screen.
		tabs.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, channel);
		return shadowOf(tabs).getNextStartedActivity();
	}

	@Test
	public void channelsMenuRestartsTheTabScreenOnTheChosenSection() throws Exception {
		ActivityController<FeedTabActivity> first = startApp();
		FeedTabActivity tabs = first.get();

		Intent intent = chooseChannel(tabs, "Gündem");

		// The old screen finishes itself, so the test tears it down before building the new one
		// from the returned intent.
		assertTrue(tabs.isFinishing());
		first.pause().stop().destroy();
		FeedTabActivity gundem = Robolectric.buildActivity(FeedTabActivity.class, intent).setup().get();
		// Gündem is section g, page 2 after favourites and the first section, and it is saved as
		// the tab section preference.
		assertEquals(2, ((ViewPager) gundem.findViewById(R.id.viewpager)).getCurrentItem());
		assertEquals("g", SharedPreferencesHelper.getPrefTabSectionId(app));
		// The rebuilt screen must still open items on a row click and show the context menu, just
		// as the first screen does.
		assertEquals(FeedItemActivity.class.getName(), OpenItemTest.clickRow(gundem, 0).getComponent().getClassName());
		ContextMenuTest.chooseFromContextMenu(currentList(gundem), 0, "Paylaş");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

		FeedTabActivity favourites = Robolectric.buildActivity(FeedTabActivity.class, chooseChannel(gundem, "Favori"))
				.setup().get();
		// Choosing Favori from the rebuilt screen selects page 0.
		assertEquals(0, ((ViewPager) favourites.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void preferencesReSetTheAlarmAndListTheSectionsAsStartChannels() throws Exception {
		FeedTabActivity tabs = startApp().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Alarms set during startApp are cleared, so the non-null check below shows that choosing
		// preferences schedules one again.
		ShadowAlarmManager.reset();

		tabs.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, openMenu(tabs).findItem(R.id.menu_opt_preferences));

		assertNotNull(alarms.getNextScheduledAlarm());
		Intent intent = shadowOf(tabs).getNextStartedActivity();
		FeedPrefActivity prefs = Robolectric.buildActivity(FeedPrefActivity.class, intent).setup().get();
		ListPreference startChannel = (ListPreference) prefs.findPreference("startChannel");
		// The start channel list offers the three sections only, with channel names as entries and
		// section ids as values; favourites are absent.
		assertEquals(new HashSet<CharSequence>(Arrays.<CharSequence>asList("Son Dakika", "Gündem", "Spor")),
				new HashSet<CharSequence>(Arrays.asList(startChannel.getEntries())));
		assertEquals(new HashSet<CharSequence>(Arrays.<CharSequence>asList("l", "g", "s")),
				new HashSet<CharSequence>(Arrays.asList(startChannel.getEntryValues())));
	}

	@Test
	public void aboutComesFromTheMenuAndTheSettingsButton() throws Exception {
		FeedTabActivity tabs = startApp().get();

		shadowOf(tabs).clickMenuItem(R.id.menu_opt_about);
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals("Haberler - Sürüm 1.0", shadowOf(about).getTitle());
		about.dismiss();

		tabs.findViewById(R.id.btn_titleSettings).performClick();
		// The same dialog object shows again after the settings button, so the screen reuses one
		// about dialog for both paths.
		assertTrue(about.isShowing());
	}

	@Test
	public void titleTapScrollsTheListToTheTop() throws Exception {
		// Twenty items one minute apart. The check after setSelection(15) confirms the list has
		// actually scrolled before the title tap.
		for (int i = 0; i < 20; i++) {
			storeItem("l", "item " + i, i * 60 * 1000L, false);
		}
		SharedPreferencesHelper.setRefreshDate(app, new Date());
		FeedTabActivity tabs = startApp().get();
		ListView list = currentList(tabs);
		list.setSelection(15);
		idle();
		assertTrue(list.getFirstVisiblePosition() > 0);

		tabs.findViewById(R.id.title_text).performClick();
		idle();

		assertEquals(0, list.getFirstVisiblePosition());
	}
}
