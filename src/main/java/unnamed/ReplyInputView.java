/*
 * Inflates R.layout.comment into this LinearLayout and exposes its icon, add-comment button, text
 * input and counter as public fields. CommentTextWatcher reads the input and updates the counter,
 * and callers wire the button.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

public final class ReplyInputView extends LinearLayout {

	public ReplyInputView(ActionView view, Context context) {
		super(context);
		
		// Inflation must come before the findViewById calls that follow, or they return null.
		LayoutInflater.from(context).inflate(R.layout.comment, this);
		
		icon = (ImageView)findViewById(R.id.icon);
		button = (Button)findViewById(R.id.add_comment);
		input = (EditText)findViewById(R.id.pinput);
		counter = (TextView)findViewById(R.id.counter);
	}
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;
}
