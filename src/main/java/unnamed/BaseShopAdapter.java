/*
 * Base for shop list adapters: getView hands every row to createItemView, which subclasses
 * override; the default returns the recycled view unchanged, and the constructor keeps none of its
 * arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;

/**
 * A shop list's adapter: each row comes from createItemView.
 */
public abstract class BaseShopAdapter extends BaseAdapter
{
	public BaseShopAdapter(BaseActivity activity, ShopAdapterData adapterData, List items)
	{
	}

	protected View createItemView(int position, View convertView, ViewGroup parent)
	{
		return convertView;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		return createItemView(position, convertView, parent);
	}
}
