package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.main;

public final class ListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ListItemClickListener(main parammain)
  {
    this.activity = parammain;
  }

  /**
   * Clicks from the excluded list view, and positions past the group list, are ignored.
   */
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((paramAdapterView != main.getExcludedListView(this.activity)) && (main.getContent(this.activity).groups.size() > paramInt))
    {
      // A group with several items opens its first item with the group attached. A single item
      // opens alone. An empty group does nothing.
      if (main.getContent(this.activity).groups.get(paramInt).items.size() > 1)
      {
        ActionInnerItem localActionInnerItem = new ActionInnerItem(true, main.getContent(this.activity).groups.get(paramInt), null);
        ActionLauncher.launch(this.activity, main.getContent(this.activity).groups.get(paramInt).items.get(0), localActionInnerItem);
      }
      else if (main.getContent(this.activity).groups.get(paramInt).items.size() == 1)
      {
        ActionLauncher.launch(this.activity, main.getContent(this.activity).groups.get(paramInt).items.get(0), null);
      }
    }
  }
}
