package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.view.CListFullView;

import java.util.ArrayList;

/**
 * Rebinds the list after a fetch. It changes views, so it needs the UI thread.
 */
public final class ListLoadRunnable implements Runnable {
	public ListLoadRunnable(CListFullView view)
	{
		this.view = view;
	}
    private CListFullView view;
    public final void run()
    {
    	CListFullView.f(view).setVisibility(View.GONE);
    	// If j is true, both lists are cleared. Otherwise, when c is 1 and the last entry has the
    	// matching type, the existing adapter is pointed at its list again.
    	if(CListFullView.j(view))
    	{
    		CListFullView.k(view).clear();
    		CListFullView.l(view).clear();
    	}else
    	{
    		if(CListFullView.k(view).size()>0&&
    				CListFullView.k(view).get(CListFullView.k(view).size()-1) 
    				instanceof ActionEntry&&CListFullView.c(view)==1)
    		{
    			ActionListAdapter actionListAdapter = 
        				((ActionListAdapter)CListFullView.m(view).getAdapter());
        		actionListAdapter.j = CListFullView.k(view);
        		actionListAdapter.notifyDataSetChanged();
    		}
    		if(CListFullView.l(view).size()>0&&
    				CListFullView.l(view).get(CListFullView.l(view).size()-1) 
    				instanceof FeedEntry&&CListFullView.c(view)==1)
    		{
    			FeedListAdapter feedAdapter = 
        				((FeedListAdapter)CListFullView.m(view).getAdapter());
        		feedAdapter.j = CListFullView.l(view);
        		feedAdapter.notifyDataSetChanged();
    		}
    	}
		// Action records take precedence: feed entries are used only when f is empty.
		if(CListFullView.n(view).f.size()>0)
		{
	    	for(ItemRecord item:(ArrayList<ItemRecord>)CListFullView.n(view).f)
	    	{
	    		CListFullView.k(view).add(item);
	    	}
			// When b is above 1, items go to the current adapter. Otherwise a new adapter replaces
			// whatever was set.
			if(CListFullView.b(view)>1)
			{
				// If the adapter is the other type, the cast failure is swallowed and the screen
				// is left unchanged.
				try
				{
        			ActionListAdapter actionListAdapter = 
        				((ActionListAdapter)CListFullView.m(view).getAdapter());
        			actionListAdapter.j = CListFullView.k(view);
        			actionListAdapter.notifyDataSetChanged();

				}catch(Exception ex){}
			}else
			{
				CListFullView.m(view).setAdapter(new ActionListAdapter(view, 
						CListFullView.o(view), CListFullView.p(view), CListFullView.k(view)));
				
			}	
		}else
		if(CListFullView.n(view).e.size()>0)
		{
	    	for(FeedEntryItem item:(ArrayList<FeedEntryItem>)CListFullView.n(view).e)
	    	{
	    		CListFullView.l(view).add(item);
	    	}
			if(CListFullView.b(view)>1)
			{
				try
				{
        			FeedListAdapter feedAdapter = 
        				((FeedListAdapter)CListFullView.m(view).getAdapter());
        			feedAdapter.j = CListFullView.l(view);
        			feedAdapter.notifyDataSetChanged();

				}catch(Exception ex){}
			}else
			{
				CListFullView.m(view).setAdapter(new FeedListAdapter(view, 
						CListFullView.o(view), CListFullView.p(view), CListFullView.l(view)));
			}	
		}
		// This step and the following b(view, false) run on every path, even when nothing was
		// added.
		CListFullView.h(view);
		CListFullView.b(view, false);
    }

}
