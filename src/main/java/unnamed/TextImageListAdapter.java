/*
 * Turns a list of ModuleItem entries into rows with an optional image, a title and a summary, all
 * shown as plain text rather than HTML. The constructor fixes the image edge from style.iconSize
 * with the same mapping as ArticleListAdapter. getView reuses any view that carries a
 * TextImageHolder tag, then rebinds every field and color on each call, so a recycled row never
 * keeps the previous item's content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageListAdapter extends BaseAdapter
{
    private ArrayList items;
    private LayoutInflater inflater;
    private Context context;
    private ModuleStyle style;
    /**
     * Edge in pixels passed to the URL resolver and loader as width, with height 0; unlike
     * ArticleListAdapter the image view's layout size is not changed here.
     */
    private int itemSize;
    private ModulePageLayout layout;

    public TextImageListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleStyle style)
    {
        super();
        layout = pageLayout;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.style = style;
        // iconSize 1 maps to 32 dp and 2 to 64 dp; 3 and any other value map to 96 dp.
        switch(style.iconSize)
        {
        case 1: // '\001'
            itemSize = DisplayUtil.dpToPx(context, 32F);
            break;

        case 2: // '\002'
            itemSize = DisplayUtil.dpToPx(context, 64F);
            break;

        case 3: // '\003'
        default:
            itemSize = DisplayUtil.dpToPx(context, 96F);
            break;
        }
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

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        TextImageHolder textimageholder = null;
        ModuleItem moduleitem = (ModuleItem)items.get(i);
        // A recycled view without a tag gets a fresh inflation instead of a null holder.
        if(view != null && view.getTag() != null)
        {
            textimageholder = (TextImageHolder)view.getTag();
        } else
        {
            textimageholder = new TextImageHolder(this);
            view = inflater.inflate(R.layout.module_textimage, null);
            textimageholder.title = (TextView)view.findViewById(R.id.module_item_title);
            textimageholder.summary = (TextView)view.findViewById(R.id.module_textimage_summary);
            textimageholder.image = (ImageView)view.findViewById(R.id.module_textimage_image);
            view.setTag(textimageholder);
        }
        // imageUrl is not null-checked, so it must be non-null; an empty URL hides the image with
        // GONE.
        if(!moduleitem.imageUrl.equals(""))
        {
            textimageholder.image.setVisibility(View.VISIBLE);
            ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.resolveImageUrl(context, moduleitem.imageUrl, itemSize, 0), textimageholder.image, ModulePageLayout.getDefaultImage(layout), itemSize, 0, null, 0);
        } else
        {
            textimageholder.image.setVisibility(View.GONE);
        }
        // Null or empty title hides the view; otherwise the raw string is shown, so any markup in
        // it appears as text.
        if(moduleitem.title != null && !moduleitem.title.equals(""))
        {
            textimageholder.title.setVisibility(View.VISIBLE);
            textimageholder.title.setText(moduleitem.title);
            textimageholder.title.setTextColor(style.textColor);
        } else
        {
            textimageholder.title.setVisibility(View.GONE);
        }
        // The summary follows the same rule in subTextColor; colors are set on each bind, so
        // reused rows always take the style's colors.
        if(moduleitem.summary != null && !moduleitem.summary.equals(""))
        {
            textimageholder.summary.setVisibility(View.VISIBLE);
            textimageholder.summary.setText(moduleitem.summary);
            textimageholder.summary.setTextColor(style.subTextColor);
        } else
        {
            textimageholder.summary.setVisibility(View.GONE);
        }
        return view;
    }
}
