/*
 * Keeps the range's text to at most five characters and at most the range's max, and reports
 * parseable values to the change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3368379.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
    private MyRange range;

	/**
	 * Constructor
	 * @param range - componente personalizado {@link MyRange}.
	 */
    public RangeTextWatcher( MyRange range ) {
      this.range = range;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
      try {
        // Empty or non-numeric text is never reported, because the parse failure is swallowed
        // here.
        if (MyRange.getOnChangeListener(this.range) != null)
          MyRange.getOnChangeListener(this.range).onValueChanged(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
      } catch (NumberFormatException e) {
      }
    }
	
	@Override
	public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // For example, with max 100, "150" is replaced by "100". Text longer than five characters is
      // cut to its first five.
      if (sequence.length() > 5)
        MyRange.getEditText(this.range).setText(sequence.subSequence(0, 5));
      if((sequence.length()!=0)&&(Integer.parseInt(sequence.toString()) > MyRange.getMaxValue(this.range)))
        MyRange.getEditText(this.range).setText("" + MyRange.getMaxValue(this.range));
      // The cursor is moved to the end after each change, so that a replaced value does not leave
      // it at the start.
      MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
	}
}
