/*
 * Arms the refresh alarm again after boot, using the same PendingIntent as the other schedulers.
 * The first firing comes one minute after boot, and later firings repeat at the update period from
 * preferences.
 */
package com.prividex.android.rss.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent bootintent) {
    	Logger.Debug(context, "Method Start");
    	AlarmManager mgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    	Intent i = new Intent(context, AlarmReceiver.class);
    	PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
		// Minutes are converted to milliseconds. Unlike the other schedulers, this one has no
		// branch that cancels the alarm.
		long updatePeriod = 
    		SharedPreferencesHelper.getPrefUpdatePeriod(context) 
    		* 60L
    		* 1000L;
        // The first firing is 1000 * 60 = 60,000 ms after now, whatever the period is.
        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 1000 * 60, updatePeriod, pi);
        Logger.Debug(context, "Method End");
    }
}
