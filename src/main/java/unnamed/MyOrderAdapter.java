/*
 * Binds a list of order groups to the rows of an order list. Each row shows the group's title,
 * subtitle, state label and item count, plus the image and price of its first item, and up to two
 * action buttons taken from the group's first two actions. A row is inflated once and reused
 * through a view holder kept in its tag. Each bind installs new click listeners for the row and
 * its buttons, each holding this adapter and the bound group.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseShopAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Backs getCount and getItem. MyOrderRefreshRunnable replaces this reference with the view's
     * accumulated list when a later page arrives.
     */
    ArrayList<OrderGroup> orders;
    /**
     * The owning order view, passed to each holder and read by the action listeners, such as
     * ConfirmOrderListener when it picks the launch target.
     */
    final WeShopMyOrderView view;

    public MyOrderAdapter(WeShopMyOrderView view, BaseActivity activity, ShopAdapterData adapterData, ArrayList<OrderGroup> orders) {
        super(activity, adapterData, orders);
        this.orders = new ArrayList();
        this.view = view;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        // The caller's list is kept by reference, so items the caller appends show up after
        // notifyDataSetChanged.
        this.orders = orders;
    }

    @Override
    public final int getCount() {
        return this.orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent) {
        OrderGroup orderGroup = this.orders.get(position);
        // Groups that are null, have a count of zero or less, or have no items get an empty view,
        // so no row is built for them.
        if (orderGroup == null || orderGroup.count <= 0 || orderGroup.items == null || orderGroup.items.size() <= 0) {
            return new View(this.activity);
        }


        OrderViewHolder holder;
        View view;
        // A convertView with no tag, such as the bare placeholder returned above for an empty
        // group, has no holder to reuse, so a full row is inflated instead.
        if (convertView == null || convertView.getTag() == null) {
            holder = new OrderViewHolder(this.view);
            view = this.inflater.inflate(R.layout.weshop_myorder_item, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
            holder.price = (TextView) view.findViewById(R.id.price);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.count = (TextView) view.findViewById(R.id.item_count);
            holder.firstAction = (TextView) view.findViewById(R.id.first_action);
            holder.secondAction = (TextView) view.findViewById(R.id.second_action);
            view.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
            view = convertView;
        }

        holder.title.setText(orderGroup.title);
        // The first item supplies the image and the price; the guard above ensures at least one
        // item exists.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, orderGroup.items.get(0).imageUrl, 0, 0), holder.image, this.activity.defaultImage, 0, 0, null, 0);
        holder.subtitle.setText(orderGroup.subtitle);
        holder.price.setText(orderGroup.items.get(0).price.getText());
        holder.status.setText(orderGroup.state.getLabel());
        // The "#" in the item_count string becomes the number of items, so a template like "#
        // items" reads "3 items" for three items.
        holder.count.setText(this.activity.getString(R.string.item_count).replace("#", String.valueOf(orderGroup.items.size())));
        // Visibility is set on every bind because a reused row may still show the buttons of the
        // group it held before.
        if (orderGroup.actions == null || orderGroup.actions.size() <= 0) {
            holder.firstAction.setVisibility(View.GONE);
        } else {
            holder.firstAction.setVisibility(View.VISIBLE);
            holder.firstAction.setText(orderGroup.actions.get(0).title);
            // Listeners are replaced on each bind, so a reused row acts on its current group and
            // not on the one it showed earlier.
            holder.firstAction.setOnClickListener(new MyOrderFirstActionListener(this, orderGroup));
        }
        if (orderGroup.actions == null || orderGroup.actions.size() < 2) {
            holder.secondAction.setVisibility(View.GONE);
        } else {
            holder.secondAction.setVisibility(View.VISIBLE);
            holder.secondAction.setText(orderGroup.actions.get(1).title);
            holder.secondAction.setOnClickListener(new MyOrderSecondActionListener(this, orderGroup));
        }
        view.setOnClickListener(new MyOrderItemClickListener(this, orderGroup));

        return view;
    }
}
