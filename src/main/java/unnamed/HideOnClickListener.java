/*
 * Click listener that sets the activity's overlay to GONE, removing it from layout, whatever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;

public final class HideOnClickListener implements View.OnClickListener {
   private BaseActivity activity;

   public HideOnClickListener(BaseActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.overlay.setVisibility(View.GONE);
   }
}
