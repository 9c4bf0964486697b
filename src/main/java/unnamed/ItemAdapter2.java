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
import cn.ralrotra.client3368379.main;

import java.util.ArrayList;

/**
 * Binds action items to rows. A view is reused only when its tag is an ItemHolder; otherwise a
 * fresh row is inflated.
 */
public final class ItemAdapter2 extends BaseAdapter
{
  final main activity;
  Context context;
  private ArrayList<?> items;
  private LayoutInflater inflater;

  public ItemAdapter2(main parammain, Context paramContext, ArrayList<?> paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    ItemHolder localItemHolder;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ItemHolder)))
    {
      localItemHolder = (ItemHolder)paramView.getTag();
    }
    else
    {
      localItemHolder = new ItemHolder(this);
      paramView = this.inflater.inflate(2130903050, null);
      paramView.findViewById(2131361833);
      localItemHolder.icon = ((ImageView)paramView.findViewById(2131361831));
      localItemHolder.title = ((TextView)paramView.findViewById(2131361832));
      localItemHolder.badge = ((TextView)paramView.findViewById(2131361834));
      paramView.setTag(localItemHolder);
    }
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    // pick the icon size that matches the screen density
    String str = localActionItem.iconUrl;
    // Exact float checks map densities 0.75, 1.0, 1.5 and 2.0 to 48x48, 64x64, 96x96 and 128x128.
    // Any other density, e.g. 3.0, falls back to 64x64. A URL without "32x32" is used unchanged.
    if (localDisplayMetrics.density == 0.75D)
      str = str.replace("32x32", "48x48");
    else if (localDisplayMetrics.density == 1.0D)
      str = str.replace("32x32", "64x64");
    else if (localDisplayMetrics.density == 1.5D)
      str = str.replace("32x32", "96x96");
    else if (localDisplayMetrics.density == 2.0D)
      str = str.replace("32x32", "128x128");
    else
      str = str.replace("32x32", "64x64");
    localItemHolder.title.setText(localActionItem.title);
    // For every template except 26, the last position becomes an options entry that opens the
    // option list. Its item's own icon, title and action are never shown.
    if (MyApplication.templateId != 26)
    {
      if (paramInt != this.items.size() - 1)
      {
        this.activity.imageLoader.loadImage(this.context, ApiClient.resolveImageUrl(this.context, str, 0, 0), localItemHolder.icon, null, 0, 0, null, 0);
        paramView.setOnClickListener(new ItemOpenClickListener(this, localActionItem));
      }
      else
      {
        localItemHolder.icon.setImageResource(2130837619);
        localItemHolder.title.setText(this.activity.getResources().getString(2131165242));
        paramView.setOnClickListener(new OptionClickListener(this));
      }
    }
    else
    {
      this.activity.imageLoader.loadImage(this.context, ApiClient.resolveImageUrl(this.context, str, 0, 0), localItemHolder.icon, null, 0, 0, null, 0);
      // The badge shows only for type code 250, with badges enabled and a positive unread count.
      // Otherwise it is hidden, so a reused row drops an old badge.
      if ((main.isBadgeEnabled(this.activity)) && (localActionItem.type == 250) && (MyApplication.cartCount > 0))
      {
        localItemHolder.badge.setVisibility(0);
        localItemHolder.badge.setText("" + MyApplication.cartCount);
      }
      else
      {
        localItemHolder.badge.setVisibility(8);
      }
      paramView.setOnClickListener(new ActionClickListener2(this, localActionItem));
    }
    return paramView;
  }
}
