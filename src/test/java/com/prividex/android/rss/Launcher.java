/*
 * Runs the whole app under Robolectric from a main method. It starts the feed server on
 * stubs/feeds and opens the splash activity. It then keeps draining the main looper, building each
 * activity and running each IntentService the app starts, until nothing new has started for three
 * seconds. The last activity reached is printed as an indented text tree, along with a showing
 * dialog and the latest toast, and is drawn into a PNG. The server is stopped in a finally block,
 * so a failed run also releases it.
 */
package com.prividex.android.rss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app under Robolectric, doing the device's part: it serves the sample feeds of stubs/,
 * starts the launcher activity, starts each activity and service the app asks for, and prints
 * what the screen then shows; a picture of the screen goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	/**
	 * How long the loop must see no new activity or service before the app counts as settled. Each
	 * start resets the clock.
	 */
	private static final long QUIET_MILLIS = 3000;

	public static void main(String[] args) {
		// The single test runs through JUnit, so the Robolectric runner and native graphics mode
		// apply. The exit code is 0 only when it passed.
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		HttpServer server = FeedServer.start(new File("stubs/feeds"));
		try {
			Activity screen = Robolectric.setupActivity(SplashScreenActivity.class);
			ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
			long quietSince = System.currentTimeMillis();
			// Each pass drains the looper and then handles at most one started activity, or else
			// one started service. Anything started meanwhile is picked up on a later pass.
			while (System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
				shadowOf(Looper.getMainLooper()).idle();
				Intent intent = app.getNextStartedActivity();
				if (intent != null) {
					// The activity is built from the intent's component class together with the
					// intent, and it becomes the screen that is printed and saved.
					screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
					quietSince = System.currentTimeMillis();
				} else if ((intent = app.getNextStartedService()) != null) {
					Class<? extends IntentService> service = Class.forName(intent.getComponent().getClassName())
							.asSubclass(IntentService.class);
					// The service's intent is handled on this thread from create to destroy before
					// the loop goes on.
					Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
					quietSince = System.currentTimeMillis();
				} else {
					// Nothing was started, so the loop waits briefly before polling again.
					Thread.sleep(50);
				}
			}
			print(screen);
			save(screen.getWindow().getDecorView(), new File("target/screen.png"));
		} finally {
			server.stop(0);
		}
	}

	private static void save(View view, File file) throws IOException {
		// The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView(), "");
		// Only the latest dialog is printed, and only while it is still showing.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView(), "");
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String text = ((TextView) view).getText().toString();
			// Buttons print in square brackets to set them apart from plain text.
			System.out.println(indent + (view instanceof Button ? "[" + text + "]" : text));
		}
		// A pager prints its titles with the current one in angle brackets, then only the current
		// page, e.g. "pages: Favori <Son Dakika> Gündem Spor". Pages are looked up by a view id
		// equal to their position.
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			ViewPager pager = (ViewPager) view;
			StringBuilder titles = new StringBuilder();
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				CharSequence title = pager.getAdapter().getPageTitle(i);
				titles.append(i == pager.getCurrentItem() ? " <" + title + ">" : " " + title);
			}
			System.out.println(indent + "pages:" + titles);
			View page = pager.findViewById(pager.getCurrentItem());
			if (page != null) {
				print(page, indent + "  ");
			}
			return;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children of classes named ...Layout keep the same indent, so only other
				// containers, such as lists, deepen the tree.
				print(group.getChildAt(i), view.getClass().getSimpleName().endsWith("Layout") ? indent : indent + "  ");
			}
		}
	}
}
