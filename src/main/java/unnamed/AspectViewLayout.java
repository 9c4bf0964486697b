/*
 * Fills this LinearLayout from a layout resource found by name and sizes it to the page content
 * width with a height of five eighths of it, e.g. 800 px wide gives 500 px high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class AspectViewLayout extends LinearLayout
{
    public View view;

    public AspectViewLayout(ModulePageLayout modulepagelayout, Context context, String s)
    {
        super(context);
        // With this layout passed as root, inflate attaches the content and returns this layout
        // itself, so the size below applies to the whole layout.
        view = View.inflate(context, DisplayUtil.getLayoutId(context, s), this);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(modulepagelayout), (ModulePageLayout.getContentWidth(modulepagelayout) * 5) / 8);
        view.setLayoutParams(layoutparams);
    }
}
