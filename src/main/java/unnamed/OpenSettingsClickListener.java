/*
 * Opens LocalSettingsActivity when the bound view is clicked, starting it from the activity held
 * by the OptionListAdapter it was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3368379.LocalSettingsActivity;

/**
 * 打开设置
 */
final class OpenSettingsClickListener implements View.OnClickListener {

	private OptionListAdapter optionListAdapter;

	OpenSettingsClickListener(OptionListAdapter optionListAdapter) {
		this.optionListAdapter = optionListAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(optionListAdapter.activity, LocalSettingsActivity.class);
		optionListAdapter.activity.startActivity(intent);
	}

}
