/*
 * Supplies a ViewPager with one ListView page per section, each listing that section's items
 * newest first. The constructor opens a DbFeedAdapter, loads the sections with favorites into
 * _sections and publishes that array to the MyApp application object. refreshSections and
 * getSection read the sections back from MyApp. instantiateItem builds a page and initFeedList
 * binds a FeedArrayAdapter sorted by SortByTime. Each row picks one of four layouts from the
 * item's read and favorite flags and shows a relative publication time.
 */
package com.prividex.android.rss.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prividex.android.rss.FeedTabActivity;
import com.prividex.android.rss.MyApp;
import com.prividex.android.rss.R;
import com.prividex.android.rss.storage.DbFeedAdapter;
import com.github.droidfu.widgets.WebImageView;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
       /**
        * Must be the MyApp instance, since setSections and getSections cast it; _activityContext
        * must be an Activity that is also a FeedTabActivity, as initFeedList and getView cast it.
        */
       private final Context _appContext;
	   private final Context _activityContext;
	   /**
	    * Page order: the index into this array is the pager position, and the same array is shared
	    * with MyApp through setSections.
	    */
	   private Section[] _sections;
	   /**
	    * Opened in the constructor and queried again for every row rendered in getView and by
	    * addItemsToList.
	    */
	   private DbFeedAdapter mDbFeedAdapter;
	   
	   public ViewPagerAdapter(Context appContext, Context activityContext){
		      this._appContext=appContext;
			   this._activityContext=activityContext;
			     if (mDbFeedAdapter == null) {
				      // The adapter is opened before the section query below, which runs through
				      // it.
				      mDbFeedAdapter = new DbFeedAdapter(activityContext);
				      mDbFeedAdapter.open();
			      }
			    // An empty result yields a zero-length array, so getCount returns 0 and the pager
			    // shows no pages.
			    _sections=mDbFeedAdapter.getSectionsWithFav().toArray(new Section[0]);
				 // Publishing here lets getSection and refreshSections, which read from MyApp, see
				 // the same Section objects that the pages are bound to.
				 setSections();
	   }
	   
	   public CharSequence getPageTitle(int position) {
		        return getTitle(position);
	   }

	    /**
	     * Returns the section name shown as title for the given position.
	     */
	    public String getTitle(int position) {
		        return _sections[position].getSectionName();
		}   
		
	    /**
	     * Remove a page for the given position.  The adapter is responsible
	     * for removing the view from its container, although it only must ensure
	     * this is done by the time it returns from {@link #finishUpdate(View)}.
	     *
	     * @param container The containing View from which the page will be removed.
	     * @param position The page position to be removed.
	     * @param object The same object that was returned by
	     * {@link #instantiateItem(View, int)}.
	     */
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager) container).removeView((ListView) object);
	    }
	   
	     /**
	      * Only logs; pages are added and removed directly in instantiateItem and destroyItem.
	      */
	     public void finishUpdate(View container) {
	             Logger.Debug(_activityContext, "finishedUpdate");
		     }

		public int getCount() {
				return _sections.length;
		}

		/**
		 * No pager state is kept; saveState returns null, so there is nothing to restore here.
		 */
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View arg0) {
			
		}

		public Object instantiateItem(View container, int position) {
			
			Logger.Debug(_activityContext,"Entering for position:" + String.valueOf(position));
			
			// A new ListView is built each time a page is instantiated; lists are not recycled
			// between positions.
			ListView feedList=new ListView(_activityContext);
			
			// setScrollbarFadingEnabled exists from API level 5, so older platforms skip it and
			// keep their default scrollbar behaviour.
			if (Build.VERSION.SDK_INT > 4) {
			      feedList.setScrollbarFadingEnabled(false);
			 }

		      // The view id equals the page position, so lists on different pages get distinct
		      // ids.
		      feedList.setId(position);
		      Section currentFeed = _sections[position];

		      initFeedList(feedList, currentFeed);
		      
		      ((ViewPager) container).addView(feedList, 0);
		      // The list itself is the page key, which isViewFromObject matches by equality and
		      // destroyItem removes.
		      return feedList;
		}
		
		/**
		 * Binds a section to a list, both for new pages and from refreshPage on an existing list,
		 * whose old adapter is invalidated before it is replaced.
		 */
		private void initFeedList(ListView feedList, Section currentSection){
			 FeedArrayAdapter arrayAdapter = (FeedArrayAdapter) feedList
			          .getAdapter();
		      if (arrayAdapter != null) {
		    	 arrayAdapter.notifyDataSetInvalidated();
		      }
		       // ArrayAdapter wraps the section's mItems list itself, so the in-place sort below
		       // reorders mItems, and items later added to mItems appear after a notify.
		       arrayAdapter=new FeedArrayAdapter(_activityContext,R.id.title,currentSection.mItems);
		       arrayAdapter.sort(new SortByTime());
		       feedList.setOnItemClickListener((FeedTabActivity)_activityContext);
		       // The tag carries this page's section id.
		       feedList.setTag(currentSection.getSectionId());
		       ((Activity)_activityContext).registerForContextMenu(feedList);
			   feedList.setAdapter(arrayAdapter);
			   arrayAdapter.notifyDataSetChanged();
		}
	
		   @Override
		   public boolean isViewFromObject(View view, Object object) {
		      return view.equals(object);
		   }
	
		   /**
		    * Returns the section name for the given section id.
		    */
		   public String getSectionName(String category) {
			   // Returns an empty string when no section has this id; matching is case-sensitive
			   // here, unlike getSection.
			   String sectionName="";
		      for (int i = 0; i < _sections.length; i++) {
			         if(_sections[i].getSectionId().equals(category)){
			        	 sectionName =  _sections[i].getSectionName();
			        	 break;
			         }
		      }
		      return sectionName;
		   }
	
		   /**
		     * Adapter showing the items of a section.
		     */
		    private class FeedArrayAdapter extends ArrayAdapter<Item> {
		    	
		        public FeedArrayAdapter(Context context, int textViewResourceId, List<Item> objects){
		        	super(context, textViewResourceId, objects);
	        	
		        }
		        
		        @Override
		        public long getItemId(int position){
		        	// Uses the Item's own id, so the id stays tied to the item when sorting
		        	// changes its position.
		        	return getItem(position).getId();
		        }
		        
		        @Override
		        public View getView(int position, View convertView, ViewGroup parent){
		            // The index is 1 for read plus 2 for favorite; for example, a read item that
		            // is not a favorite gives 1, the selected_notfavorite layout, so the
		            // "selected" layouts are used for read items.
		            final int[] item_rows={R.layout.channel_item_row_notselected_notfavorite,
		            		R.layout.channel_item_row_selected_notfavorite,
							R.layout.channel_item_row_notselected_favorite,
							R.layout.channel_item_row_selected_favorite};
			        Item item = getItem(position);  		    	  
			    	LayoutInflater li = ((Activity)_activityContext).getLayoutInflater();
			    	int item_row=0;
			    	
			    	 if(item.isRead()){
			    		 if(item.isFavorite())
			    			 item_row=item_rows[3];
			    		 else
			    			 item_row=item_rows[1];
			    	 }
			    	 else{
			    		 if(item.isFavorite())
			    			 item_row=item_rows[2];
			    		 else
			    			 item_row=item_rows[0];
			    	 }

			    	 // The row is inflated anew with a null parent on every call, whatever
			    	 // convertView holds.
			    	 convertView=li.inflate(item_row, null);
			    	 
			    	 TextView titleView = (TextView) convertView.findViewById(R.id.title);
			    	 TextView channelView = (TextView) convertView.findViewById(R.id.channel);
			    	 // The row's tag pairs the item's category with its link as a string.
			    	 convertView.setTag(new Pair(item.getCategory(),item.getLink().toString()));
			    	 TextView pubdateView = (TextView) convertView.findViewById(R.id.pubdate);
			    	  WebImageView thumbnailView = (WebImageView) convertView.findViewById(R.id.thumbnail);
			    	 // Each view lookup may return null for a layout without that id, and that
			    	 // field is then skipped.
			    	 if (titleView != null) {
			    	   titleView.setText(item.getTitle());

			    	 }
			    	 if(thumbnailView != null){
			    		 
			    		 // Rows without a thumbnail hide the image view entirely, so it takes no
			    		 // space.
			    		 if(item.getThumbnail()!=null){
			    			 thumbnailView.setVisibility(View.VISIBLE);
			    			 thumbnailView.setImageUrl(item.getThumbnail().toString());
			    			 thumbnailView.loadImage();
			    		 }
			    		 else{
			    			 thumbnailView.setVisibility(View.GONE);
			    		 }
			    	 }
			    	 if(channelView != null){
			    		 // Two database queries per row: one for the item's section id, then one
			    		 // for the section, whose name is shown only if it is found.
			    		 Section section = mDbFeedAdapter.getSection(mDbFeedAdapter.getItemSectionId(item.getId()), false);
			    		 if (section != null) {
			    			 channelView.setText(section.getSectionName());
			    		 }
			    		 		    		
			    	 	}
			    	 if(pubdateView != null){
			    		 CharSequence formattedPubdate = getFormattedDate(item.getPubdate());
			             pubdateView.setText(formattedPubdate);
			    	 }
			    	 
			    	 return convertView;

		         }
	
		    	/**
		    	 * Example: 30 minutes is 1,800,000 ms, divided by 60,000 gives "30 minutes ago";
		    	 * 3.5 hours is 12,600,000 ms, divided by 3,600,000 gives "3 hours ago"; 10 hours
		    	 * or more uses the date pattern resource.
		    	 */
		    	private CharSequence getFormattedDate(Date pubDate) {
		    		Date now = new Date();
		    		long diffTime = now.getTime() - pubDate.getTime();
		    		CharSequence retString = null;

		    		if (diffTime < (1 * (60 * 60 * 1000))) {
		    			// the article shows minutes ago
		    			diffTime = diffTime / (60 * 1000);
		    			// Under one minute, including a publication time in the future, the
		    			// difference divides to 0 or less and shows "1 minute ago".
		    			if (diffTime > 0) {
		    				retString =  Long.toString(diffTime) + " minutes ago";
		    			} else {
		    				retString =  "1 minute ago";
		    			}
		    		} else if ((diffTime > (1 * (60 * 60 * 1000))) && (diffTime < (10 * (60 * 60 * 1000)))) {
		    			// the article shows hours ago
		    			diffTime = diffTime / (60 * 60 * 1000);
		    			// Integer division truncates, so anything from one hour up to just under
		    			// two hours reads "1 hour ago".
		    			retString =  Long.toString(diffTime) + ((diffTime < 2) ? " hour ago" : " hours ago");
		    		} else {
		    			// the article shows date
		    			retString =  DateFormat.format(_activityContext.getResources().getText(R.string.pubdate_format_pattern), pubDate);
		    		}
		    		return retString;
		    	}
		    }
	
		   /**
		     * Comparator that sorts articles by time.
		     */
		   private final class SortByTime implements Comparator<Item> {
		        public int compare(Item item1, Item item2) {
		        	Log.i("sortbytime", "sortbytime calisti");
		            // Arguments are reversed, so later dates sort first, giving newest-first
		            // order.
		            return item2.getPubdate().compareTo(item1.getPubdate());
		        }
	
		   }
	
		   /**
		     * Shows the items of the given section in the list. If the section has
		     * no items yet, the page is rebuilt.
		     * 
		     * @param category the section id
		     * @param addedItemsIds ids of the articles added to this section
		     */
		     public void addItemsToList(ListView feedList, String category, long[] addedItemsIds) {
		         // The section comes from the MyApp array, matched ignoring case, and its items
		         // are updated in place.
		         Section sec = getSection(category);
		     	 List<Item> items = sec.mItems;
		         if (items != null) {
		             // The new articles of this section join its list before it is shown.
		             for (long id : addedItemsIds) {
		                 Item item = mDbFeedAdapter.getItem(id);
		                 // Only items that exist in the database and whose category matches this
		                 // section, ignoring case, are appended.
		                 if (item != null && category.equalsIgnoreCase(item.getCategory()))
		                     items.add(item);
		             }
		             // If nothing was added and the list was empty, the page is rebound from
		             // scratch.
		             if (items.size() == 0) {
		                 // No items yet: rebuild the page
		                 refreshPage(feedList, category);
		             } else {
		                 // Re-sort the existing adapter and notify the list
		                 FeedArrayAdapter listAdapter = (FeedArrayAdapter) feedList.getAdapter();
			      		 listAdapter.sort(new SortByTime());
			      		Log.i("listadaper", "list2");
			      		 listAdapter.notifyDataSetChanged();
		             }
		         }
		     }
		     
		     public void refreshPage(ListView feedList, String sectionId){
				 // An unknown id maps to position 0, so the first section is bound in that case.
				 int position=getPosition(sectionId);
				 Section currentFeed = _sections[position];
				 initFeedList(feedList,currentFeed);
		     }
		     
		     /**
		      * This method should be called whenever there are changes to be made in sections.
		      */
		     public void refreshSections(){
		    	 // Starts from the array held by MyApp, then reloads each section with no items
		    	 // from the database, and publishes the result back.
		    	 _sections=getSections();
		    	 for (int i = 0; i < _sections.length; i++) {
		    		 Section sec=_sections[i];
		    		 List<Item> items=sec.getItems();
		    		 if(items.size()==0){
		    			 if(mDbFeedAdapter!=null){
		    				 _sections[i]=mDbFeedAdapter.getSection(sec.getSectionId(),false);
		    			 }
		    		 }
		    	 }
		    	 setSections();
		     }
		     
		     private void setSections(){
			    	 MyApp appContext=((MyApp)_appContext);
			    	 appContext.setSections(_sections);
		     }
		     
		     private Section[] getSections(){
		    	 MyApp appContext=((MyApp)_appContext);
		    	 return appContext.getSections();
		     }
		     
		    private Section getSection(String category) {
		    	 // Goes through getApplicationContext, whereas setSections and getSections cast
		    	 // _appContext directly.
		    	 MyApp appContext = (MyApp)_appContext.getApplicationContext();
		    	 Section[] sections=appContext.getSections();
		         Section retSection = null;
		         for (int i = 0; i < sections.length; i++) {
		        	 Section sec=sections[i];
		             // The loop doesn't stop at a match, so the last section matching ignoring
		             // case wins; null is returned when none match.
		             if (category.equalsIgnoreCase(sec.getSectionId())) {
		                 retSection = sec;
		             }
		         }
		         return retSection;
		     }

		     @Override
			public int getItemPosition(Object object) {
				 // POSITION_NONE makes the pager treat every page as removed on
				 // notifyDataSetChanged, so all visible pages are destroyed and rebuilt.
				 return POSITION_NONE;
			 }

		/**
		 * Returns the position for the given sectionId.
		 * 
		 * @param sectionId
		 * @return position
		 */
		public int getPosition(String sectionId) {
			// A missing id and a null array both yield 0, the same value as a match on the first
			// section.
			int position = 0;
			if (_sections != null) {
				for (int i = 0; i < _sections.length; i++) {
					if (_sections[i].getSectionId().equals(sectionId)) {
						position = i;
						break;
					}
				}
			}
			Logger.Debug(_activityContext,"Input: sectionId=" + sectionId + "; Output="
					+ String.valueOf(position));
			return position;
		}
	   
}
