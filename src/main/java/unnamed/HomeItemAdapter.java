/*
 * Feeds main's home grid with one cell per ActionItem, reusing inflated cells through an
 * ItemHolder kept in each view's tag. Each cell's icon URL has its 32x32 size swapped for one that
 * fits the screen density, and the icon is loaded through the activity's image loader. Outside
 * template 26 the last cell becomes a fixed options cell. In template 26 every cell opens its own
 * action, and a type-250 item shows the cart count as a badge when badges are enabled and the
 * count is above zero.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.MyApplication;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

import java.util.ArrayList;

public final class HomeItemAdapter extends BaseAdapter
{
  final main activity;
  Context context;
  private ArrayList<?> items;
  private LayoutInflater inflater;

  public HomeItemAdapter(main activity, Context context, ArrayList<?> items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    ItemHolder holder;
    // A recycled view is reused only if its tag is an ItemHolder; otherwise a fresh griditem
    // layout is inflated and given a new holder.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ItemHolder)))
    {
      holder = (ItemHolder)view.getTag();
    }
    else
    {
      holder = new ItemHolder(this);
      view = this.inflater.inflate(R.layout.griditem, null);
      view.findViewById(R.id.griditem_frame);
      holder.icon = ((ImageView)view.findViewById(R.id.griditem_icon));
      holder.title = ((TextView)view.findViewById(R.id.griditem_title));
      holder.badge = ((TextView)view.findViewById(R.id.griditem_badge));
      view.setTag(holder);
    }
    DisplayMetrics metrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // pick the icon size that matches the screen density
    String iconUrl = item.iconUrl;
    // Densities are compared exactly, so only 0.75, 1.0, 1.5 and 2.0 get their own size; density
    // 3.0, for example, falls to the last branch and gets 64x64. A URL without "32x32" stays
    // unchanged.
    if (metrics.density == 0.75D)
      iconUrl = iconUrl.replace("32x32", "48x48");
    else if (metrics.density == 1.0D)
      iconUrl = iconUrl.replace("32x32", "64x64");
    else if (metrics.density == 1.5D)
      iconUrl = iconUrl.replace("32x32", "96x96");
    else if (metrics.density == 2.0D)
      iconUrl = iconUrl.replace("32x32", "128x128");
    else
      iconUrl = iconUrl.replace("32x32", "64x64");
    holder.title.setText(item.title);
    if (MyApplication.templateId != 26)
    {
      // At the last position the item's title and icon are overwritten by the options entry, and a
      // tap opens the options instead of the item.
      if (position != this.items.size() - 1)
      {
        this.activity.imageLoader.loadImage(this.context, ApiClient.resolveImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
        view.setOnClickListener(new ItemOpenClickListener(this, item));
      }
      else
      {
        holder.icon.setImageResource(R.drawable.icon_options);
        holder.title.setText(this.activity.getResources().getString(R.string.options));
        view.setOnClickListener(new OptionClickListener(this));
      }
    }
    else
    {
      this.activity.imageLoader.loadImage(this.context, ApiClient.resolveImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
      // The else branch hides the badge explicitly because a recycled cell may still show one set
      // for another item.
      if ((main.isBadgeEnabled(this.activity)) && (item.type == 250) && (MyApplication.cartCount > 0))
      {
        holder.badge.setVisibility(View.VISIBLE);
        holder.badge.setText("" + MyApplication.cartCount);
      }
      else
      {
        holder.badge.setVisibility(View.GONE);
      }
      view.setOnClickListener(new HomeActionClickListener(this, item));
    }
    return view;
  }
}
