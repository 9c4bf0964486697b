/*
 * Binds a mixed list of cart rows: an entry with a null name is drawn as a group header with
 * promotion, gift, remark and tag areas, and an entry with a name is drawn as an item row with
 * name, price and an editable quantity. Group rows read the owning view's shared groupInfos and
 * promotions maps by the entry's groupId, and each selected promotion found is reported back to
 * the view through setPromotionId. Item rows get a new touch listener and text watcher on each
 * bind, and selectedPosition picks which quantity field takes focus after a redraw.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartAdapter extends BaseAdapter {

    /**
     * Owning view; CartDetailClickListener also reads its group maps through this field.
     */
    final WeShopOrderCartView view;
    private ArrayList<CartItem> items;
    private BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * Position of the quantity field that should take focus on bind; -1 means none. getView only
     * reads it.
     */
    int selectedPosition = -1;

    public OrderCartAdapter(final WeShopOrderCartView view, final ArrayList<CartItem> data, final BaseActivity activity) {

        super();

        this.items = new ArrayList<CartItem>();
        this.view = view;
        this.activity = activity;
        // The caller's list is kept by reference and replaces the empty list made just above.
        this.items = data;
        this.inflater = LayoutInflater.from(this.activity);

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View viewWrapper, final ViewGroup parent) {

        View pItemBase = null;
        CartItemHolder holder = null;

        if (viewWrapper == null) {

            // A null name selects the group header layout.
            if (this.items.get(position).name == null || this.equals(this.items.get(position).name)) {

                holder = new CartItemHolder(view);
                // Inflated without a parent, so the root's layout parameters are not resolved
                // against the list.
                viewWrapper = pItemBase = this.inflater.inflate(R.layout.row_shoping_cart_group1, null);

                holder.titleView = (TextView) pItemBase.findViewById(R.id.row_cart_group_title);
                holder.countView = (TextView) pItemBase.findViewById(R.id.row_cart_group_count);
                holder.subtitleView = (TextView) pItemBase.findViewById(R.id.row_cart_group_subtitle);
                holder.discountView = (TextView) pItemBase.findViewById(R.id.row_cart_group_discount);
                pItemBase.findViewById(R.id.row_cart_group_descr);
                pItemBase.findViewById(R.id.row_cart_group_descr_after);
                holder.tagView = (TextView) pItemBase.findViewById(R.id.row_cart_group_tag);
                holder.remarkView = (TextView) pItemBase.findViewById(R.id.row_cart_group_remark);

                // Only the group layout has the promotion, gift and expand areas, so only group
                // holders have these fields set.
                holder.promoLayout = (LinearLayout) pItemBase.findViewById(R.id.row_cart_group_promotion);
                holder.giftLayout = (RelativeLayout) pItemBase.findViewById(R.id.row_cart_item_gift);
                holder.expandLayout = (RelativeLayout) pItemBase.findViewById(R.id.row_cart_item_expand);
                holder.actionView = (TextView) pItemBase.findViewById(R.id.row_cart_item_action);
                holder.expandTitle = (TextView) pItemBase.findViewById(R.id.row_cart_item_title);

                viewWrapper.setTag(holder);

            } else {

                holder = new CartItemHolder(view);
                // The item layout sets just name, price and quantity, leaving the group fields of
                // this holder null.
                viewWrapper = pItemBase = this.inflater.inflate(R.layout.row_shopping_cart_item, null);

                holder.nameView = (TextView) pItemBase.findViewById(R.id.row_cart_item_name);
                holder.priceView = (TextView) pItemBase.findViewById(R.id.row_cart_item_price);
                holder.quantityEdit = (EditText) pItemBase.findViewById(R.id.row_cart_item_quantity);

                viewWrapper.setTag(holder);


            }

        } else {

            // A recycled row may have been built for the other row kind, which the null checks
            // below detect.
            holder = (CartItemHolder) viewWrapper.getTag();

            // the recycled row may have the other layout; inflate the matching one
            if (this.items.get(position).name != null) {
                // A null nameView means the recycled row was a group header, so a fresh item row
                // and holder replace it.
                if (holder.nameView == null) {
                    holder = new CartItemHolder(view);
                    viewWrapper = pItemBase = this.inflater.inflate(R.layout.row_shopping_cart_item, null);

                    holder.nameView = (TextView) pItemBase.findViewById(R.id.row_cart_item_name);
                    holder.priceView = (TextView) pItemBase.findViewById(R.id.row_cart_item_price);
                    holder.quantityEdit = (EditText) pItemBase.findViewById(R.id.row_cart_item_quantity);

                    viewWrapper.setTag(holder);
                }
            } else if (this.items.get(position).name == null) {
                // A null titleView means the recycled row was an item row, so a fresh group row
                // and holder replace it.
                if (holder.titleView == null) {
                    holder = new CartItemHolder(view);
                    viewWrapper = pItemBase = this.inflater.inflate(R.layout.row_shoping_cart_group1, null);

                    holder.titleView = (TextView) pItemBase.findViewById(R.id.row_cart_group_title);
                    holder.countView = (TextView) pItemBase.findViewById(R.id.row_cart_group_count);
                    holder.subtitleView = (TextView) pItemBase.findViewById(R.id.row_cart_group_subtitle);
                    holder.discountView = (TextView) pItemBase.findViewById(R.id.row_cart_group_discount);
                    pItemBase.findViewById(R.id.row_cart_group_descr);
                    pItemBase.findViewById(R.id.row_cart_group_descr_after);
                    holder.tagView = (TextView) pItemBase.findViewById(R.id.row_cart_group_tag);
                    holder.remarkView = (TextView) pItemBase.findViewById(R.id.row_cart_group_remark);

                    holder.promoLayout = (LinearLayout) pItemBase.findViewById(R.id.row_cart_group_promotion);
                    holder.giftLayout = (RelativeLayout) pItemBase.findViewById(R.id.row_cart_item_gift);
                    holder.expandLayout = (RelativeLayout) pItemBase.findViewById(R.id.row_cart_item_expand);
                    holder.actionView = (TextView) pItemBase.findViewById(R.id.row_cart_item_action);
                    holder.expandTitle = (TextView) pItemBase.findViewById(R.id.row_cart_item_title);

                    viewWrapper.setTag(holder);
                }
            }

        }

        CartItem item = this.items.get(position);
        // Needed because pItemBase stays null when a recycled row is reused without inflating.
        pItemBase = viewWrapper;

        if (this.items.get(position).name == null || this.equals(this.items.get(position).name)) {

            holder.titleView.setText(item.title);
            // Example: a count of 3 shows "3", then the count string, then two spaces.
            holder.countView.setText(item.count + activity.getResources().getString(R.string.submit_order_count) + "  ");
            holder.subtitleView.setText(item.subtitle);
            holder.discountView.setText(item.discount.getLabel());

            // Set when any selected promotion is found; if none is, the action text falls back
            // below.
            boolean order = false;

            if (item.hasPromotion) {

                holder.expandLayout.setVisibility(View.VISIBLE);
                // Uses the first group info's name, so the group's info list must be non-empty
                // whenever hasPromotion is set.
                holder.expandTitle.setText(view.groupInfos.get(item.groupId).get(0).name);
                holder.promoLayout.setVisibility(View.VISIBLE);

                // The group's promotion list must exist in the map, or size() throws.
                if (view.promotions.get(item.groupId).size() > 0) {

                    holder.giftLayout.setVisibility(View.VISIBLE);

                    // Every selected promotion rewrites the action text and promotion id, so with
                    // several selected the last one in the list wins.
                    for(int i = 0; i < view.promotions.get(item.groupId).size(); i++) {

                        OrderItem orderItem = view.promotions.get(item.groupId).get(i);

                        if(orderItem.selected) {

                            switch(orderItem.type) {

                                // Type 0 shows the all-activities label, fills the promo layout
                                // from the group's infos and sets the promotion id to -1.
                                case 0: {

                                    holder.actionView.setText(activity.getResources().getString(R.string.promotion_activity_all));
                                    holder.promoLayout.setVisibility(View.VISIBLE);
                                    view.fillGroupLayout(view.groupInfos.get(item.groupId), holder.promoLayout);
                                    WeShopOrderCartView.setPromotionId(view, -1);
                                    break;

                                }

                                // Type 1 hides the promo layout and shows the reward value
                                // followed by the gift suffix, e.g. reward "10" gives "10" plus
                                // that string; the promotion id becomes this item's id.
                                case 1: {

                                    holder.promoLayout.setVisibility(View.GONE);
                                    holder.actionView.setText(orderItem.reward.value + activity.getResources().getString(R.string.submit_order_file_gift));
                                    WeShopOrderCartView.setPromotionId(view, orderItem.id);
                                    break;

                                }

                                // Type 3 works as type 1 but with the free-delivery suffix.
                                case 3: {

                                    holder.promoLayout.setVisibility(View.GONE);
                                    holder.actionView.setText(orderItem.reward.value + activity.getResources().getString(R.string.submit_order_delivery_amount_free));
                                    WeShopOrderCartView.setPromotionId(view, orderItem.id);
                                    break;

                                }
                            }

                            // Set for any selected item, including types that match no case above.
                            order = true;
                        }
                    }

                } else {
                    holder.giftLayout.setVisibility(View.GONE);
                }

                // With no selected promotion, a group with more than one info shows the
                // all-activities label and fills the promo layout; a group with one or no info
                // shows the ongoing text.
                if (!order) {

                    if (view.groupInfos.get(item.groupId).size() > 1) {
                        holder.actionView.setText(activity.getResources().getString(R.string.promotion_activity_all));
                        view.fillGroupLayout(view.groupInfos.get(item.groupId), holder.promoLayout);
                    } else {
                        holder.actionView.setText(activity.getResources().getString(R.string.submit_order_ongoing));
                    }

                }

            } else {
                // A group without promotions hides all three promotion areas, clearing what a
                // recycled row may show.
                holder.promoLayout.setVisibility(View.GONE);
                holder.expandLayout.setVisibility(View.GONE);
                holder.giftLayout.setVisibility(View.GONE);
            }

            // Attached on every group bind, visible or not; the click opens the dialog for this
            // item's group.
            holder.giftLayout.setOnClickListener(new CartDetailClickListener(this, item));

            // A remarkType of 0 hides the remark; any other value shows item.remark.
            if (item.remarkType == 0) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(item.remark);
            }

            // A tagType of 0 hides the tag; any other value shows item.tag.
            if (item.tagType == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(item.tag);
            }

        } else {

            holder.nameView.setText(item.name);
            // The price follows the currency symbol with two decimals in the default locale, e.g.
            // 12.5 becomes "12.50".
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.view) + String.format("%.2f", item.price));
            // The touch listener gets this bind's position and the watcher this bind's item; the
            // field's tag keeps its one watcher, so a recycled field drops the last bind's.
            holder.quantityEdit.setOnTouchListener(new CartQuantityTouchListener(this, position));
            holder.quantityEdit.removeTextChangedListener((TextWatcher) holder.quantityEdit.getTag());
            holder.quantityEdit.setTag(new CartQuantityWatcher(this, item));
            holder.quantityEdit.addTextChangedListener((TextWatcher) holder.quantityEdit.getTag());
            // Clearing first and then focusing only the selected position keeps a recycled field
            // from holding focus left over from its previous row.
            holder.quantityEdit.clearFocus();

            if (this.selectedPosition != -1 && this.selectedPosition == position) {
                holder.quantityEdit.requestFocus();
            }

        }

        // The row view returned is the reused or newly inflated one, matching the entry's kind.
        return pItemBase;

    }
}
