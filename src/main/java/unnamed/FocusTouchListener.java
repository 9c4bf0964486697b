package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.main;

public final class FocusTouchListener
  implements View.OnTouchListener
{
  public FocusTouchListener(main activity)
  {
  }

  /**
   * Gives the view focus on press or release. Returning false lets the view still handle
   * the touch.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
