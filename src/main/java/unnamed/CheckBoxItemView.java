/*
 * Inflates R.layout.listitemcheckbox into this row and exposes its CheckBox as a public field that
 * callers set and read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {

	public CheckBoxItemView(ActionView view, Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.listitemcheckbox, this);

		checkBox = (CheckBox)findViewById(R.id.checkbox);
	}
	public CheckBox checkBox;
}
