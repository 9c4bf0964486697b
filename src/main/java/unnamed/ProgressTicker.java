package unnamed;

import cn.ralrotra.client3368379.MediaPlayerActivity;

/**
 * Runs on the scheduler's thread each second and only posts a ProgressUpdater to the UI handler,
 * so views are touched on that handler's thread.
 */
final class ProgressTicker implements Runnable {
    final PreparedListener owner;

    ProgressTicker(PreparedListener listener) {
        this.owner = listener;
    }

    public final void run() {
        MediaPlayerActivity.getUiHandler(this.owner.activity).post(new ProgressUpdater(this));
    }
}
