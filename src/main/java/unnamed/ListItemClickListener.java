/*
 * Opens the action group behind a tapped list row. Clicks from the activity's excluded list view
 * and positions past the end of the group list are ignored. A group with several items launches
 * its first item with an ActionInnerItem that wraps the whole group, a single-item group launches
 * that item alone, and an empty group does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3368379.main;

public final class ListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private main activity;

  public ListItemClickListener(main activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if ((parent != main.getExcludedListView(this.activity)) && (main.getContent(this.activity).groups.size() > position))
    {
      if (main.getContent(this.activity).groups.get(position).items.size() > 1)
      {
        ActionInnerItem innerItem = new ActionInnerItem(true, main.getContent(this.activity).groups.get(position), null);
        ActionLauncher.launch(this.activity, main.getContent(this.activity).groups.get(position).items.get(0), innerItem);
      }
      else if (main.getContent(this.activity).groups.get(position).items.size() == 1)
      {
        ActionLauncher.launch(this.activity, main.getContent(this.activity).groups.get(position).items.get(0), null);
      }
    }
  }
}
