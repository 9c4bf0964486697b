/*
 * Supplies list rows for submit-order items, each one inflated text line whose wording depends on
 * the item's type. Rows are recycled through a SubmitItemHolder kept as the row view's tag. The
 * caller's list is kept by reference, so changes to it show once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderSubmitView;

import java.util.ArrayList;
import java.util.List;

public final class OrderSubmitItemAdapter extends BaseAdapter {

    private WeShopOrderSubmitView view;

    private ArrayList<OrderItem> items;
    private Context context;
    private LayoutInflater inflater;

    public OrderSubmitItemAdapter(final WeShopOrderSubmitView view, final Context context, final ArrayList<OrderItem> data) {

        super();
        this.view = view;
        this.items = data;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The position doubles as the id, so an id follows its slot and not the item.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup viewGroup) {

        List<OrderItem> itemList = this.items;
        OrderItem item = itemList.get(position);
        SubmitItemHolder holder = null;

        if (convertView == null) {

            holder = new SubmitItemHolder(view);
            convertView = this.inflater.inflate(R.layout.row_orders_subitem, null);
            holder.text = (TextView) convertView.findViewById(R.id.row_order_subitem_text);
            convertView.setTag(holder);

        } else {
            holder = (SubmitItemHolder) convertView.getTag();
        }

        // The text view is looked up again on every call, even for a recycled holder.
        holder.text = (TextView) convertView.findViewById(R.id.row_order_subitem_text);

        // Type 1 fills in threshold and reward, type 3 only the reward, and type 0 a fixed string.
        // Any other type shows no text, whatever a recycled row held.
        if(item.type == 1) {
            // Placeholders are filled in order, threshold first and then reward, so the format
            // string must take them in that order.
            holder.text.setText(String.format(view.getResources().getString(R.string.submit_order_discount_amount), new Object[]{item.threshold.value, item.reward.value}));
        } else if(item.type == 3){
            holder.text.setText(String.format(view.getResources().getString(R.string.submit_order_deliver_amount), new Object[]{item.reward.value}));
        } else if(item.type == 0) {
            // This string comes from the context's resources, while the formatted cases use the
            // view's.
            holder.text.setText(context.getResources().getString(R.string.submit_order_total_amount));
        } else {
            holder.text.setText("");
        }

        return convertView;

    }

}
