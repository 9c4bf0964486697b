/*
 * A SimpleAdapter with no added behaviour: each row binds the map values under the from keys to
 * the views in to.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class MapListAdapter extends SimpleAdapter
{
	public MapListAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to)
	{
		super(context, data, layout, from, to);
	}
}
