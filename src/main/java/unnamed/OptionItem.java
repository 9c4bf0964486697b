/*
 * Holds a menu label and an action code; OptionListAdapter returns the code as item id and uses it
 * to choose the row's click listener.
 */
package unnamed;

import cn.ralrotra.client3368379.OptionListActivity;

public final class OptionItem
{
	String text = "";
	int action = 0;

	public OptionItem(OptionListActivity optionListActivity, String text, int action)
	{
		this.text = text;
		this.action = action;
	}
}
