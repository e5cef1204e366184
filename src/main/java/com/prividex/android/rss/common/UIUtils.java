/*
 * Groups UI helpers for ads and item state. The ad helpers decide from the package name whether
 * the build is ad-free; an ad-free build hides the AdView, and any other build shows it and loads
 * one request. setFavorite and setRead each hand an intent for BGService to
 * WakefulIntentService.sendWakefulWork. They then apply the same value to the Item objects in the
 * application's in-memory sections.
 */
package com.prividex.android.rss.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prividex.android.rss.MyApp;
import com.prividex.android.rss.background.BGService;
import com.prividex.android.rss.background.WakefulIntentService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class UIUtils {
	
	/**
     * setting the ad view visibility
     * 
     * @param ctx
     * @param admobView
     */
    public static void setAdViewVisibility(Context ctx, AdView admobView) {
        try {
                if ((isAdFree(ctx)==true)) {
                        hideAdsAdmob(ctx, admobView);
                } else {
                		// An ad is loaded only when the banner becomes visible, so repeated calls
                		// while it is already shown request no new ads.
                		if(admobView.getVisibility()!=View.VISIBLE){
                			admobView.setVisibility(View.VISIBLE);
	                        admobView.loadAd(new AdRequest.Builder().build());
                		}
                }
        } catch (Exception e) {
                Logger.Warning(ctx, "Error while setting ad view", e);
        }
    }
	
    /**
     * set ad view properties
     * 
     * @param ctx
     * @param admobView
     */    
    public static void setAdViewProperties(Context ctx, AdView admobView) {
        try {
                // This method only hides the banner. It never shows it or loads an ad.
                if ((isAdFree(ctx)==true)) {
                        hideAdsAdmob(ctx, admobView);
                }
        } catch (Exception e) {
                Logger.Warning(ctx, "Error while setting ad view props", e);
        }
    }
	
    //hide ad banner
    private static void hideAdsAdmob(Context ctx, AdView admobView) {
        try {
                // GONE also frees the banner's layout space.
                admobView.setEnabled(false);
                admobView.setVisibility(View.GONE);
        } catch (Exception e) {
                Logger.Warning(ctx, "Error", e);
        }
    }

    private static Boolean isAdFree(Context ctx) {

        boolean result=true; //if cant detect it, then set adfree 
        try {
                String strPackageName = ctx.getPackageName();
                Logger.Debug(ctx, "strPackageName is:" + strPackageName);
                
                // indexOf returns -1 when the text is absent, so a build counts as ad-free only
                // when "_adfree" starts at index 2 or later. For example, "com.x_adfree" gives 5
                // and true, and a name without it gives -1 and false. An exception leaves the
                // default of true.
                if (strPackageName.indexOf("_adfree") > 1 ) {result=true;} 
                else {result=false;}
        } catch (Exception e) {
                Logger.Warning(ctx, "Error", e);
        }
        return result;
}
    
	/**
	 * The flag is stored as 1 or 0, both in the intent extra and in the in-memory items.
	 */
	public static void setFavorite(Context ctx, long itemId, boolean isFavorite) {

		Intent i = new Intent(ctx.getPackageName() + ".update.favorite");
		i.putExtra("itemId", itemId);
		i.putExtra("isFavorite", isFavorite ? 1 : 0);
		i.setClass(ctx, BGService.class);
		i.setAction(ctx.getPackageName() + ".update.favorite");
		WakefulIntentService.sendWakefulWork(ctx, i);
		
		int favoriteVal =  isFavorite ? 1 : 0;
		
        //set the value on the in-memory sections too
        doSetItemValue(ctx, "favorite", itemId, favoriteVal);
	}
	
	/**
	 * Only itemId is sent, with no value extra, because read is always set to 1.
	 */
	public static void setRead(Context ctx, long itemId) {
		Intent i = new Intent(ctx.getPackageName() + ".update.read");
		i.putExtra("itemId", itemId);
		i.setClass(ctx, BGService.class);
		i.setAction(ctx.getPackageName() + ".update.read");
		WakefulIntentService.sendWakefulWork(ctx, i);
		
		//set the value on the in-memory sections too
        doSetItemValue(ctx, "read", itemId, 1);		
	}
	
	/**
	 * ctx is cast to MyApp, so callers must pass the application context. Every item in every
	 * section is scanned, and each item whose id matches is updated, including copies found in
	 * several sections.
	 */
	private static void doSetItemValue(Context ctx, String column, long id, int val) {
		//set the value on the in-memory sections; the first section holds the favorites
        MyApp appContext = (MyApp) ctx;
        Section[] sections = appContext.getSections();
        for (int iSectionCount = 0; iSectionCount < sections.length; iSectionCount++) {
                Section sec = sections[iSectionCount];
                List<Item> items = sec.getItems();
                for (int itemCount = 0; itemCount < items.size(); itemCount++) {
                        Item item = items.get(itemCount);
                        // Only "read" and "favorite" change anything; any other column matches
                        // items but updates none. remove and contains compare items with equals.
                        if(id==item.getId())
                        {       
                                if(column.equals("read"))
                                {
                                    item.setRead(val);
                                }
                                else if (column.equals("favorite"))
                                {
                                    item.setFavorite(val);

                                    // Section 0 is the favorites list. Unfavoriting removes the
                                    // item from it, and favoriting appends it unless it is there.
                                    if ( val==0) {
                                        sections[0].mItems.remove(item); 
                                    } else if (!sections[0].mItems.contains(item)) {
                                        sections[0].mItems.add(item);                                           
                                    }
                                }                                                       
                        }
                } 
        }
	}
	

}
