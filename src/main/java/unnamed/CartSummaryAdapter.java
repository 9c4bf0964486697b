/*
 * Supplies list rows for order items, each one inflated text line whose wording depends on the
 * item's type. Rows are recycled through a CartSummaryHolder kept as the row view's tag. The list
 * passed in is kept by reference, so changes to it show once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartSummaryAdapter extends BaseAdapter {

    private WeShopOrderCartView view;

    private ArrayList<OrderItem> items;
    private android.content.Context context;
    private LayoutInflater inflater;

    public CartSummaryAdapter(final WeShopOrderCartView view, final Context context, final ArrayList<OrderItem> data) {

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
        // The position doubles as the id, so an id follows its slot in the list and not the item.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup viewGroup) {

        List<?> itemList = this.items;
        OrderItem item = (OrderItem) itemList.get(position);
        CartSummaryHolder holder = null;

        if (convertView == null) {

            holder = new CartSummaryHolder(view);
            convertView = this.inflater.inflate(R.layout.row_orders_subitem, null);
            holder.textView = (TextView) convertView.findViewById(R.id.row_order_subitem_text);
            convertView.setTag(holder);

        } else {
            holder = (CartSummaryHolder) convertView.getTag();
        }

        // The text view is looked up again on every call, even when the holder already has it.
        holder.textView = (TextView) convertView.findViewById(R.id.row_order_subitem_text);

        // Type 1 fills the discount format with threshold then reward, type 3 fills the delivery
        // format with the reward only, and type 0 uses a fixed string. Other types skip setText.
        if(item.type == 1) {
            holder.textView.setText(String.format(view.getResources().getString(R.string.submit_order_discount_amount), new Object[]{item.threshold.value, item.reward.value}));
        } else if(item.type == 3){
            holder.textView.setText(String.format(view.getResources().getString(R.string.submit_order_deliver_amount), new Object[]{item.reward.value}));
        } else if(item.type == 0) {
            // Unlike the formatted cases, this string comes from the context's resources instead
            // of the view's.
            holder.textView.setText(context.getResources().getString(R.string.submit_order_total_amount));
        }

        return convertView;

    }

}
