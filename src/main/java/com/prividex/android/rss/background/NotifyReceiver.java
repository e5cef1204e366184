/*
 * Listens for the ordered "notify.newitems" broadcast from BGService, stops it from going further,
 * and posts a notification if updates are enabled in preferences. Tapping the notification opens
 * FeedTabActivity with the same action.
 */
package com.prividex.android.rss.background;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prividex.android.rss.FeedTabActivity;
import com.prividex.android.rss.R;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

public class NotifyReceiver extends BroadcastReceiver {
	 /**
	  * This is never assigned, so it stays 0, and each notify call replaces the previous
	  * notification instead of adding another.
	  */
	 private int SIMPLE_NOTFICATION_ID;
	 private NotificationManager mNotificationManager;

	@Override
	public void onReceive(Context ctx, Intent intent) {
		String action = intent.getAction();
		// The action is compared ignoring case. Other actions, including "notify.noitems", are
		// left to other receivers.
		if (action != null && action.equalsIgnoreCase(ctx.getPackageName() + ".notify.newitems")) {
			// Aborting stops lower-priority receivers from getting this ordered broadcast.
			abortBroadcast();
			showNotification(ctx);
		}
	}
	
	private void showNotification(Context ctx) {
		Boolean updateEnabled = SharedPreferencesHelper.getPrefUpdateEnabled(ctx);
		if(updateEnabled){
			mNotificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	
			Notification notifyDetails = new Notification(R.drawable.ic_icon,"Yeni Haber!",System.currentTimeMillis());
			long[] vibrate = {100, 100, 200, 300};
			notifyDetails.vibrate = vibrate;
			// Use the default vibration and lights
			notifyDetails.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
			// Auto-cancel removes the notification when it is tapped. Only-alert-once keeps an
			// update to it from vibrating or flashing again.
			notifyDetails.flags |= Notification.FLAG_AUTO_CANCEL;
			// Show the LED lights
			notifyDetails.flags |= Notification.FLAG_SHOW_LIGHTS;
			notifyDetails.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
	    
			notifyDetails.ledARGB = 0xff0000ff;
			// The LED is on for 1300 ms and off for 1300 ms while the notification is shown.
			notifyDetails.ledOnMS = 1300;
			notifyDetails.ledOffMS = 1300;
			CharSequence contentTitle = "Yeni Haber!";
			CharSequence contentText = "Yeni Haberler bulundu!";
			Intent notifyIntent = new Intent(ctx, FeedTabActivity.class);
			notifyIntent.setAction(ctx.getPackageName() + ".notify.newitems");
			// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code
			// before a new one is made.
			PendingIntent intent =
			           PendingIntent.getActivity(ctx, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			notifyDetails.setLatestEventInfo(ctx, contentTitle, contentText, intent);
			
			mNotificationManager.notify(SIMPLE_NOTFICATION_ID, notifyDetails);
		}
	}
}
