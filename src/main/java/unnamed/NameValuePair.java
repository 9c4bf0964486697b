/*
 * Holds a mutable name and value pair; the ActionView argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

public final class NameValuePair {

	public NameValuePair(ActionView view, String name, String value)
	{
		this.name = name;
		this.value = value;
	}
	public String name,value;
}
