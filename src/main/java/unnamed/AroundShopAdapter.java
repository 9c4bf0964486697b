/*
 * Builds the rows of the around-shops list from ShopDetail entries in a list shared with
 * WeShopAroundView, which fetches append to and search or category changes clear. Rows are built
 * in createItemView, the hook overridden from BaseShopAdapter. A recycled row keeps its
 * AroundShopViewHolder in its tag, so the five child views are looked up once per inflated row.
 * Each bind loads the logo through the activity's image loader at 70 by 70 and sets the name,
 * hours, address and discount label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.RoundImageView;
import cn.ralrotra.client3368379.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseShopAdapter {
	private WeShopAroundView view;
	private BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Replaced by the constructor's list, which is also passed to BaseShopAdapter.
	 */
	private ArrayList items = new ArrayList();
	
    @Override
    public final Object getItem(int i) {
        return (ShopDetail) items.get(i);
    }

    /**
     * The ListView argument is not kept, and the shop adapter data goes only to the base class.
     */
    AroundShopAdapter(WeShopAroundView weshoparoundview, BaseActivity baseactivity, ShopAdapterData shopadapterdata, ArrayList arraylist, ListView listview) {
        super(baseactivity, shopadapterdata, arraylist);
        view = weshoparoundview;
        activity = baseactivity;
        items = arraylist;
        // The inflater is used only when createItemView has no reusable row.
        inflater = (LayoutInflater) baseactivity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // A row's position doubles as its id.
        return (long) i;
    }

    @Override
    protected final View createItemView(int i, View view, ViewGroup viewgroup) {
        AroundShopViewHolder aroundshopviewholder;
        // A row is reused only when its tag is a shop holder; any other tag inflates a new row.
        if (view != null && view.getTag() != null && (view.getTag() instanceof AroundShopViewHolder)) {
            aroundshopviewholder = (AroundShopViewHolder) view.getTag();
        } else {
            // The row is inflated with a null parent and returned for the list to attach.
            view = inflater.inflate(R.layout.weshop_around_item, null);
            aroundshopviewholder = new AroundShopViewHolder(this.view);
            aroundshopviewholder.avatar = (RoundImageView) view.findViewById(R.id.around_shop_logo);
            aroundshopviewholder.discountText = (TextView) view.findViewById(R.id.around_shop_discount);
            aroundshopviewholder.nameText = (TextView) view.findViewById(R.id.around_shop_name);
            aroundshopviewholder.hoursText = (TextView) view.findViewById(R.id.around_shop_hours);
            aroundshopviewholder.addressText = (TextView) view.findViewById(R.id.around_shop_address);
            view.setTag(aroundshopviewholder);
        }
        // A null entry leaves every child of the row as it was. For a non-null entry, imageUrl,
        // name, businessHours and address must be non-null because equals is called on each.
        ShopDetail shopdetail = (ShopDetail) items.get(i);
        if (shopdetail != null) {
            // Empty strings blank the view, so a recycled row shows none of the previous shop's
            // image, name or address.
            if (!shopdetail.imageUrl.equals("")) {
                // resolveImageUrl gets the same 70 by 70 size that is passed to loadImage, and
                // activity.defaultImage is passed in both branches.
                activity.imageLoader.loadImage((Context) activity, ApiClient.resolveImageUrl(activity, shopdetail.imageUrl, 70, 70), (ImageView)aroundshopviewholder.avatar, activity.defaultImage, 70, 70, "", 0);
            } else {
                activity.imageLoader.loadImage((Context) activity, "", (ImageView)aroundshopviewholder.avatar, activity.defaultImage, 70, 70, "", 0);
            }
            if (!shopdetail.name.equals("")) {
                aroundshopviewholder.nameText.setText(shopdetail.name);
            } else {
                aroundshopviewholder.nameText.setText("");
            }
            if (!shopdetail.businessHours.equals("")) {
            	// Hours always carry a fixed label prefix; an empty value shows the label with a
            	// fixed placeholder instead.
            	aroundshopviewholder.hoursText.setText((new StringBuilder()).append("营业时间: ").append(shopdetail.businessHours).toString());
            } else {
            	aroundshopviewholder.hoursText.setText((new StringBuilder()).append("营业时间: ").append("暂无").toString());
            }
            if (!shopdetail.address.equals("")) {
            	aroundshopviewholder.addressText.setText(shopdetail.address);
            } else {
            	aroundshopviewholder.addressText.setText("");
            }
            // Only discount type 1 shows the "折" label (0 is VISIBLE). Any other type hides the
            // label but keeps its space (4 is INVISIBLE).
            switch (shopdetail.discountType) {
            	case 1:
            		aroundshopviewholder.discountText.setVisibility(View.VISIBLE);
            		aroundshopviewholder.discountText.setText("折");
            		// Only case 1 sets the text and color. The default branch changes only
            		// visibility, so a recycled row keeps its old label hidden beneath it.
            		aroundshopviewholder.discountText.setBackgroundColor(this.view.getResources().getColor(R.color.weshop_btn_green));
            		break;
                default:
                	aroundshopviewholder.discountText.setVisibility(View.INVISIBLE);
                	break;
            }
               
        }
        return view;
    }
}
