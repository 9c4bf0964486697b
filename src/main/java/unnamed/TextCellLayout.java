/*
 * Builds a styled text cell from module_text. flag chooses the secondary variant, style mode 1
 * with subTextColor, against mode 2 with textColor. Size, padding and alignment are then fixed
 * here, and the width is set only when the style asks for columns.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.FrameTextView;
import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class TextCellLayout extends LinearLayout
{
    public FrameTextView text;

    public TextCellLayout(ModulePageLayout modulepagelayout, Context context, ModuleStyle modulestyle, boolean flag)
    {
        super(context);
        inflate(context, R.layout.module_text, this);
        text = (FrameTextView)findViewById(R.id.module_text);
        if(modulestyle.columns > 0 && modulestyle.aspectRatio > 1)
        {
            // Width splits the content less 20 px among the columns, then drops 3 px more, e.g.
            // 720 with 4 columns gives 700 / 4 - 3 = 172; aspectRatio 3 also forces one line.
            text.getLayoutParams().width = (ModulePageLayout.getContentWidth(modulepagelayout) - 20) / modulestyle.columns - 3;
            if(modulestyle.aspectRatio == 3)
                text.setSingleLine(true);
        }
        text.applyStyle(modulestyle, flag ? 1 : 2, ModulePageLayout.getColorScheme(modulepagelayout));
        if(flag)
            text.setTextColor(modulestyle.subTextColor);
        else
            text.setTextColor(modulestyle.textColor);
        // The size is in scaled pixels, the default unit of setTextSize, while the padding is in
        // raw pixels.
        text.setTextSize(15F);
        text.setPadding(10, 10, 10, 10);
        // 1 centers, 2 aligns left and 3 aligns right, each centered vertically; 0 and other
        // values keep the gravity from the layout file.
        switch(modulestyle.textAlign)
        {
        case 1: // '\001'
            text.setGravity(Gravity.CENTER);
            break;

        case 2: // '\002'
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            break;

        case 3: // '\003'
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            break;

        case 0: // '\0'
        default:
            break;
        }
    }
}
