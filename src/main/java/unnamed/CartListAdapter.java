/*
 * Lists the lines of the cart that a WeShopCartView holds, read again through
 * WeShopCartView.getCart on every call, so the adapter keeps no copy of its own. Each row shows
 * the thumbnail, name, price and stock, and sends count edits back through WeShopCartView.change;
 * removing a line sends a count of 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.MyRange;
import cn.ralrotra.client3368379.view.WeShopCartView;

/**
 * The cart's lines: a stepper changes the count, the action text removes the line.
 */
public final class CartListAdapter extends BaseAdapter
{
	private WeShopCartView cartView;

	public CartListAdapter(WeShopCartView cartView)
	{
		this.cartView = cartView;
	}

	public int getCount()
	{
		return WeShopCartView.getCart(cartView).lines.size();
	}

	public Object getItem(int position)
	{
		return WeShopCartView.getCart(cartView).lines.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		CartItemViewHolder holder;
		// Rows are inflated once, and their views are cached in a holder set as the view's tag;
		// recycled rows reuse that holder.
		if (view == null)
		{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_cart_item, null);
			holder = new CartItemViewHolder(cartView);
			holder.thumbnail = (ImageView) view.findViewById(R.id.cart_thumbnail);
			holder.nameText = (TextView) view.findViewById(R.id.cart_name);
			holder.priceText = (TextView) view.findViewById(R.id.cart_price);
			holder.stockText = (TextView) view.findViewById(R.id.cart_stock);
			holder.actionText = (TextView) view.findViewById(R.id.cart_remove);
			holder.countText = MyRange.getEditText((MyRange) view.findViewById(R.id.cart_count));
			view.setTag(holder);
		}
		else
		{
			holder = (CartItemViewHolder) view.getTag();
		}
		final CartLine line = (CartLine) getItem(position);
		final MyRange range = (MyRange) view.findViewById(R.id.cart_count);
		WeShopCartView.getActivity(cartView).imageLoader.loadImage(parent.getContext(), ApiClient.resolveImageUrl(parent.getContext(), line.imageUrl, 64, 64), holder.thumbnail, WeShopCartView.getActivity(cartView).defaultImage, 64, 64, null, 0);
		holder.nameText.setText(line.name);
		holder.priceText.setText(line.price);
		holder.stockText.setText(String.valueOf(line.stock));
		// The listener is cleared while the count text is set, so no listener, in particular the
		// one for the line this recycled row showed before, is attached during the refill.
		range.setOnChangeListener(null);
		holder.countText.setText(String.valueOf(line.count));
		range.setOnChangeListener(new MyRange.OnChangeListener()
		{
			public void onValueChanged(int value)
			{
				// Values equal to the line's stored count send nothing, so a change that only
				// restores the current count makes no update.
				if (value != line.count)
				{
					WeShopCartView.change(cartView, line, value);
				}
			}
		});
		holder.actionText.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				WeShopCartView.change(cartView, line, 0);
			}
		});
		return view;
	}
}
