package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.component.FrameImageView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

/**
 * Inflates its layout into itself and exposes the framed image view for callers to fill.
 */
public final class FrameImageLayout extends LinearLayout
{
    public FrameImageView image;

    public FrameImageLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, 0x7f03004b, this);
        image = (FrameImageView)findViewById(0x7f0a0130);
    }
}
