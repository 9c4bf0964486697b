/*
 * Click handler for the loaded icon. It runs the first ActionItem of the task's list through
 * ActionLauncher, removes the activity's pending update task from its handler and hides the root
 * layout; with an empty list the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask owner;

    IconClickListener(IconLoadTask iconLoadTask) {
        this.owner = iconLoadTask;
    }

    public final void onClick(View view) {
        if (this.owner.items.size() > 0) {
            ActionLauncher.launch(this.owner.activity, (ActionItem) this.owner.items.get(0), null);
            this.owner.activity.handler.removeCallbacks(HtmlModeActivity.getUpdateTask(this.owner.activity));
            HtmlModeActivity.getRootLayout(this.owner.activity).setVisibility(View.GONE);
        }
    }
}
