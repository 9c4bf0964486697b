/*
 * Supplies ShopCategory rows to an AdapterView from a list handed in by the caller, showing each
 * category's name in one text field per row. The adapter keeps the caller's list itself, so
 * changes the caller makes to it show on the next redraw or data change notice. getView reuses a
 * recycled row when its tag holds this adapter's holder, and otherwise inflates a fresh row and
 * stores the holder in its tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundCategoryAdapter extends BaseAdapter {
	private WeShopAroundView view;
	private LayoutInflater inflater;
	/**
	 * The empty list is replaced by the constructor's list, and getCount and getView read that
	 * list.
	 */
	private ArrayList items = new ArrayList();
	
    @Override
    public final Object getItem(int i) {
        return (ShopCategory) items.get(i);
    }

    public AroundCategoryAdapter(WeShopAroundView weshoparoundview, BaseActivity baseactivity, ArrayList arraylist) {
        super();
        view = weshoparoundview;
        items = arraylist;
        // The inflater comes from the activity's system service and is used only when getView has
        // no reusable row.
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
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        AroundCategoryViewHolder aroundcategoryviewholder;
        // A row is reused only when its tag is a category holder; a null or foreign tag falls
        // through to inflating a new row.
        if(view != null && view.getTag() != null && (view.getTag() instanceof AroundCategoryViewHolder))
            aroundcategoryviewholder = (AroundCategoryViewHolder)view.getTag();
        else
        {
            // The row is inflated with a null parent, so it is not attached here; the AdapterView
            // attaches the returned view.
            view = inflater.inflate(R.layout.weshop_around_category_item, null);
            aroundcategoryviewholder = new AroundCategoryViewHolder(this.view);
            aroundcategoryviewholder.titleText = (TextView)view.findViewById(R.id.around_category_name);
            view.setTag(aroundcategoryviewholder);
        }
        // A null entry leaves the row's text unchanged, so a recycled row keeps the name it showed
        // before.
        ShopCategory shopcategory = (ShopCategory)items.get(i);
        if(shopcategory != null)
            aroundcategoryviewholder.titleText.setText(shopcategory.name);
        return view;
    }
}
