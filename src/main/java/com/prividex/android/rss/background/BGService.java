/*
 * Performs the database work requested by broadcasts and alarms on a wakeful IntentService thread.
 * doWakefulWork opens the adapter, picks a task from the intent action and closes the adapter in
 * finally. The tasks are marking an item as favorite or read, or refreshing feeds. A refresh
 * records the newest item id, fetches either the master feed or each stored section, and then
 * compares the newest id again. It then sends an ordered "notify.newitems" or "notify.noitems"
 * broadcast carrying the ids of the added items. The adapter field is shared by every helper, so
 * they must only run while doWakefulWork holds it open.
 */
package com.prividex.android.rss.background;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.prividex.android.rss.FeedHandler;
import com.prividex.android.rss.R;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.common.Section;
import com.prividex.android.rss.storage.DbFeedAdapter;
import com.prividex.android.rss.storage.SharedPreferencesHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class BGService extends WakefulIntentService {
	private static final String LOG_TAG = "BGService";
	/**
	 * Holds -1 until a refresh finds a stored item; doPostExecute compares against it.
	 */
	private long lastItemIdBeforeUpdate = -1;
	private DbFeedAdapter mDbFeedAdapter;
	
	public BGService() {
		super("BGService");
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// The adapter is closed at the end of doWakefulWork already, so this close does nothing.
		if (mDbFeedAdapter != null) {
			mDbFeedAdapter.close();
		}
	}

	@Override
	public void onCreate(){
		super.onCreate();
	}
	
	@Override
    protected void doWakefulWork(Intent intent) {
		 try {
			 // A null intent does nothing, and no adapter is opened.
			 if (intent != null) {
				 mDbFeedAdapter = new DbFeedAdapter(this);
				 mDbFeedAdapter.open();
	
				 if (intent.getAction() != null) {
					 // The actions are matched by substring, so any prefix before
					 // ".update.favorite" works.
					 if (intent.getAction().contains(".update.favorite")) {
							// If no "itemId" extra is present, this falls back to 0 and the update
							// runs with that id.
							Long itemId = intent.getLongExtra("itemId", 0);
							int val = intent.getIntExtra("isFavorite", 0);
							ContentValues values = new ContentValues();
							values.put("favorite", val);
							// Update DB
							mDbFeedAdapter.updateItem(itemId, values, null);
					 } else if(intent.getAction().contains(".update.read")) {
				        // Throws if the intent carries no extras. The catch below then logs it, and the
				        // adapter is still closed.
				        long itemId = intent.getExtras().getLong("itemId");
						// An id of 0 is treated as having no item, so nothing is marked as read.
						if(itemId!=0){
							ContentValues values = new ContentValues();
							values.put("read", 1);
							// Update DB
							mDbFeedAdapter.updateItem(itemId, values, null);
						}
					 } else if(intent.getAction().contains(".notify.dorefresh")){
						 doRefreshFeeds();
					 }
				 } else {
					 // An intent with no action, as sent by AlarmReceiver and
					 // DataConnectedReceiver, triggers a full refresh.
					 doRefreshFeeds();
				 }
			 }
		 } catch (Exception e) {
	        Logger.Warning(this.getApplicationContext(), LOG_TAG, e);
	    } finally {
			 if (mDbFeedAdapter != null) {
				 mDbFeedAdapter.close();
			 }
	    }
    }

    protected Boolean doRefreshFeeds() {
    	Context ctx = getApplicationContext();

    	Logger.Debug(ctx, "Begin Method");

    	/* Saves the current last item. We need it to check later if we added new items */
    	Item lastItem = mDbFeedAdapter.getLastItem();
    	if(lastItem!=null){
    		lastItemIdBeforeUpdate = lastItem.getId();
    	}

    	List<Item> addedItems;
    	// This is never set to false, so the method always returns true.
    	Boolean blnReturn = true;

    	Boolean blnMasterFeed = SharedPreferencesHelper.getIsMasterFeedAvailable(ctx);
    	// When a master feed is available, the single URL from the resources is fetched with a
    	// null section, and the stored sections are skipped.
    	if (blnMasterFeed) {
    		addedItems = doFeed(ctx, ctx.getString(R.string.feed_url), null);
    	} else {
    		addedItems = doAllFeeds(ctx);
    	}

    	doPostExecute(addedItems);

    	Logger.Debug(ctx, "End Method");

    	return blnReturn;
    }

    private List<Item> doAllFeeds(Context ctx) {
    	List<Item> masterAddedItems = new ArrayList<Item>();

    	List<Section> sections = mDbFeedAdapter.getSections();

		Iterator<Section> feedIterator = sections.iterator();  // declare new iterator
		while (feedIterator.hasNext()) {
			Section section = feedIterator.next();
	
			List<Item> addedItems = doFeed(ctx, section.getXmlUrl(), section.getSectionId());
	
			// doFeed returns null when a feed fails, so that feed is skipped and the others are
			// still collected.
			if (addedItems != null) {
				masterAddedItems.addAll(addedItems);
			}
		}
		return masterAddedItems;
    }

    private List<Item> doFeed(Context ctx, String feedUrl, String sectionString) {
    	FeedHandler feedHandler = new FeedHandler(ctx);
    	Logger.Debug(ctx, "Begin Method, feedUrl:" + feedUrl);
    	List<Item> addedItems = null;

    	try {
    		Section handledFeed = feedHandler.handleFeed(feedUrl, sectionString);
    		// The old items are cleaned only after the new ones are stored. The refresh date is
    		// updated only when fetching, storing and cleaning all succeed.
    		addedItems = mDbFeedAdapter.updateFeed(handledFeed);
    		//now as we have added items to the DB, we clean up the stored items
    		mDbFeedAdapter.cleanDbItems();

    		SharedPreferencesHelper.setRefreshDate(ctx, new Date());
    	}
        catch(Exception e) {
        	Log.e(LOG_TAG, "",  e);
        }
    	Logger.Debug(ctx, "End Method");
		return addedItems;
    }

    
    /**
     * Returns the raw response body stream, or null if the request throws. The caller owns the
     * stream and must close it.
     */
    public static InputStream getInputStreamFromUrl(String url) {
        InputStream content = null;
        try {
            HttpClient httpclient = new DefaultHttpClient();

            httpclient.getParams().setParameter(
                    CoreProtocolPNames.USER_AGENT,
                    "Dalvik/1.1.0 (Linux; U; Android 2.1; Nexus One Build/ERD79)");

            HttpResponse response = httpclient.execute(new HttpGet(url));
            content = response.getEntity().getContent();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;

    }

    public static String getStringFromUrl(String url) {
        BufferedReader br = new BufferedReader(new InputStreamReader(
                getInputStreamFromUrl(url)));
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
            // readLine strips line endings, so the lines are joined with no separators.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader closes the response stream and frees the connection.
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    protected void doPostExecute(List<Item> addedItems) {
    	try {
	    	long lastItemIdAfterUpdate = -1;
	    	Item lastItem = mDbFeedAdapter.getLastItem();
	    	if(lastItem!=null)
	    		lastItemIdAfterUpdate = lastItem.getId();
	
	    	// For example, if the newest id was 40 before the refresh and is 45 after it, with a
	    	// non-null list, "newitems" is sent. A null list or an id that did not grow sends
	    	// "noitems".
	    	if(lastItemIdAfterUpdate > lastItemIdBeforeUpdate && addedItems != null) {
	    		// There are new Items!
	    		broadcastCommand("newitems", addedItems);
	    	} else {
	    		broadcastCommand("noitems", addedItems);
	    	}
    	} catch (Exception e) {
    		// Any failure here is swallowed, so the refresh finishes without sending a broadcast.
    		return;
    	}
    }

    private void broadcastCommand(String action, List<Item> addedItems) {
    	// The action has the form "<package>.notify.<action>". An ordered broadcast lets a
    	// receiver such as NotifyReceiver abort it.
    	Intent intent = new Intent(getApplication().getPackageName()
    				+ ".notify." + action);
		intent.setAction(getApplication().getPackageName()
				+ ".notify." + action);
		if(addedItems != null)
			intent.putExtra("addedItems",getItemArray(addedItems));
		getApplicationContext().sendOrderedBroadcast(intent, null);
    }

    private long[] getItemArray(List<Item> addedItems) {
    	// The ids are copied in list order.
    	long[] resArray = new long[addedItems.size()];
    	for(int i = 0; i < addedItems.size(); i++){
    		Item item = addedItems.get(i);
    		resArray[i] = item.getId();
    	}
    	return resArray;
    }

}
