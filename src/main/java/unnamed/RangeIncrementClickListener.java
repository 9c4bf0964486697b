/*
 * Raises the range's number by one, but only while it is below both 99999 and the range's max. For
 * example, with max 10, "9" becomes "10" and "10" stays "10". The cursor then moves to the end and
 * the increase listener gets the current value, including when nothing changed. Text that is not
 * an int is reset to "1" without notifying the listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.component.MyRange;

public final class RangeIncrementClickListener implements View.OnClickListener {
	private MyRange range;

	/**
	 * Constructor
	 * @param range - componente personalizado {@link MyRange}.
	 */
    public RangeIncrementClickListener( MyRange range ) {
      this.range = range;
    }
	
	@Override
	public final void onClick(View view) {
			try {
				if ((Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < 99999)
						&& (Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) < MyRange.getMaxValue(this.range)))
					MyRange.getEditText(this.range).setText("" + (1 + Integer.parseInt(MyRange.getEditText(this.range).getText().toString())));
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
				if (MyRange.getOnIncreaseListener(this.range) != null) {
					MyRange.getOnIncreaseListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
				}
			} catch (NumberFormatException e) {
				MyRange.getEditText(this.range).setText("1");
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			}
	}
}
