package com.prividex.android.rss.background;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService whose work runs under a partial wake lock. The lock is taken when the work is
 * sent, so the device cannot sleep before the service starts, and released once doWakefulWork
 * returns.
 */
public abstract class WakefulIntentService extends IntentService {

	private static final String LOCK_NAME = "com.prividex.android.rss:WakefulIntentService";
	private static PowerManager.WakeLock lockStatic;

	public WakefulIntentService(String name) {
		super(name);
	}

	protected abstract void doWakefulWork(Intent intent);

	private static synchronized PowerManager.WakeLock getLock(Context ctx) {
		if (lockStatic == null) {
			PowerManager mgr = (PowerManager) ctx.getApplicationContext().getSystemService(Context.POWER_SERVICE);
			lockStatic = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_NAME);
			// Counted, so each piece of work sent holds the lock until its own work is done.
			lockStatic.setReferenceCounted(true);
		}
		return lockStatic;
	}

	public static void sendWakefulWork(Context ctx, Intent intent) {
		getLock(ctx).acquire();
		ctx.startService(intent);
	}

	public static void sendWakefulWork(Context ctx, Class<?> serviceClass) {
		sendWakefulWork(ctx, new Intent(ctx, serviceClass));
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		try {
			doWakefulWork(intent);
		} finally {
			PowerManager.WakeLock lock = getLock(this);
			if (lock.isHeld()) {
				lock.release();
			}
		}
	}
}
