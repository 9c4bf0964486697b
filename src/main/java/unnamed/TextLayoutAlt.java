package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.component.FrameTextView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

/**
 * Inflates the same text cell layout as the text layout and exposes its framed text view.
 */
public final class TextLayoutAlt extends LinearLayout
{
    public FrameTextView text;

    public TextLayoutAlt(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, 0x7f03004f, this);
        text = (FrameTextView)findViewById(0x7f0a0135);
    }
}
