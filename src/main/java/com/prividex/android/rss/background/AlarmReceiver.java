/*
 * Handles each firing of the refresh alarm. It queues a refresh in BGService under a wake lock and
 * then schedules the alarm again using the current update period. Because the PendingIntent
 * matches the one built by the splash screen and BootReceiver, each firing restarts the shared
 * schedule from now.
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

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
    	Logger.Debug(ctx, "Method Start");
    	// The work is queued before rescheduling, so the refresh still runs if the rescheduling
    	// step fails.
    	WakefulIntentService.sendWakefulWork(ctx, BGService.class);
    	this.setAlarm(ctx);
    	Logger.Debug(ctx, "Method End");
    }

    private void setAlarm(Context ctxBase) {
    	Logger.Debug(ctxBase, "Method Start");
    	Context ctx = ctxBase.getApplicationContext();
    	AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    	Intent i = new Intent(ctx, AlarmReceiver.class);
    	PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, i, 0);
		// Minutes are converted to milliseconds, so a change to the preference takes effect from
		// this firing onward.
		long updatePeriod = 
    		SharedPreferencesHelper.getPrefUpdatePeriod(ctx) 
    		* 60L
    		* 1000L;
    	if (updatePeriod < 0) {
    		// a value less than zero means the user does not wish to update.
    		mgr.cancel(pi);
    	} else {
	        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
	                SystemClock.elapsedRealtime() + updatePeriod, updatePeriod, pi);
    	}
        Logger.Debug(ctxBase, "Method End");
    }
    
}
