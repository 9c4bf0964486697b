/*
 * Shows a shop's name as the header title and as text, then a list of its products as name and
 * price rows. Tapping a row builds a PRODUCT action whose parameter carries that product's id and
 * hands it to ActionLauncher.launch with no inner item.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionType;
import unnamed.ShopHome;
import unnamed.ShopProduct;

/**
 * A shop's home: its name and its products; a product opens its detail page.
 */
public class WeShopShopHomeView extends LinearLayout
{
	public WeShopShopHomeView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(final BaseActivity activity, ActionItem item, final ShopHome shopHome)
	{
		activity.setHeaderTitle(shopHome.name, null);
		TextView name = new TextView(activity);
		name.setText(shopHome.name);
		addView(name);
		ArrayList<String> rows = new ArrayList<String>();
		for (ShopProduct product : shopHome.products)
		{
			// The price is appended as it is after a yuan sign; for example, Tea at 8.5 gives "Tea
			// ¥8.5".
			rows.add(product.name + "  ¥" + product.price);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ActionItem detail = new ActionItem();
				detail.type = ActionType.PRODUCT;
				// position indexes shopHome.products because the rows were built from that list in
				// order; for example, an id of 42 gives ProductID=42.
				detail.actionParam = "ProductID=" + shopHome.products.get(position).id;
				ActionLauncher.launch(activity, detail, null);
			}
		});
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
}
