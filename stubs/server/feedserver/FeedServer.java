/*
 * Stand-in for the news sites' feed servers, which cannot be reached here: a small HTTP server on
 * this machine that serves the sample files of stubs/feeds. The pubDates of a feed are moved
 * forward together, so that its newest item is dated at the request and the samples stay news.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {

	/** The port that res/xml/sections.xml names. */
	public static final int PORT = 8187;

	private static final Pattern PUBDATE = Pattern.compile("<pubDate>([^<]+)</pubDate>");

	public static HttpServer start(File dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		server.createContext("/", exchange -> serve(exchange, dir));
		server.start();
		return server;
	}

	private static void serve(HttpExchange exchange, File dir) throws IOException {
		File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
		byte[] body;
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		if (file.getName().endsWith(".xml")) {
			body = moveDates(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
		} else {
			body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String moveDates(String feed) {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
		List<Date> dates = new ArrayList<>();
		Matcher matcher = PUBDATE.matcher(feed);
		try {
			while (matcher.find()) {
				dates.add(format.parse(matcher.group(1)));
			}
		} catch (ParseException e) {
			return feed;
		}
		if (dates.isEmpty()) {
			return feed;
		}
		long shift = new Date().getTime() - dates.stream().mapToLong(Date::getTime).max().getAsLong();
		StringBuffer moved = new StringBuffer();
		matcher.reset();
		for (int i = 0; matcher.find(); i++) {
			String date = format.format(new Date(dates.get(i).getTime() + shift));
			matcher.appendReplacement(moved, "<pubDate>" + date + "</pubDate>");
		}
		matcher.appendTail(moved);
		return moved.toString();
	}
}
