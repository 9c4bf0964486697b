package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.component.ModulePageLayout;

/**
 * Records in the page's per-gallery list whether this gallery is currently being touched.
 */
final class GalleryTouchListener
    implements android.view.View.OnTouchListener
{
    private GalleryLayout owner;

    GalleryTouchListener(GalleryLayout gallerylayout, ModulePageLayout modulepagelayout)
    {
        super();
        owner = gallerylayout;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Mark the gallery as touched while a finger is down or moving
        if(motionevent.getAction() == 0 || motionevent.getAction() == 2)
            ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.index, Boolean.valueOf(true));
        else
        if(motionevent.getAction() == 1 || motionevent.getAction() == 3)
            ModulePageLayout.getGalleryTouchStates(owner.layout).set(owner.index, Boolean.valueOf(false));
        // Returning false leaves the event to the gallery so scrolling still works. Up and cancel
        // clear the flag; other actions leave it unchanged.
        return false;
    }
}
