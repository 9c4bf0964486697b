/*
 * Inflates the module_text layout and keeps the FrameTextView it contains in a public field; the
 * page layout argument goes unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.FrameTextView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class TextLayoutAlt extends LinearLayout
{
    public FrameTextView text;

    public TextLayoutAlt(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_text, this);
        text = (FrameTextView)findViewById(R.id.module_text);
    }
}
