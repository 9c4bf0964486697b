/*
 * List adapter for the image viewer's menu: each ActionItem becomes a row with an icon and a
 * title, and the item's type chooses what the row shows and does. Rows are recycled through a
 * ShareItemHolder kept as the view tag. Type 100 opens the main screen through
 * OpenMainClickListener, and type 105 submits the current image through ItemClickListener. Any
 * other type leaves the row's icon, title and click listener as they were.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.ImageViewerActivity;
import cn.ralrotra.client3368379.R;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater layoutInflater;

    public ItemAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // Ids are simply list positions.
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        ShareItemHolder holder;
        ItemAdapter itemAdapter = this;
        // A row is reused only when its tag is a ShareItemHolder; a null view or any other tag
        // gets a freshly inflated row with a new holder.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ShareItemHolder)) {
            holder = new ShareItemHolder(itemAdapter);
            View inflate = itemAdapter.layoutInflater.inflate(R.layout.viewer_menu_item, null);
            holder.icon = (ImageView) inflate.findViewById(R.id.viewer_menu_icon);
            holder.title = (TextView) inflate.findViewById(R.id.item_text);
            inflate.setTag(holder);
            view = inflate;
        } else {
            holder = (ShareItemHolder) view.getTag();
        }
        // A new listener is set on each bind, so for types 100 and 105 the row's click always
        // matches the item now at this position.
        switch (((ActionItem) itemAdapter.items.get(i)).type) {
            case 100:
                holder.icon.setBackgroundDrawable(itemAdapter.activity.getResources().getDrawable(R.drawable.ic_public_home_dark));
                holder.title.setText(itemAdapter.activity.getResources().getString(R.string.publichome));
                view.setOnClickListener(new OpenMainClickListener(itemAdapter));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(itemAdapter.activity.getResources().getDrawable(R.drawable.ic_menu_submit));
                holder.title.setText(itemAdapter.activity.getResources().getString(R.string.submit_image));
                view.setOnClickListener(new ItemClickListener(itemAdapter));
                break;
            default:
                break;
        }
        return view;
    }
}
