package com.prividex.android.rss.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

public class Logger {

	/**
	 * Does nothing, so callers still build their message strings but nothing is written.
	 */
	public static void Debug(Context ctx, String message) {
		// Debug logging is disabled.
	}

	public static void Warning(Context ctx, String message, Throwable tr) {
		// Send a message to the log.
		Log.w(getTag(ctx), getStackTraceAndMessage(message), tr); // Log warning error message for app
	}

	private static String getTag(Context ctx) {
		// Return tag as string.
		Resources appR = ctx.getResources();
		// The tag is the app_name string resource, looked up by name in the context's own package
		// on every call.
		return appR.getText(appR.getIdentifier("app_name", "string", ctx.getPackageName())).toString();
	}

	private static String getStackTraceAndMessage(String message) {
		// Prefixes the message with the calling class and method.
		StackTraceElement e = Thread.currentThread().getStackTrace()[4];
		String methodName = e.getMethodName();
		String methodClass = e.getFileName().replaceFirst(".java","");
		return methodClass + "." + methodName + ":" +message;
	}

}
