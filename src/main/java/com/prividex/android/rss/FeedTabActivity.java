/*
 * Shows the stored feed items of each section as a swipeable pager of lists, starts background
 * refreshes and merges their results into the visible lists. onCreate opens the database adapter,
 * picks the section from the launch extras or the saved preference, and builds the pager. onResume
 * registers notifyReceiver, counts usage, and then either starts a refresh or reloads the pages
 * from storage. A refresh shows a progress indicator, sets mRefreshPending and sends a wakeful
 * request to BGService; the reply broadcast hides the indicator and adds the new item ids to each
 * live page. Item clicks open a reader activity, and the menus switch sections, toggle favorites,
 * share links and open preferences.
 */
package com.prividex.android.rss;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.prividex.android.rss.background.AlarmReceiver;
import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.background.WakefulIntentService;
import com.prividex.android.rss.common.Item;
import com.prividex.android.rss.common.Logger;
import com.prividex.android.rss.common.TrackerAnalyticsHelper;
import com.prividex.android.rss.common.UIUtils;
import com.prividex.android.rss.common.ViewPagerAdapter;
import com.prividex.android.rss.storage.DbFeedAdapter;
import com.prividex.android.rss.storage.SharedPreferencesHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Receives item clicks through onItemClick from any list that registers this activity as its
 * listener.
 */
public class FeedTabActivity extends Activity implements AdapterView.OnItemClickListener  { 
	
	private static final String LOG_TAG = "FeedTabActivity"; 
	
	/**
	 * Request code used for both reader activities; onActivityResult closes this screen when
	 * either returns RESULT_OK.
	 */
	private static final int WEB_ACTIVITY_CODE = 1;
	
    private DbFeedAdapter mDbFeedAdapter;
	/**
	 * Static, so the value carries over to later instances; refreshSection uses it to show the
	 * no-connection dialog only when the state changes from online to offline.
	 */
	private static boolean mIsOnline = true;
	/**
	 * First visible row of the current page, saved by doItemClick before a reader opens and
	 * applied again by onResume; a page change resets it to 0.
	 */
	private static int mScrollPosition = 0;
	private static boolean mProgressVisible = false;
	/**
	 * Set by callUpdateFeedTask just before the refresh request is sent and cleared by
	 * notifyReceiver on either reply; onPause leaves it set so onResume can restart the refresh.
	 */
	private boolean mRefreshPending = false;
	
	private ViewPager pager;
	private IntentFilter filter;
	/**
	 * Static and built only when null, so one adapter is shared by every later instance of this
	 * screen.
	 */
	private static ViewPagerAdapter adapter; 
	
	private BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
	    // Gets the two reply actions of a refresh; both hide whichever indicator
	    // callUpdateFeedTask showed and show a toast.
	    @Override
	    public void onReceive(Context ctx, Intent intent) {
	    	try {
	    		// The filter has priority 1, so when the reply is sent as an ordered broadcast
	    		// this receiver runs before default-priority receivers and stops it from reaching
	    		// them while this screen is in the foreground.
	    		abortBroadcast();	            	
	    		mRefreshPending = false;
	            String action = intent.getAction();
	            if(action.equalsIgnoreCase(getApplication().getPackageName() +".notify.newitems"))
	            {
	            	// mProgressVisible records which indicator callUpdateFeedTask showed: the
	            	// blocking progress dialog when the section was empty, otherwise the title-bar
	            	// spinner. Only that one is hidden here.
	            	if(mProgressVisible)
	            		FeedTabActivity.this.dismissDialog(SharedPreferencesHelper.DIALOG_UPDATE_PROGRESS);
	            	else
	            		FeedTabActivity.this.setTitleProgressBarVisibility(false);
	            	
	            	// Ids of the rows the refresh inserted; addItemsToLists passes them to the
	            	// adapter for each page the pager currently holds.
	            	long[] addedItemsIds = intent.getLongArrayExtra("addedItems");
	            	Toast.makeText(FeedTabActivity.this, R.string.new_item_msg, Toast.LENGTH_LONG).show();
	            	FeedTabActivity.this.fillData(addedItemsIds);
	            }
	            else if(action.equalsIgnoreCase(getApplication().getPackageName() +".notify.noitems"))
	            {
	            	if(mProgressVisible)
	            		FeedTabActivity.this.dismissDialog(SharedPreferencesHelper.DIALOG_UPDATE_PROGRESS);
	            	else
	            		FeedTabActivity.this.setTitleProgressBarVisibility(false);
	            	
	            	Toast.makeText(FeedTabActivity.this, R.string.no_new_item_msg, Toast.LENGTH_LONG).show();
	            } 
	    	}
	    	catch(Exception ex)
	    	{
	    		// Any failure here is only logged; mRefreshPending was already cleared above, so
	    		// onResume will not restart this refresh.
	    		Logger.Warning(ctx,"Error while updating ListView with new items", ex);
	    	}	            
	    }
	}; 

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The database adapter opened here stays open until onDestroy and is used by the menus,
    	// the context menu and onItemClick's worker thread.
    	super.onCreate(savedInstanceState);

    	mDbFeedAdapter = new DbFeedAdapter(this);
        mDbFeedAdapter.open();

        setContentView(R.layout.main);

        //this is first screen so set fallback pref first
        String sectionId = SharedPreferencesHelper.getPrefTabSectionId(this);
        
    	// Launches from the channels submenu carry a sectionId extra; it replaces the saved
    	// section and is stored so later launches without extras reopen it.
    	Bundle extras = getIntent().getExtras(); 
        if(extras != null) 
        {
        	sectionId = extras.getString("sectionId");
        	Logger.Debug(getApplicationContext(),"sectionId got from bundle is:" + sectionId);
        	SharedPreferencesHelper.setPrefTabSectionId(this, sectionId);
        }
        
        initialiseViewPager(sectionId);
        
        // A new ad request is made on each create, and UIUtils then decides whether the ad view is
        // shown.
        AdView admob = (AdView)findViewById(R.id.admob);
   		AdRequest adRequest = new AdRequest.Builder().build();
   		admob.loadAd(adRequest);						
   		UIUtils.setAdViewVisibility(this, admob);
    }
    
    /**
     * Called from onResume and paired with unregisterReceiver in onPause, so refresh replies are
     * handled only while the screen is in the foreground.
     */
    private void registerReceivers(){        
        filter = new IntentFilter();
        filter.addAction(getApplication().getPackageName() +".notify.newitems");
        filter.addAction(getApplication().getPackageName() +".notify.noitems");
        filter.setPriority(1);
        this.registerReceiver(notifyReceiver, filter);
    }
    
	/**
	 * The tracker started here is stopped in onStop.
	 */
	@Override
    protected void onStart() {	    
	    super.onStart();
	    TrackerAnalyticsHelper.startTracker(getApplicationContext());	    
	    TrackerAnalyticsHelper.handleNewVersionInfoAndGAUserVariables(this);
	}    
    
    /**
     * Turns off the drawing caches that initialiseViewPager enabled on the pager.
     */
    @Override
    public void onLowMemory() {
    	pager.setAlwaysDrawnWithCacheEnabled(false);
    	pager.setDrawingCacheEnabled(false);
    	System.gc();
     super.onLowMemory();                
    }
    
    /**
     * TargetApi(8) covers smoothScrollToPosition, which the code calls only when SDK_INT is above
     * 7.
     */
    @TargetApi(8)
    @Override 	 
	protected void onResume() {
		super.onResume();
		try
		{
			// May show the rating prompt, so it runs before any refresh starts.
			logUsage();
	        registerReceivers();
	        showInterstitialAd();
	        
			// Example: with an update period of 30 minutes and a last refresh 45 minutes ago,
			// outofdate returns true and refreshSection runs; 10 minutes ago, the pages are only
			// reloaded from storage.
			String sectionId = SharedPreferencesHelper.getPrefTabSectionId(this);
			// The result of a refresh still pending at onPause went by unseen: what it stored is
			// shown, and the refresh is started again so that its indicator and result come back.
			if(mRefreshPending)
				this.fillData();
			if(mRefreshPending || outofdate(SharedPreferencesHelper.getRefreshDate(this)))
				refreshSection(sectionId, false, SharedPreferencesHelper.getRefreshDate(this));
			else
				this.fillData();
						
			// Position 0 needs no restore; the current page's list is found by a view id equal to
			// the page index.
			if(mScrollPosition != 0)
			{
				ViewPager feedViewPager = (ViewPager) findViewById(R.id.viewpager);
				ListView feedListView = (ListView)feedViewPager.findViewById(feedViewPager.getCurrentItem());
				// setSelection below puts the row at the top on every version, after the smooth
				// scroll on newer ones.
				if(Build.VERSION.SDK_INT > 7)
					feedListView.smoothScrollToPosition(mScrollPosition);
				
			    feedListView.setSelection(mScrollPosition);
			    feedListView.setVerticalScrollBarEnabled(true);
			}
			
			Logger.Debug(getApplicationContext(),"mScrollPosition:" + mScrollPosition);
		}
		catch(Exception ex)
		{
			// Any failure, for example a list not found for the current page, is only logged so
			// the resume itself goes on.
			Logger.Debug(this, "Error in onResume" + ex.getMessage());
		}
	}
    
    /**
     * Sets up the pager and its title indicator and attaches the shared adapter once it exists;
     * the indicator then opens on the page of sectionId.
     */
    private void initialiseViewPager(final String sectionId){
    	final FeedTabActivity activity = this;
    	pager = (ViewPager) findViewById(R.id.viewpager);
    	// Drawing caches speed up paging; onLowMemory turns them off again.
    	pager.setAlwaysDrawnWithCacheEnabled(true);
    	pager.setDrawingCacheEnabled(true);
    	pager.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    	pager.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE | ViewGroup.PERSISTENT_SCROLLING_CACHE);
    	
    	final TitlePageIndicator indicator = (TitlePageIndicator)findViewById(R.id.indicator1);
    	indicator.setFooterIndicatorStyle(TitlePageIndicator.IndicatorStyle.Triangle);
    	indicator.setTextColor(getResources().getColor(R.color.title_indicator_text_color));
    	indicator.setSelectedColor(getResources().getColor(R.color.title_indicator_text_color));        
   		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
   			
		        @Override
		        public void onPageScrollStateChanged(int arg0) {
		        }
		
		        @Override
		        public void onPageScrolled(int arg0, float arg1, int arg2) {
		        }
		
		        @Override
		        public void onPageSelected(int arg0) {
		        	// A different page is shown, so a saved position from the old page must not be
		        	// applied to it in onResume.
		        	mScrollPosition = 0;
		        }
		    });
   		
   		// The adapter is built on a worker thread only if none exists yet; onPostExecute runs on
   		// the main thread, where the pager and indicator can be touched.
   		new AsyncTask<Void, Void, Long>() {

			@Override
			protected Long doInBackground(Void... params) {
				if(adapter == null)
		    		adapter = new ViewPagerAdapter(getApplicationContext()
		    				,activity);
				// The Long result is never used, so null is returned.
				return null;
			}
			
			@Override
            protected void onPostExecute(Long result) {
				pager.setAdapter(adapter); 
				indicator.setViewPager(pager);	   		
				// getPosition turns the section id into a page index for the indicator.
				indicator.setCurrentItem(adapter.getPosition(sectionId));
				
            }			
		}.execute();	
    }
    
   
    
    /**
     * Only the lists the pager currently holds as children get the new ids; each list's tag
     * carries its section id as a string.
     */
    private void addItemsToLists(long[] addedItemsIds){
		for (int i = 0; i< pager.getChildCount(); i++) 
		{
			ListView feedList = (ListView)pager.getChildAt(i);
			adapter.addItemsToList(feedList, feedList.getTag().toString(), addedItemsIds);   
			feedList.requestLayout();
		}
    }
    
    /**
     * Reloads the section list first, then each held page from storage, and finally notifies the
     * adapter so the pager picks up a changed page count.
     */
    private void refreshPager(){
		adapter.refreshSections();
		for (int i = 0; i< pager.getChildCount(); i++) 
		{
			ListView feedList = (ListView)pager.getChildAt(i);
			adapter.refreshPage(feedList, feedList.getTag().toString());   
			feedList.requestLayout();
		}	
		
		adapter.notifyDataSetChanged();
    }
    
    /**
     * Counts whole days, cut toward zero: d1 47 hours after d2 gives 1, and a d1 earlier than d2
     * gives a negative number.
     */
    public static long daysBetween(Date d1, Date d2){
        return ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
    }
    
    /**
     * Counts launches on consecutive days until the rating flag is set; both the gap in days and
     * the count come from stored preferences.
     */
    private void logUsage(){
    	Boolean isRatingDone = SharedPreferencesHelper.getIsRatingDone(this);
    	Logger.Debug(this, "logUsage.0:IsRatingDone=" + Boolean.toString(isRatingDone));
    	
    	TrackerAnalyticsHelper.trackIsRatingDone(this, isRatingDone);    	
    	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, Boolean.toString(isRatingDone), "IsRatingDone", 1);
    	
    	if(!isRatingDone){
			Date dtmLastRun = SharedPreferencesHelper.getDtmLastRun(this);
			Logger.Debug(this, "logUsage.1:dtmLastRun=" + dtmLastRun.toString());
			
			long lngDaysSinceLastRun = daysBetween(new Date(),dtmLastRun);
			Logger.Debug(this, "logUsage.2:intDaysSinceLastRun=" + lngDaysSinceLastRun);
			int intRunCount = SharedPreferencesHelper.getRunCount(this);
			
			// Example: last run 1 day ago and a stored count of 2 gives 3, which reaches
			// PREF_LOYALTY_THRESHOLD, so the flag is set and the prompt shown; a gap of 0 days
			// changes nothing and keeps the stored date.
			if(lngDaysSinceLastRun >= 1 && lngDaysSinceLastRun <=2){
				Logger.Debug(this, "logUsage.3:intRunCount=" + intRunCount); 
				intRunCount +=1;
				TrackerAnalyticsHelper.trackRunCount(this, intRunCount);
				if(intRunCount >= PREF_LOYALTY_THRESHOLD){
					// The flag is stored before the prompt appears, so this path shows the prompt
					// once whatever the answer.
					SharedPreferencesHelper.setIsRatingDone(this, true);	

					showRateAlert();				
				}
				SharedPreferencesHelper.setRunCount(this, intRunCount);
				SharedPreferencesHelper.setDtmLastRun(this,new Date());	
			}
			else if(lngDaysSinceLastRun > 2){
				Logger.Debug(this, "logUsage.3:Setting intRunCount=0");
				intRunCount = 0;
				TrackerAnalyticsHelper.trackRunCount(this, intRunCount);
				SharedPreferencesHelper.setRunCount(this, intRunCount);
				SharedPreferencesHelper.setDtmLastRun(this,new Date());	
			}	
			
	    	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, String.valueOf(intRunCount), "RunCount", 1);
    	}
    }
    
    /**
     * Number of counted consecutive-day launches that triggers the rating prompt in logUsage.
     */
    public static final long PREF_LOYALTY_THRESHOLD = 3;
    
    /**
     * Builds the rating prompt; the positive button stores the flag and opens the store page, the
     * negative one may record the refusal.
     */
    private void showRateAlert(){
    	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);	
    	
    	alertbox.setMessage("Programı Markette oyladınız mı?\n\n" +
    			"Lütfen bir kaç saniye ayırarak programı oylayın.\n\n" +
    			"P.S. - 5 yıldız vermeyi unutmayın :)\n");
    	
    	alertbox.setPositiveButton("Şimdi Değerlendir", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface arg0, int arg1) {
    				TrackerAnalyticsHelper.trackRatePromptReply(FeedTabActivity.this, "RateNowClicked");
                	TrackerAnalyticsHelper.trackEvent(FeedTabActivity.this, LOG_TAG, "RateNowClicked", "PromtReply", 1);
                	
    				SharedPreferencesHelper.setIsRatingDone(FeedTabActivity.this, true);
    			    launchMarket();    		            
    			}
    	});
    	    	
    	alertbox.setNegativeButton("Hayır Teşekkürler!", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface arg0, int arg1) {    		    
    				
    		            // Records the refusal only when the random draw hits, about four presses
    		            // in ten.
    		            if (WeightedProbability(0.4))
    		            {
    		            	TrackerAnalyticsHelper.trackRatePromptReply(FeedTabActivity.this, "NoThanksClicked");
    		            	TrackerAnalyticsHelper.trackEvent(FeedTabActivity.this, LOG_TAG, "NoThanksClicked", "PromtReply", 1);
    		            	
    		            	SharedPreferencesHelper.setIsRatingDone(FeedTabActivity.this, true);
    		            }    				
    		        
    			}
    	});
    	alertbox.show();
    }
    
    /**
     * nextDouble is uniform in [0, 1), so the result is true with the given probability: 0.4 gives
     * true for draws below 0.4.
     */
    private boolean WeightedProbability(double dblProbability) 
    {
        Random objRandom = new Random();
        double dblRandom = objRandom.nextDouble();
        return (dblRandom < dblProbability);
    }
       
    /**
     * Picks the store URI prefix from the manifest meta-data value market_type; a value matching
     * neither known name is kept as the prefix unchanged.
     */
    private void launchMarket() { 
    	String market_url = "";
    	try
    	{  	    
    		ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);            
    		market_url = ai.metaData.getString("market_type");
     
    		if(market_url.equalsIgnoreCase("google_market"))
    			market_url = "market://details?id=";
    		else if(market_url.equalsIgnoreCase("amzn_appstore"))
    			market_url = "amzn://apps/android?p=";
    	}
    	catch (Exception e) 
    	{
    		// Any failure reading the meta-data, such as a missing key, falls back to the market
    		// scheme.
    		Log.e(LOG_TAG, "", e);
    		market_url = "market://details?id=";
    	}
    	
    	String strPackageName = getApplication().getPackageName();  	    
 
    	Intent market = new Intent("android.intent.action.VIEW"
    				, Uri.parse(market_url + strPackageName));  	    		
 
    	startActivity(market); 
     } 
    
	@Override 	 
	protected void onPause() {
		super.onPause();
		
        // Replies sent while paused are missed, which is why mRefreshPending stays set for
        // onResume.
        unregisterReceiver(notifyReceiver);
        // No refresh result is received while paused, so the blocking dialog is taken down here;
        // onResume starts a pending refresh again.
        if(mProgressVisible) {
        	dismissDialog(SharedPreferencesHelper.DIALOG_UPDATE_PROGRESS);
        	// Only the dialog flag is cleared; the pending flag stays so onResume restarts the
        	// refresh.
        	mProgressVisible = false;
        }
	}
	
	@Override 	 
	protected void onStop() {
		super.onStop();
		TrackerAnalyticsHelper.stopTracker(this);
	}
	
	@Override 	 
	protected void onDestroy() {
		super.onDestroy();
		if (mDbFeedAdapter != null) 
			mDbFeedAdapter.close();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Returns true when there is no refresh date, or when the update period in minutes is at least
	 * 50000 ms long and has passed since dtmRefresh; a period under that length never counts as
	 * out of date.
	 */
	private boolean outofdate(Date dtmRefresh)
	{
		boolean result = false; 		
		//get the current time
		Date now = new Date();
		// Example: a preference of 15 gives 15 * 60 * 1000 = 900000 ms; the long literals keep the
		// product in long arithmetic.
		long updatePeriod = SharedPreferencesHelper.getPrefUpdatePeriod(this) * 60L * 1000L;
		if(dtmRefresh != null)
		{
			//get pure time now and last run from shared preferences
			long diffTime = now.getTime() - dtmRefresh.getTime();
			// A period of 0 or a negative one fails the 50000 test, so only a missing date forces
			// a refresh then.
			if(updatePeriod >= 50000 && diffTime > updatePeriod)
					result = true;
		}
		else
		{
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Online: starts the background update; offline: may show the no-connection dialog and then
	 * reloads the pages from storage.
	 */
	private void refreshSection(String sectionId, boolean alwaysDisplayOfflineDialog, Date dtmRefresh){
		//lets update all sections in background.
    	try
    	{
			if(SharedPreferencesHelper.isOnline(this)) {
				mIsOnline = true;
				callUpdateFeedTask(sectionId);
			}
			else
			{
				// Example: two resumes while offline show the dialog on the first only, because
				// mIsOnline is false by the second; the refresh button and menu pass true so they
				// always show it.
				if(mIsOnline || alwaysDisplayOfflineDialog)
					showDialog(SharedPreferencesHelper.DIALOG_NO_CONNECTION);
				
				mIsOnline = false;	
				
				fillData();
			}    		
    	}
    	catch(Exception ex)
    	{
    		Logger.Debug(this, "Error in refresh section:" + ex.getMessage());
    	}
	}
	
	/*
	 * Refresh feeds for current section
	 */	
	private void callUpdateFeedTask(String sectionId){
		// Chooses the progress indicator, marks the refresh as pending and sends the request;
		// exceptions are swallowed, so a failure leaves no indicator and no request.
		try
		{		
			//show the blocking progress dialog only if the section has no items yet
			List<Item> items = mDbFeedAdapter.getItems(sectionId, 1, -1, false);			
			
			// Only whether the section has rows matters: an empty section gets the blocking
			// dialog, otherwise the title-bar spinner, and mProgressVisible records the choice for
			// notifyReceiver.
			if(items.isEmpty()){
				mProgressVisible = true;
				showDialog(SharedPreferencesHelper.DIALOG_UPDATE_PROGRESS);
			}
			else{
				mProgressVisible = false;
				setTitleProgressBarVisibility(true);
			}
			mRefreshPending = true;
				
			broadcastRefresh();
		}
		catch(Exception ex){
			
		}
	}	 
	
	/**
	 * true hides the refresh button and shows the spinner in its place; false does the reverse.
	 */
	private void setTitleProgressBarVisibility(Boolean isVisible){
		findViewById(R.id.btn_title_refresh).setVisibility(
				isVisible ? View.GONE : View.VISIBLE);
        findViewById(R.id.title_refresh_progress).setVisibility(
        		!isVisible ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * This is where we handle all clicks on the Action Bar 
	 * @param v The clicked view.
	 */
    public void onRefreshClick(View v) {
    	// Forces the offline dialog, unlike the automatic refresh in onResume.
    	String sectionId = SharedPreferencesHelper.getPrefTabSectionId(this);
    	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "TitleBar_RefreshItemList", sectionId, 1);
    	refreshSection(sectionId, true, SharedPreferencesHelper.getRefreshDate(this));
    }
    
    /**
     * Scrolls the current page's list to its first row; a missing list does nothing.
     */
    @TargetApi(8)
    /**
     * This is where we scroll listview to top on selected tab 
     * @param v The clicked view.
     */
    public void ScrollUp(View v) {    	
		ViewPager feedViewPager = (ViewPager) findViewById(R.id.viewpager);
		ListView feedListView = (ListView)feedViewPager.findViewById(feedViewPager.getCurrentItem());
		if (feedListView != null) 
		{
			if(Build.VERSION.SDK_INT > 7)
				feedListView.smoothScrollToPosition(0);
			
		    feedListView.setSelection(0);              // move the scroller to the top most position
		    feedListView.setVerticalScrollBarEnabled(true);    // enable the scroller if the list is big
		} 
    }

    /**
     * This is where we handle all clicks on the Action Bar 
     * @param v The clicked view.
     */
    public void onSettingsClick(View v) {
    	// Shows the same about dialog as the about menu entry.
    	showDialog(SharedPreferencesHelper.DIALOG_ABOUT);
    }
    
	private void broadcastRefresh(){
        // The spinner or dialog shown before this call is hidden when notifyReceiver receives one
        // of its two actions; onPause also takes the dialog down.
        Intent intent = new Intent(getApplication().getPackageName() +".notify.dorefresh");

        // The explicit class sends the intent to BGService, and the action lets the service tell
        // what is asked.
        intent.setClass(getApplicationContext(), BGService.class);        
        intent.setAction(getApplication().getPackageName() +".notify.dorefresh");
        
        // The request goes through WakefulIntentService so that BGService can do the work in the
        // background.
        WakefulIntentService.sendWakefulWork(this, intent); 
	}
	
	/**
	 * Merges only the new ids into the held pages, while fillData() reloads every page from
	 * storage.
	 */
	protected void fillData(long[] addedItemsIds) {
		addItemsToLists(addedItemsIds);
	}
	
	
	private void fillData() {
		refreshPager();
	}
	
	/**
	 * Loads the clicked item on a worker thread, then hands the click to doItemClick on the main
	 * thread.
	 */
	public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
		Logger.Debug(this, "Id is:" + String.valueOf(id));
		  
		new AsyncTask<Void, Void, Item>() {
						
			@Override
			protected Item doInBackground(Void... params) {
				
				return mDbFeedAdapter.getItem(id);
			}
			
			@Override
            protected void onPostExecute(Item result) {
				doItemClick(parent, v, id);
            }
		}.execute();
								
	}
	
	private void doItemClick(final AdapterView<?> parent, final View v, final long id) {
		
		Logger.Debug(this,"Item id is:" + Long.toString(id));
		
		// The tag of each row is a Pair of item id and link strings.
		parent.invalidate();

		//Dont't proceed if no items exists
		if(id == 0) return;
		String itemId = (String)((Pair)v.getTag()).first;
		String itemLink = (String)((Pair)v.getTag()).second; 
		Intent intent;
		// An item view preference of 0 opens the stored copy in FeedItemActivity by row id; any
		// other value opens the link in FeedWebActivity.
		if (SharedPreferencesHelper.getItemView(this) == 0) {
			TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "List_ItemOffline", itemLink, 1);
			
		    intent = new Intent(this, FeedItemActivity.class);
		    intent.putExtra("_id", id);
		    intent.putExtra("sectionName", adapter.getSectionName(itemId));
		} else {
			TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "List_ItemOnline", itemLink, 1);

			intent = new Intent(this, FeedWebActivity.class);
			intent.putExtra("link", itemLink);
		}
		//remember the scroll position of the current list
		try
		{
			ViewPager feedViewPager = (ViewPager)findViewById(R.id.viewpager);		
			ListView feedListView = (ListView)feedViewPager.findViewById(feedViewPager.getCurrentItem());
			// Saved here and applied by onResume when the user comes back from the reader.
			mScrollPosition = feedListView.getFirstVisiblePosition();
		} 
		catch (Exception ex) 
		{
			Logger.Warning(getApplicationContext(),"Error while setting scrollposition", ex);
		}
		
	    startActivityForResult(intent, WEB_ACTIVITY_CODE);
	}
	
	private boolean mInterstitialLoaded = true;
	
	public void showInterstitialAd(){
		Logger.Debug(this, "About to show interstitial");
		mInterstitialLoaded = false;
	}
	
	public void OnInterstitialLoaded() { 
		mInterstitialLoaded = true;
		Logger.Debug(this, "Interstitial loaded");
	}
	
	public void OnInterstitialFailed() {
		mInterstitialLoaded = false;
		Logger.Debug(this, "Interstitial failed");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			// A reader returning RESULT_OK closes this screen as well.
			case (WEB_ACTIVITY_CODE) : {
				if (resultCode == Activity.RESULT_OK) {
					this.finish();
				}
				break;
			}
		}
	}
	
	/**
	 * Builds the channels submenu each time the menu is created, one entry per stored section plus
	 * a fixed section at the end, each restarting this activity with its sectionId.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    
        inflater.inflate(R.menu.opt_tab_menu, menu);

        // Channels submenu
        MenuItem channelsMenuItem = menu.findItem(R.id.menu_opt_channels);
        // Entries follow the iteration order of the HashMap, which has no fixed order, and the
        // saved section's entry starts checked.
        SubMenu subMenu = channelsMenuItem.getSubMenu();
        
        MenuItem channelSubMenuItem;
        HashMap<String, String> feeds = mDbFeedAdapter.getSectionsHashmap();
        Iterator<Map.Entry<String, String>> feedIterator = feeds.entrySet().iterator();
        int order = 0;
        while(feedIterator.hasNext()){
        	Map.Entry<String, String> section = feedIterator.next();
   
        	channelSubMenuItem =  subMenu.add(Menu.NONE, Menu.NONE, order, section.getValue());
        	if(section.getKey().equalsIgnoreCase(SharedPreferencesHelper.getPrefTabSectionId(this)))
        		channelSubMenuItem.setChecked(true);
        	Intent intent = new Intent(this, FeedTabActivity.class);
        	intent.putExtra("sectionId", section.getKey());
        	channelSubMenuItem.setIntent(intent);
        	order++;
        }
        
        // Add Favorites view
    	channelSubMenuItem =  subMenu.add(Menu.NONE, Menu.NONE, order, "Favori");
    	// The fixed section id is passed as it stands, like the ids taken from storage.
    	Intent intent = new Intent(this, FeedTabActivity.class);
    	intent.putExtra("sectionId", "1887");
    	channelSubMenuItem.setIntent(intent);
        
        // Exclusive checking makes the entries behave like radio buttons, with at most one
        // checked.
        subMenu.setGroupCheckable(Menu.NONE, true, true);
        
        MenuItem preferencesMenuItem = menu.findItem(R.id.menu_opt_preferences);
        preferencesMenuItem.setIntent(new Intent(this, FeedPrefActivity.class));
    	
		return true;
	}
	
	/**
	 * Schedules or cancels the repeating broadcast to AlarmReceiver from the update period
	 * preference in minutes; a negative period cancels it.
	 */
	private void setAlarm(Context ctxBase)
	{
		Logger.Debug(ctxBase, "Method Start");
		 
		Context ctx = ctxBase.getApplicationContext();
		AlarmManager mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(ctx, AlarmReceiver.class);
		// The same context, request code and intent give a matching PendingIntent each time, so a
		// new setRepeating replaces the earlier alarm and cancel removes it.
		PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, i, 0 );
		
		long updatePeriod = SharedPreferencesHelper.getPrefUpdatePeriod(ctx) * 60L * 1000L;
		if(updatePeriod < 0)
		{
			mgr.cancel(pi);	
		}
		else
		{
			// Example: 15 minutes gives a first wake-up 900000 ms of elapsed time from now and
			// then every 900000 ms, waking the device if it is asleep.
			mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
					SystemClock.elapsedRealtime() + updatePeriod,
					updatePeriod, pi);		
		}

		Logger.Debug(ctxBase, "Method End");
	}    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
        if (item.getItemId() == R.id.menu_opt_refresh) {
        	String sectionId = SharedPreferencesHelper.getPrefTabSectionId(this);
        	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "OptionMenu_RefreshItemList", sectionId, 1);
        	refreshSection(sectionId, true, SharedPreferencesHelper.getRefreshDate(this));
        	
        }
        else if (item.getItemId() == R.id.menu_opt_channels) {
        	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "OptionMenu_Channels", "Channels", 1);
        }
        else if (item.getItemId() == R.id.menu_opt_preferences) {
	    	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "OptionMenu_Preferences", "Preferences", 1);
    		// The alarm is rescheduled from the stored period before the preferences screen opens.
    		setAlarm(this);
    		startActivity(item.getIntent());
    	}
        else if (item.getItemId() == R.id.menu_opt_about) {
        	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "OptionMenu_AboutDialog", "About", 1);
    		showDialog(SharedPreferencesHelper.DIALOG_ABOUT);
        }
        else if (item.getGroupId() == Menu.NONE) {
            startActivity(item.getIntent());
            finish();
        } else {
        	result = false;
        }
		return result;
	}

	/**
	 * Offers add or remove favorite for a long-pressed row of a ListView, based on the stored
	 * item's current state; nothing is inflated when the row has no stored item.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if(v instanceof ListView)
		{
			menu.setHeaderTitle(R.string.ctx_menu_title);

	        MenuInflater inflater = getMenuInflater();
	        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuInfo;
	        Item item = mDbFeedAdapter.getItem(acmi.id);
	        if(item != null) {
		        if(item.isFavorite()) {
	            	inflater.inflate(R.menu.ctx_menu_notfav, menu);
		        } else {
	            	inflater.inflate(R.menu.ctx_menu_fav, menu);
		        }
	        	
	        }

		}
	}

	/**
	 * The item is looked up again by the row id from the menu info, and the link is used for
	 * tracking and sharing.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        final long acmiId = acmi.id;
        Item item = mDbFeedAdapter.getItem(acmiId);
   	
        final Context applicationContext = getApplicationContext();
	    String itemLink = item.getLink().toString();

	    boolean result;
		if (menuItem.getItemId() == R.id.add_fav){
			TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "ContextMenu_AddFavorite", itemLink, 1);

		    UIUtils.setFavorite(applicationContext, acmiId, true);
		    adapter.notifyDataSetChanged();            	
	        Toast.makeText(this, R.string.add_fav_msg, Toast.LENGTH_SHORT).show();
	        result = true; 
		}
        else if (menuItem.getItemId() == R.id.remove_fav) {
        	TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "ContextMenu_RemoveFavorite", itemLink, 1);

        	Date now = new Date();
        	long diffTime = now.getTime() - item.getPubdate().getTime();
        	// Example: with a maximum of 24 hours and an item published 30 hours ago, removal asks
        	// for confirmation first; a maximum of 0 or less always removes without asking.
        	long maxTime = SharedPreferencesHelper.getPrefMaxHours(this) * 60L * 60L * 1000L;
        	
        	//ask for confirmation if this item is older than the max age, otherwise remove it without asking
        	if(maxTime > 0 && diffTime > maxTime)
        	{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.remove_fav_confirmation)
		        	   .setCancelable(false)
		        	   .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
		        	       public void onClick(DialogInterface dialog, int id) {
				        	   UIUtils.setFavorite(applicationContext, acmiId, false);
				        	   // Notifying the shared adapter lets the pager redraw with the
				        	   // changed favorite state.
				        	   adapter.notifyDataSetChanged();	        	   
				    	       Toast.makeText(FeedTabActivity.this, R.string.remove_fav_msg, Toast.LENGTH_SHORT).show();
		        	       }
		        	   })
		        	   .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
		        	       public void onClick(DialogInterface dialog, int id) {
		        	            dialog.cancel();
		        	       }
		        	   });
				AlertDialog dialog = builder.create();
				
				dialog.show();
        	}
        	else
        	{
		        UIUtils.setFavorite(applicationContext, acmiId, false);
		        adapter.notifyDataSetChanged();	        	   
		        Toast.makeText(this, R.string.remove_fav_msg, Toast.LENGTH_SHORT).show();	        		
        	}
	        result = true; 
		} else if (menuItem.getItemId() == R.id.share){
       		if(item != null)
       		{
	    		TrackerAnalyticsHelper.trackEvent(this, LOG_TAG, "ContextMenu_Share", itemLink, 1);

	    		Intent shareIntent = new Intent(Intent.ACTION_SEND);
       			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
       			shareIntent.putExtra(Intent.EXTRA_TEXT, itemLink);
       			shareIntent.setType("text/plain");
       			startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
	    	}
	        result = true; 
		} else {
        	result = super.onContextItemSelected(menuItem);
       	}
		return result;        
	}
	
	/**
	 * Builds managed dialogs by id; the activity keeps each created dialog and reuses it on later
	 * showDialog calls.
	 */
	protected Dialog onCreateDialog(int id){
		Dialog dialog;
		CharSequence title;
		AlertDialog.Builder builder;
		AlertDialog alertDialog;
		View dialogLayout;
	    switch(id) {
	    case SharedPreferencesHelper.DIALOG_ABOUT:
            // Title is the app name, a dash, the version label and the version name from
            // SharedPreferencesHelper.
            title =  new StringBuilder(getString(R.string.app_name)).append(" - ").append(getString(R.string.version)).append(" ").append(SharedPreferencesHelper.getVersionName(this)).toString();
				   
            LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        
            dialogLayout = inflater.inflate(R.layout.dialog_about, null);
    		
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout)
	               .setTitle(title)
	               .setIcon(R.drawable.ic_icon)
	               .setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                   }
	               });

            alertDialog = builder.create();
            dialog = alertDialog;
            break;
	    case SharedPreferencesHelper.DIALOG_NO_CONNECTION:
            title =  getString(R.string.error);
            
            LayoutInflater inflater1 = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        
            dialogLayout = inflater1.inflate(R.layout.dialog_no_connection, null);
    		
            builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout)
	               .setTitle(title)
	               .setIcon(R.drawable.ic_icon)
	               .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                   }
	               });
					
            alertDialog = builder.create();
            dialog = alertDialog; 
            break;
	    case SharedPreferencesHelper.DIALOG_UPDATE_PROGRESS:
	    	
	        // This dialog cannot be cancelled, so only dismissDialog, in notifyReceiver or onPause,
	        // closes it.
	        dialog = new ProgressDialog(this);
	        ((ProgressDialog)dialog).setTitle(getResources().getText(R.string.updating));
	        ((ProgressDialog)dialog).setMessage(getResources().getText(R.string.downloading));
	        ((ProgressDialog)dialog).setIndeterminate(true);
	    	// Back cannot close it, so it stays until dismissDialog is called.
	    	dialog.setCancelable(false);
	        
	        break;
	    default:
	        // Unknown ids give no dialog.
	        dialog = null;
	    }
	    return dialog;
	}
}
