package unnamed;

import android.view.View;

/**
 * The click of an option row with action code that no row has.
 */
final class OptionClickListenerFour implements View.OnClickListener {

	OptionClickListenerFour(OptionListAdapter optionListAdapter) {
	}

	@Override
	public void onClick(View v) {
	}

}
