package unnamed;

import cn.ralrotra.client3368379.main;

public final class ToggleViewsRunnable
  implements Runnable
{
  private main activity;
  private Object state;

  public ToggleViewsRunnable(main parammain, Object paramObject)
  {
    this.activity = parammain;
    this.state = paramObject;
  }

  public final void run()
  {
    // Only the exact text "hide" hides the first view and shows the second. Any other state does
    // the reverse. The state must not be null.
    if ("hide".equals(this.state.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(8);
      this.activity.findViewById(2131362068).setVisibility(0);
      return;
    }
    this.activity.findViewById(2131362066).setVisibility(0);
    this.activity.findViewById(2131362068).setVisibility(8);
  }
}
