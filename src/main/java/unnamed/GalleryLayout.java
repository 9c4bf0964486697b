/*
 * Wraps a MyGallery from module_gallery with its point page indicator shown and its bar container
 * hidden. The constructor appends an entry to each of two lists on the ModulePageLayout, a touch
 * flag starting false and an enabled flag starting true, and keeps the slot as index.
 * GalleryTouchListener writes the touch flag in that slot as fingers go down and up, and setPage
 * forwards the current page to the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;
import cn.ralrotra.client3368379.component.MyGallery;
import cn.ralrotra.client3368379.component.PointPageView;

public final class GalleryLayout extends LinearLayout
{
    public MyGallery gallery;
    private RelativeLayout container;
    public PointPageView pageIndicator;
    final ModulePageLayout layout;
    /**
     * Slot of this gallery in both ModulePageLayout lists.
     */
    int index;
    boolean enabled;

    public GalleryLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        enabled = true;
        layout = modulepagelayout;
        inflate(context, R.layout.module_gallery, this);
        gallery = (MyGallery)findViewById(R.id.module_gallery);
        container = (RelativeLayout)findViewById(R.id.module_gallery_bar);
        pageIndicator = (PointPageView)findViewById(R.id.module_gallery_points);
        pageIndicator.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        gallery.setSpacing(-1);
        ModulePageLayout.getGalleryTouchStates(modulepagelayout).add(Boolean.valueOf(false));
        ModulePageLayout.getGalleryEnabledStates(modulepagelayout).add(Boolean.valueOf(true));
        // Size minus one after the append is the slot just added, e.g. the third gallery built
        // gets 2; this holds only while both lists grow together and no entry is removed.
        index = ModulePageLayout.getGalleryTouchStates(modulepagelayout).size() - 1;
        gallery.setOnTouchListener(new GalleryTouchListener(this, modulepagelayout));
    }

    public final void setPage(int i)
    {
        pageIndicator.setPageIndex(i);
    }
}
