/*
 * Lowers the range's number by one on each click, never below 1; for example "3" becomes "2",
 * while "1" stays "1". The decrease listener then gets the current value even when nothing
 * changed. Text that is not an int is reset to "1", and the listener is not notified.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.component.MyRange;

public final class RangeDecrementClickListener implements View.OnClickListener {
	private MyRange range;
	
	public RangeDecrementClickListener( MyRange range ) {
		this.range = range;
	}
	
	@Override
	public final void onClick(View view) {
		try {
			int i = Integer.parseInt( MyRange.getEditText(this.range).getText().toString() );
			if (i > 1) {
				MyRange.getEditText(this.range).setText("" + (i - 1));
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			}
			if( MyRange.getOnDecreaseListener(this.range) != null ) {
				MyRange.getOnDecreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
