/*
 * Runnable form of hiding the activity's overlay: each run sets the overlay view to GONE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.BaseActivity;

public final class HideViewRunnable implements Runnable {
   private BaseActivity activity;

   public HideViewRunnable(BaseActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      this.activity.overlay.setVisibility(View.GONE);
   }
}
