/*
 * Starts an UpdateCheckTask on a new thread, so the check runs off the UI thread, and passes this
 * listener along.
 */
package unnamed;

import android.view.View;

/**
 * 检查更新
 */
final class OptionClickListenerThree implements View.OnClickListener {

	final OptionListAdapter owner;

	OptionClickListenerThree(OptionListAdapter optionListAdapter) {
		this.owner = optionListAdapter;
	}

	@Override
	public void onClick(View v) {
		new Thread(new UpdateCheckTask(this)).start();
	}

}
