package unnamed;

import android.view.View;

/**
 * The click of an option row with action code that no row has.
 */
final class OptionClickListenerOne implements View.OnClickListener {

	OptionClickListenerOne(OptionListAdapter optionListAdapter) {
	}

	@Override
	public void onClick(View v) {
	}

}
