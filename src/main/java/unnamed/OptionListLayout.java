/*
 * Inflates option_list into itself, hands the found ListView to the activity's listView field with
 * one-pixel dividers, and only then calls OptionListActivity.setupItems, so the field is set
 * before that call.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.R;

public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity optionListActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		optionListActivity.listView = ((ListView) findViewById(R.id.option_listView));
		optionListActivity.listView.setDividerHeight(1);
		OptionListActivity.setupItems(optionListActivity);
	}
}
