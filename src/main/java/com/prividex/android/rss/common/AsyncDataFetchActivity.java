/*
 * Runs a fetch each time the activity resumes: onPreFetch on the UI thread, then onAsyncFetch on a
 * background thread, then onPostFetch on the UI thread with that result. Subclasses override the
 * three hooks.
 */
package com.prividex.android.rss.common;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

public class AsyncDataFetchActivity<T> extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		onPreFetch();
		new AsyncTask<Void,Void,T>(){
			@Override
			protected T doInBackground(Void... voids) {
				return onAsyncFetch();
			}
			@Override
			protected void onPostExecute(T result) {
				onPostFetch(result);
			}
		}.execute();
	}

	protected void onPreFetch() {
		//Override me!
	}

	/**
	 * The default returns null, and onPostFetch then receives null.
	 */
	protected T onAsyncFetch() {
		//Override me!
		return null;
	}

	protected void onPostFetch(T result) {
		//Override me!
	}

}
