/*
 * Turns a list of ModuleItem entries into grid cells, each an image sized from the column count
 * and aspect ratio, with an optional HTML title. The constructor computes the cell width and
 * height once; getView inflates a cell, sizing its image and setting title visibility by mode, and
 * chooses an image source on every call. getItemWidth lets the caller match the grid's columns to
 * the computed width.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    private ModulePageLayout layout;
    /**
     * Modes 0, 1 and 3 show a title unless style.hideTitle is set and mode 2 never does; other
     * values leave the visibility from the layout file.
     */
    private int mode = 0;
    private ModuleStyle style;
    private int itemWidth;
    private int itemHeight;
    private Context context;

    public GridItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int mode, ModuleStyle style)
    {
        super();
        layout = pageLayout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.style = style;
        // Zero or negative columns count as one column; e.g. a content width of 720 with 3 columns
        // gives cells 240 wide.
        if(style.columns > 0)
            itemWidth = ModulePageLayout.getContentWidth(pageLayout) / style.columns;
        else
            itemWidth = ModulePageLayout.getContentWidth(pageLayout);
        // For a 240 width: 0 and 5 give 148 (240000 / 1618 rounded down), 1 gives 240, 3 gives
        // 120, 4 gives 135, 6 gives 40, 7 gives 80, and 2 or any other value gives 180.
        switch(style.aspectRatio)
        {
        case 0: // '\0'
        case 5: // '\005'
            itemHeight = itemWidth * 1000 / 1618;
            break;

        case 1: // '\001'
            itemHeight = itemWidth;
            break;

        case 2: // '\002'
        default:
            itemHeight = (itemWidth * 3) / 4;
            break;

        case 3: // '\003'
            itemHeight = itemWidth / 2;
            break;

        case 4: // '\004'
            itemHeight = (itemWidth * 9) / 16;
            break;

        case 6: // '\006'
            itemHeight = itemWidth / 6;
            break;

        case 7: // '\007'
            itemHeight = itemWidth / 3;
            break;
        }
        this.mode = mode;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final int getItemWidth()
    {
        return itemWidth;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        GridItemHolder griditemholder = null;
        // Stays empty when no source is found, which selects the default-image branch below.
        String s = "";
        ModuleItem moduleitem = (ModuleItem)items.get(i);
        // Only null is checked here, so a recycled view must carry a GridItemHolder tag.
        if(view == null)
        {
            griditemholder = new GridItemHolder(this, (byte) 0);
            view = inflater.inflate(R.layout.module_griditem, null);
            griditemholder.image = (ImageView)view.findViewById(R.id.module_griditem_image);
            // The image size is set only at inflation, which holds because width and height never
            // change after construction.
            griditemholder.image.getLayoutParams().width = itemWidth;
            griditemholder.image.getLayoutParams().height = itemHeight;
            griditemholder.title = (TextView)view.findViewById(R.id.module_item_title);
            switch(mode)
            {
            case 0: // '\0'
            case 1: // '\001'
            case 3: // '\003'
                if(style.hideTitle)
                {
                    griditemholder.title.setVisibility(View.GONE);
                    break;
                }
                griditemholder.title.setVisibility(View.VISIBLE);
                griditemholder.title.getLayoutParams().width = itemWidth;
                break;

            case 2: // '\002'
                griditemholder.title.setVisibility(View.GONE);
                break;
            }
            view.setTag(griditemholder);
        } else
        {
            griditemholder = (GridItemHolder)view.getTag();
        }
        // Items without their own image fall back to the linked target's image
        if(moduleitem.link.type == 2 && moduleitem.link.target != null && moduleitem.imageUrl.equals(""))
        {
            // A non-null cover wins even when its URL is empty, so the icon is tried only without
            // a cover. If nothing is found, the default image shows.
            if(moduleitem.link.target.cover != null)
            {
                if(!moduleitem.link.target.cover.coverUrl.equals(""))
                    s = moduleitem.link.target.cover.coverUrl;
            } else
            if(!moduleitem.link.target.iconUrl.equals(""))
                s = moduleitem.link.target.iconUrl;
        } else
        {
            // The item's own image is used whenever the link is not type 2, the target is null or
            // imageUrl is nonempty.
            s = moduleitem.imageUrl;
        }
        // The URL is resolved and loaded with both cell dimensions, unlike the list adapters which
        // pass height 0.
        if(!s.equals(""))
            ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.resolveImageUrl(context, s, itemWidth, itemHeight), griditemholder.image, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
        else
            // The default image replaces a recycled cell's picture, and a load still pending for
            // that cell is dropped.
            ModulePageLayout.getImageLoader(layout).loadImage(context, "", griditemholder.image, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
        // Title text is bound per call only for modes 0 and 1; title must be non-null, and an
        // empty title hides the view.
        if(mode <= 1 && !style.hideTitle)
            if(!moduleitem.title.equals(""))
            {
                griditemholder.title.setVisibility(View.VISIBLE);
                griditemholder.title.setText(Html.fromHtml(moduleitem.title));
            } else
            {
                griditemholder.title.setVisibility(View.GONE);
            }
        return view;
    }
}
