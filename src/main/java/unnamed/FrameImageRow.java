/*
 * Inflates the module_image layout and exposes the FrameImageView it contains as a public field;
 * the ModulePageLayout argument is not read.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.FrameImageView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class FrameImageRow extends LinearLayout
{
    public FrameImageView image;

    public FrameImageRow(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_image, this);
        image = (FrameImageView)findViewById(R.id.module_image);
    }
}
