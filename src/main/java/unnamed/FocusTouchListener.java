package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.main;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  public FocusTouchListener(main parammain)
  {
  }

  /**
   * Gives the view focus on press (0) or release (1). Returning false lets the view still handle
   * the touch.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
