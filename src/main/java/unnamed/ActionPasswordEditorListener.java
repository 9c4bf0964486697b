/*
 * Editor action listener for password fields. It keeps no reference to the view and returns false
 * for every action, leaving the default handling in place.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client3368379.view.ActionView;

public final class ActionPasswordEditorListener implements TextView.OnEditorActionListener
{
  public ActionPasswordEditorListener( ActionView actionView )
  {
  }

  @Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    return false;
  }
}
