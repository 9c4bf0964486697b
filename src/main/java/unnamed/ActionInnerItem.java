package unnamed;

import java.io.Serializable;

/**
 * A home group opened through its first item; the group's items are shown as tabs.
 */
public class ActionInnerItem implements Serializable
{
	public boolean showTabs;

	public ActionGroup group;

	public ActionItem selected;

	public ActionInnerItem(boolean showTabs, ActionGroup group, ActionItem selected)
	{
		this.showTabs = showTabs;
		this.group = group;
		this.selected = selected;
	}
}
