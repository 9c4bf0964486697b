/*
 * Inflates module_list into this LinearLayout and exposes its MyListView as a public field; the
 * page layout argument is unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;
import cn.ralrotra.client3368379.component.MyListView;

public final class ListLayout extends LinearLayout
{
    public MyListView list;

    public ListLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_list, this);
        list = (MyListView)findViewById(R.id.module_list);
    }
}
