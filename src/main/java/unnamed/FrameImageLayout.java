/*
 * Inflates module_image into this LinearLayout and keeps its FrameImageView in a public field for
 * the caller to load; the page layout argument goes unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.FrameImageView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class FrameImageLayout extends LinearLayout
{
    public FrameImageView image;

    public FrameImageLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_image, this);
        image = (FrameImageView)findViewById(R.id.module_image);
    }
}
