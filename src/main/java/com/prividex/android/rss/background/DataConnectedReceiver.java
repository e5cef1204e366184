/*
 * When a broadcast arrives, checks how many minutes have passed since the last successful refresh.
 * If that is more than the update period, a wakeful refresh is queued in BGService, so a refresh
 * missed while offline can run once data is available again.
 */
package com.prividex.android.rss.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import java.util.Date;

public class DataConnectedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context ctx, Intent intent) {
		Logger.Debug(ctx, "Method Start");

		Date lastRefresh = SharedPreferencesHelper.getRefreshDate(ctx);
		Date now = new Date();
		
		// Integer division rounds down to whole minutes. For example, 95 minutes against a
		// 60-minute period triggers a refresh, while exactly 60 does not.
		long dateDiffMinutes = ( now.getTime() - lastRefresh.getTime() )/60000;
		Logger.Debug(ctx, "Time between now and last refresh (min):" + Long.toString(dateDiffMinutes));
		
		long updatePeriodMinutes = SharedPreferencesHelper.getPrefUpdatePeriod(ctx);
		Logger.Debug(ctx, "Time for update pweriod (min):" + Long.toString(updatePeriodMinutes));
		
		if(dateDiffMinutes > updatePeriodMinutes){
			Logger.Debug(ctx, "Since dateDiffMinutes > updatePeriodMinutes we exec wakefull refresh");
			WakefulIntentService.sendWakefulWork(ctx, BGService.class);
		}

		Logger.Debug(ctx, "Method End");
	}
}
