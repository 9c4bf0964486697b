package unnamed;

import cn.ralrotra.client3368379.view.ActionView;

/**
 * Plain title and URL pair. The ActionView argument is not stored.
 */
public final class NameValuePair {

	public NameValuePair(ActionView view, String a, String b)
	{
		name = a;
		value = b;
	}
	public String name,value;
}
