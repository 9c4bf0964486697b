/*
 * Clears MyApplication's exit-pending flag through setExitPending(false) when run, and does
 * nothing else.
 */
package unnamed;

import cn.ralrotra.client3368379.MyApplication;

public final class ResetFlagTask implements Runnable {
    private MyApplication application;

    public ResetFlagTask(MyApplication myApplication) {
        this.application = myApplication;
    }

    public final void run() {
        MyApplication.setExitPending(this.application, false);
    }
}
