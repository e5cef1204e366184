/*
 * Writes a small RSS file into FEEDS, where the local feed server serves it, and parses it through
 * FeedHandler twice: once with section id l and once with null. It checks that a given section id
 * replaces each item's own category, that only an image enclosure becomes a thumbnail, and that an
 * item with no pubDate gets a time no earlier than the start of parsing.
 */
package com.prividex.android.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prividex.android.rss.common.Item;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class FeedHandlerTest extends AppTestBase {

	/**
	 * Three items. The second has no link and is dropped, so each list holds two items. The third
	 * has an audio enclosure and no pubDate.
	 */
	private static final String FEED = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rss version=\"2.0\"><channel><title>Karışık</title>\n"
			+ "<item><title>With picture</title><link>http://localhost:8187/a.html</link><category>g</category>"
			+ "<pubDate>Tue, 15 Dec 2026 09:00:00 +0300</pubDate>"
			+ "<enclosure url=\"http://localhost:8187/thumb.png\" type=\"image/png\" length=\"1\" /></item>\n"
			+ "<item><title>No link</title><category>g</category></item>\n"
			+ "<item><title>Audio, no date</title><link>http://localhost:8187/b.html</link><category>s</category>"
			+ "<enclosure url=\"http://localhost:8187/b.mp3\" type=\"audio/mpeg\" length=\"1\" /></item>\n"
			+ "</channel></rss>\n";

	@Test
	public void itemsGetTheSectionOrTheirOwnCategoryAndImageEnclosures() throws Exception {
		Files.write(new File(FEEDS, "mixed.xml").toPath(), FEED.getBytes(StandardCharsets.UTF_8));
		// Taken before parsing, so the undated item's time must be at or after this value.
		long before = System.currentTimeMillis();

		List<Item> section = new FeedHandler(app).handleFeed("http://localhost:8187/mixed.xml", "l").getItems();
		List<Item> master = new FeedHandler(app).handleFeed("http://localhost:8187/mixed.xml", null).getItems();

		assertEquals(2, section.size());
		// Index 1 is the audio item: its own category s is replaced by the section id l.
		assertEquals("l", section.get(1).getCategory());
		assertEquals("g", master.get(0).getCategory());
		assertEquals("s", master.get(1).getCategory());
		assertEquals("http://localhost:8187/thumb.png", master.get(0).getThumbnail().toString());
		// The audio enclosure gives no thumbnail, while the png one at index 0 does.
		assertNull(master.get(1).getThumbnail());
		assertTrue(master.get(1).getPubdate().getTime() >= before);
	}
}
