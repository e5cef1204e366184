/*
 * Runs the launch screen, which sets the feed refresh alarm, seeds preference defaults, and then
 * hands off to the tab screen. onCreate arms the alarm first, then resets the tab section to the
 * preferred start channel, then shows the splash layout. A background thread loads the section map
 * from the database into the application object, waits about two seconds and starts
 * FeedTabActivity. setAlarm builds the same broadcast PendingIntent (request code 0,
 * AlarmReceiver) as the receivers do, so all of them schedule or cancel one shared alarm.
 */
package com.prividex.android.rss;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.prividex.android.rss.background.AlarmReceiver;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.storage.DbFeedAdapter;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import java.util.HashMap;

public class SplashScreenActivity extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	setAlarm(this);

    	// With readAgain set to false, the XML defaults are written only on the first run, so
    	// values the user changed are kept.
    	PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
    	// Each launch makes the tab section point back to the preferred start channel.
    	SharedPreferencesHelper.setPrefTabSectionId(this, 
        		SharedPreferencesHelper.getPrefStartChannel(this));

    	/* Display our splash screen */
    	setContentView(R.layout.splash_screen);

    	/* Read image (as drawable) */
    	Drawable backgroundDrawable = getResources().getDrawable(R.drawable.splash_background);
    	/* Enable dithering on the background image */
    	backgroundDrawable.setDither(true);
    	/* Get the background (id 16908290) and set the drawable */
    	findViewById(android.R.id.content).setBackgroundDrawable(backgroundDrawable);

    	// The application context is captured for the thread, because the activity finishes itself
    	// once the thread hands off.
    	final Context ctx = getApplicationContext();
    	
    	/* Create a splash thread */
    	Thread splashThread = new Thread(){
    		@Override
    		public void run()
    		{
    			try
    			{
    				// The section map is stored on the application object before the tab activity
    				// starts, so it is filled before that screen opens.
    				DbFeedAdapter mDbFeedAdapter = new DbFeedAdapter(ctx);
    				mDbFeedAdapter.open();
    				HashMap<String, String> feeds = mDbFeedAdapter.getSectionsHashmap();
    				MyApp appContext = (MyApp)getApplicationContext();
    				appContext.setFeeds(feeds);
    				mDbFeedAdapter.close();

    				// The loop makes 20 sleeps of 100 ms, about 2000 ms in all, after the database
    				// load.
    				int waited = 0;
    				while (waited < 2000)
    				{
    					sleep(100);
    					waited = waited + 100;
    				}
    			}
    			catch (InterruptedException e)
    			{
    			} finally {
    				// This runs in finally, so the tab screen opens and the splash closes even
    				// when the sleep is interrupted.
    				Intent intent = new Intent(SplashScreenActivity.this, FeedTabActivity.class);
    				startActivity(intent);
    				SplashScreenActivity.this.finish();
    			}
    		}
    	};
    	splashThread.start();
    }

    private void setAlarm(Context ctxBase) {
    	Logger.Debug(ctxBase, "Method Start");
    	Context ctx = ctxBase.getApplicationContext();
    	AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    	Intent i = new Intent(ctx, AlarmReceiver.class);
    	PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, i, 0);
		// The preference is in minutes and is converted to milliseconds: for example, 30 becomes
		// 30 * 60 * 1000 = 1,800,000 ms.
		long updatePeriod = 
    		SharedPreferencesHelper.getPrefUpdatePeriod(ctx) 
    		* 60L
    		* 1000L;
    	if (updatePeriod < 0) {
    		// a value less than zero means the user does not wish to update.
    		mgr.cancel(pi);
    	} else {
	        // The first firing is one period from now. Because the PendingIntent matches any
	        // earlier one, this replaces the existing schedule rather than adding a second one.
	        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
	                SystemClock.elapsedRealtime() + updatePeriod, updatePeriod, pi);
    	}
        Logger.Debug(ctxBase, "Method End");
    }
}
