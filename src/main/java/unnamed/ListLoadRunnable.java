/*
 * Rebinds the full list after a fetch. A fresh load first clears the accumulated action and feed
 * rows; otherwise they are kept and the new page is appended. New actions win over feeds: feeds
 * are appended only when the fetched data has no actions. Page 1 installs a new adapter over the
 * shared row list, while later pages repoint the current adapter's rows and notify it. Page info
 * is then applied and the loading flag cleared.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.CListFullView;

import java.util.ArrayList;

public final class ListLoadRunnable implements Runnable {
	public ListLoadRunnable(CListFullView view)
	{
		this.view = view;
	}
    private CListFullView view;
    public final void run()
    {
    	// Hides the footer that ListScrollListener shows while a next page is being fetched.
    	CListFullView.getFooter(view).setVisibility(View.GONE);
    	if(CListFullView.isFresh(view))
    	{
    		CListFullView.getActions(view).clear();
    		CListFullView.getFeeds(view).clear();
    	}else
    	{
    		// When not fresh, the last kept row is an ActionEntry and there is one page, the
    		// current adapter is pointed back at the kept rows and refreshed.
    		if(CListFullView.getActions(view).size()>0&&
    				CListFullView.getActions(view).get(CListFullView.getActions(view).size()-1) 
    				instanceof ActionEntry&&CListFullView.getPageCount(view)==1)
    		{
    			// The cast needs the list's current adapter to be an ActionListAdapter. This block
    			// has no catch.
    			ActionListAdapter actionListAdapter = 
        				((ActionListAdapter)CListFullView.getListView(view).getAdapter());
        		actionListAdapter.rows = CListFullView.getActions(view);
        		actionListAdapter.notifyDataSetChanged();
    		}
    		if(CListFullView.getFeeds(view).size()>0&&
    				CListFullView.getFeeds(view).get(CListFullView.getFeeds(view).size()-1) 
    				instanceof FeedEntry&&CListFullView.getPageCount(view)==1)
    		{
    			FeedListAdapter feedAdapter = 
        				((FeedListAdapter)CListFullView.getListView(view).getAdapter());
        		feedAdapter.rows = CListFullView.getFeeds(view);
        		feedAdapter.notifyDataSetChanged();
    		}
    	}
		if(CListFullView.getData(view).actions.size()>0)
		{
	    	for(ItemRecord item:CListFullView.getData(view).actions)
	    	{
	    		CListFullView.getActions(view).add(item);
	    	}
			// From page 2 on, the existing adapter is updated in place rather than replaced. Any
			// exception here, such as a failed cast, is swallowed, but the rows stay in the list.
			if(CListFullView.getPage(view)>1)
			{
				try
				{
        			ActionListAdapter actionListAdapter = 
        				((ActionListAdapter)CListFullView.getListView(view).getAdapter());
        			actionListAdapter.rows = CListFullView.getActions(view);
        			actionListAdapter.notifyDataSetChanged();

				}catch(Exception ex){}
			}else
			{
				// On page 1, a new adapter is created over the same list that later pages append
				// to.
				CListFullView.getListView(view).setAdapter(new ActionListAdapter(view, 
						CListFullView.getActivity(view), CListFullView.getImageLoader(view), CListFullView.getActions(view)));
				
			}	
		}else
		if(CListFullView.getData(view).feeds.size()>0)
		{
	    	for(FeedEntryItem item:CListFullView.getData(view).feeds)
	    	{
	    		CListFullView.getFeeds(view).add(item);
	    	}
			if(CListFullView.getPage(view)>1)
			{
				try
				{
        			FeedListAdapter feedAdapter = 
        				((FeedListAdapter)CListFullView.getListView(view).getAdapter());
        			feedAdapter.rows = CListFullView.getFeeds(view);
        			feedAdapter.notifyDataSetChanged();

				}catch(Exception ex){}
			}else
			{
				CListFullView.getListView(view).setAdapter(new FeedListAdapter(view, 
						CListFullView.getActivity(view), CListFullView.getImageLoader(view), CListFullView.getFeeds(view)));
			}	
		}
		CListFullView.applyPageInfo(view);
		// Cleared last, after the rows and page info are in place, so a scroll can request the
		// next page.
		CListFullView.setLoading(view, false);
    }

}
