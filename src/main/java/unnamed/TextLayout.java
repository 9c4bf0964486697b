package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.component.FrameTextView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

/**
 * Inflates the shared text cell layout into itself and exposes the framed text view.
 */
public final class TextLayout extends LinearLayout
{
    public FrameTextView text;

    public TextLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, 0x7f03004f, this);
        text = (FrameTextView)findViewById(0x7f0a0135);
    }
}
