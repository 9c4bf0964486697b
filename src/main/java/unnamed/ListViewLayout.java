/*
 * Inflates the module_list layout and keeps the MyListView it contains in a public field; the
 * ModulePageLayout argument is not read.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;
import cn.ralrotra.client3368379.component.MyListView;

public final class ListViewLayout extends LinearLayout
{
    public MyListView list;

    public ListViewLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_list, this);
        list = (MyListView)findViewById(R.id.module_list);
    }
}
