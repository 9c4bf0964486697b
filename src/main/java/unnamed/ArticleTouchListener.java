/*
 * Gives an article row a pressed color when a touch goes down and rebuilds its normal background
 * on any later action other than a move, such as up or cancel. The rebuild copies
 * ArticleListAdapter.getView: an applyItemBackground call, then alternate colors for background
 * styles 8 and 9 chosen by the stored position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;

final class ArticleTouchListener
    implements android.view.View.OnTouchListener
{
    private ArticleListAdapter owner;
    /**
     * Row index captured when the listener was attached; its parity picks between the two
     * alternate colors.
     */
    private int position;

    ArticleTouchListener(ArticleListAdapter articlelistadapter, int i)
    {
        super();
        owner = articlelistadapter;
        position = i;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Highlight while pressed, restore the row background once released
        if(motionevent.getAction() == 0)
            view.setBackgroundColor(view.getResources().getColor(R.color.module_row_pressed));
        else
        if(motionevent.getAction() != 2)
        {
            // For any nonzero style the row is first reset to module_row, then applyItemBackground
            // runs; its returned text color is ignored because text colors were set when the row
            // was inflated.
            if(owner.style.itemBackground != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.module_row));
            ModulePageLayout.applyItemBackground(owner.layout, view, owner.style.itemBackground);
            if(owner.style.itemBackground > 7)
                if(owner.style.itemBackground == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).stripeColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).stripeAltColor);
                } else
                if(owner.style.itemBackground == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).shadeColor);
                    else
                        view.setBackgroundColor(ModulePageLayout.getColorScheme(owner.layout).shadeAltColor);
        }
        // Not consuming the event lets the row's click listener still receive it.
        return false;
    }
}
