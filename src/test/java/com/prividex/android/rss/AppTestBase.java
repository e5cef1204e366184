package com.prividex.android.rss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Section;
import com.prividex.android.rss.storage.DbFeedAdapter;
import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Runs each test as a fresh start of the app, with the sample feeds served from a copy that a
 * test may change. AsyncTasks run at once, so each step is done when its call returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final File FEEDS = new File("target/test-feeds");
	private static HttpServer server;

	protected Application app;

	@Before
	public void startProcess() throws IOException {
		// A new process starts with the app's static state unset.
		ReflectionHelpers.setStaticField(FeedTabActivity.class, "adapter", null);
		ReflectionHelpers.setStaticField(FeedTabActivity.class, "mIsOnline", true);
		ReflectionHelpers.setStaticField(FeedTabActivity.class, "mScrollPosition", 0);
		ReflectionHelpers.setStaticField(DbFeedAdapter.class, "sDbHelper", null);
		ReflectionHelpers.setStaticField(DbFeedAdapter.class, "sOpenCount", 0);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = RuntimeEnvironment.getApplication();

		FEEDS.mkdirs();
		for (File feed : new File("stubs/feeds").listFiles()) {
			Files.copy(feed.toPath(), new File(FEEDS, feed.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		if (server == null) {
			server = FeedServer.start(FEEDS);
		}
	}

	@After
	public void endProcess() {
		ShadowPausedAsyncTask.reset();
	}

	protected static void stopFeedServer() {
		server.stop(0);
		server = null;
	}

	/**
	 * Starts the app at its launcher activity, waits for the splash to hand on and returns the
	 * tab screen after the work it started has run.
	 */
	protected ActivityController<FeedTabActivity> startApp() throws InterruptedException {
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		ActivityController<FeedTabActivity> tabs = Robolectric.buildActivity(FeedTabActivity.class,
				waitForStartedActivity());
		tabs.setup();
		runServices();
		return tabs;
	}

	protected Intent waitForStartedActivity() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			idle();
			Intent intent = shadowOf(app).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no activity started");
	}

	/**
	 * Runs the services that the app started, as Android would, and delivers what they send.
	 */
	protected void runServices() {
		Intent intent;
		idle();
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildIntentService(BGService.class, intent).create().handleIntent().destroy();
			idle();
		}
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static ListView currentList(FeedTabActivity tabs) {
		ViewPager pager = (ViewPager) tabs.findViewById(R.id.viewpager);
		return (ListView) pager.findViewById(pager.getCurrentItem());
	}

	/**
	 * The rows of the list as the list adapter makes them.
	 */
	protected static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	protected static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (View row : rows(list)) {
			titles.add(text(row, R.id.title));
		}
		return titles;
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Puts a new item with no date at the top of the served feed; it is dated when fetched.
	 */
	protected static void addItemToFeed(String feedName, String title) throws IOException {
		File feed = new File(FEEDS, feedName);
		String xml = new String(Files.readAllBytes(feed.toPath()), StandardCharsets.UTF_8);
		xml = xml.replaceFirst("\t\t<item>", "\t\t<item>\n\t\t\t<title>" + title + "</title>\n\t\t\t<link>http://localhost:8187/"
				+ title.hashCode() + ".html</link>\n\t\t</item>\n\t\t<item>");
		Files.write(feed.toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Stores an item straight in the database, as a refresh would have.
	 */
	protected long storeItem(String sectionId, String title, long ageMillis, boolean favorite) {
		DbFeedAdapter db = new DbFeedAdapter(app).open();
		try {
			Section section = new Section();
			section.setSectionId(sectionId);
			Item item = new Item();
			item.setTitle(title);
			item.setLink(new URL("http://localhost:8187/" + sectionId + "/" + title.hashCode() + ".html"));
			item.setPubdate(new Date(System.currentTimeMillis() - ageMillis));
			section.addItem(item);
			long id = db.updateFeed(section).get(0).getId();
			ContentValues values = new ContentValues();
			values.put("favorite", favorite ? 1 : 0);
			db.updateItem(id, values, null);
			return id;
		} catch (MalformedURLException e) {
			throw new AssertionError(e);
		} finally {
			db.close();
		}
	}
}
