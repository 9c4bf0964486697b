/*
 * Keeps a reply input within 140 characters and shows its length in the counter, followed by the
 * R.string.cnt suffix. The counter turns red once the limit is hit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

public final class CommentTextWatcher implements TextWatcher {

	public CommentTextWatcher(ActionView view, ReplyInputView lh)
	{
		actionView = view;
		holder = lh;
	}
	private ActionView actionView;
	private ReplyInputView holder;
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

		holder.counter.setText(holder.input.getText().length()+actionView.getResources().getString(R.string.cnt));
		if(holder.input.getText().length()>140)
		{
			// This setText fires onTextChanged again before returning. The nested pass sees 140
			// characters, so the counter shows 140 in the normal color, and this outer call then
			// turns it red. For example, typing the 141st character leaves "140" in red.
			holder.input.setText(holder.input.getText().subSequence(0,140*1));
			holder.counter.setTextColor(0xffff0000);
		}else
			holder.counter.setTextColor(actionView.getResources().getColor(R.color.color11));
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public final void afterTextChanged(Editable s) {
		if(holder.input.getText().length()>140)
			holder.input.getText().subSequence(0,140*1);
	}
}
