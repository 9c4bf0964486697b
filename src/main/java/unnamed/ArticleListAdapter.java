/*
 * Turns a list of ModuleItem entries into article rows for a list view, each with an optional
 * square image and HTML-rendered title, summary and info text. The constructor fixes the image
 * edge once from style.iconSize. getView either reuses a row that carries an ArticleHolder tag or
 * inflates and styles a new one, then rebinds the content on every call. Each bound row gets a
 * fresh ArticleTouchListener, which reads this adapter's style and layout fields to rebuild the
 * row background after a press.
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

public final class ArticleListAdapter extends BaseAdapter
{
    /**
     * Raw list whose elements getView casts to ModuleItem, so any other element type throws
     * ClassCastException when its row is bound.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    Context context;
    /**
     * Package-visible together with layout because ArticleTouchListener reads both to repeat the
     * background logic used here.
     */
    ModuleStyle style;
    /**
     * Edge of the square image in pixels, used as both width and height of the image view and as
     * the width passed to the URL resolver and loader.
     */
    private int itemSize;
    final ModulePageLayout layout;

    public ArticleListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleStyle style)
    {
        super();
        layout = pageLayout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.style = style;
        // iconSize 1 gives 32 dp and 2 gives 64 dp; 3, 0 and every other value fall to 96 dp.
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
        ArticleHolder articleholder = null;
        ModuleItem moduleitem = (ModuleItem)items.get(i);
        // A recycled view without a tag is handled like a missing view, so a new row is inflated
        // rather than risking a null holder.
        if(view != null && view.getTag() != null)
        {
            articleholder = (ArticleHolder)view.getTag();
        } else
        {
            view = inflater.inflate(R.layout.module_article, null);
            articleholder = new ArticleHolder(this, (byte) 0);
            articleholder.title = (TextView)view.findViewById(R.id.title);
            articleholder.image = (ImageView)view.findViewById(R.id.module_article_image);
            articleholder.info = (TextView)view.findViewById(R.id.module_article_info);
            articleholder.summary = (TextView)view.findViewById(R.id.module_article_summary);
            // The value returned for the background style becomes the color of all three text
            // views below. Background, text color and divider are set only here, when a row is
            // inflated, and a reused row keeps them.
            int k = ModulePageLayout.applyItemBackground(layout, view, style.itemBackground);
            // Styles 8 and 9 use alternating row colors
            if(style.itemBackground > 7)
                if(style.itemBackground == 8)
                {
                    // Parity picks the color, e.g. position 4 takes stripeColor and position 3
                    // takes stripeAltColor.
                    if(i % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).stripeColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).stripeAltColor);
                } else
                if(style.itemBackground == 9)
                    if(i % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).shadeColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).shadeAltColor);
            articleholder.title.setTextColor(k);
            articleholder.summary.setTextColor(k);
            articleholder.info.setTextColor(k);
            // With divider 0 the divider view is never looked up and the holder's divider stays
            // null; 1 uses dividerColor and any other nonzero value uses dividerAltColor.
            if(style.divider != 0)
            {
                articleholder.divider = view.findViewById(R.id.module_article_divider);
                articleholder.divider.setVisibility(View.VISIBLE);
                if(style.divider == 1)
                    articleholder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).dividerColor);
                else
                    articleholder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).dividerAltColor);
            }
            view.setTag(articleholder);
        }
        // imageUrl is compared without a null check, unlike summary and info, so it must be
        // non-null; an empty URL removes the image from the layout with GONE.
        if(!moduleitem.imageUrl.equals(""))
        {
            articleholder.image.setVisibility(View.VISIBLE);
            // The image view is resized to the square before loading, and the loader gets width
            // itemSize and height 0.
            articleholder.image.getLayoutParams().width = itemSize;
            articleholder.image.getLayoutParams().height = itemSize;
            ModulePageLayout.getImageLoader(layout).loadImage(context, ApiClient.resolveImageUrl(context, moduleitem.imageUrl, itemSize, 0), articleholder.image, ModulePageLayout.getDefaultImage(layout), itemSize, 0, null, 0);
        } else
        {
            articleholder.image.setVisibility(View.GONE);
        }
        articleholder.title.setVisibility(View.VISIBLE);
        articleholder.title.setText(Html.fromHtml(moduleitem.title));
        // Without a summary the title keeps at least two lines so the row keeps some height; with
        // one, that minimum is cleared so a short title takes one line.
        if(moduleitem.summary != null && !moduleitem.summary.equals(""))
        {
            articleholder.title.setMinLines(0);
            articleholder.summary.setText(Html.fromHtml(moduleitem.summary));
            articleholder.summary.setVisibility(View.VISIBLE);
        } else
        {
            articleholder.title.setMinLines(2);
            articleholder.summary.setVisibility(View.GONE);
        }
        if(moduleitem.info != null && !moduleitem.info.equals(""))
        {
            articleholder.info.setText(Html.fromHtml(moduleitem.info));
            articleholder.info.setVisibility(View.VISIBLE);
        } else
        {
            articleholder.info.setVisibility(View.GONE);
        }
        // New listeners are attached on every bind, so a reused row handles the position and item
        // it currently shows.
        view.setClickable(true);
        view.setOnTouchListener(new ArticleTouchListener(this, i));
        view.setOnClickListener(new ArticleClickListener(this, moduleitem));
        return view;
    }
}
