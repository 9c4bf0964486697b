/*
 * Switches the activity between its loading indicator and its home panel. A state whose string
 * form is exactly "hide" hides the indicator and shows the panel; any other value, such as "show",
 * does the reverse.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

public final class ToggleViewsRunnable
  implements Runnable
{
  private main activity;
  private Object state;

  public ToggleViewsRunnable(main activity, Object state)
  {
    this.activity = activity;
    this.state = state;
  }

  public final void run()
  {
    if ("hide".equals(this.state.toString()))
    {
      this.activity.findViewById(R.id.loading).setVisibility(View.GONE);
      this.activity.findViewById(R.id.home_panel).setVisibility(View.VISIBLE);
      return;
    }
    this.activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    this.activity.findViewById(R.id.home_panel).setVisibility(View.GONE);
  }
}
