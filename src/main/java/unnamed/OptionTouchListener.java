package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves each touch to the row, so that its click fires.
 */
final class OptionTouchListener implements View.OnTouchListener {

	OptionTouchListener(OptionListAdapter optionListAdapter, int position) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
