/*
 * Opens OptionListActivity from a button in the home item adapter, passing isExtends as true and
 * the loaded content's hideAccount value under the key HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.main;

final class OptionClickListener
  implements View.OnClickListener
{
  private HomeItemAdapter parent;

  OptionClickListener(HomeItemAdapter adapter)
  {
    this.parent = adapter;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.parent.activity, OptionListActivity.class);
    localIntent.putExtra("isExtends", true);
    localIntent.putExtra("HideAccount", main.getContent(this.parent.activity).hideAccount);
    this.parent.activity.startActivity(localIntent);
  }
}
