/*
 * Inflates module_roller into this LinearLayout and exposes its MyRoller as a public field; the
 * page layout argument goes unused.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;
import cn.ralrotra.client3368379.component.MyRoller;

public final class RollerLayout extends LinearLayout
{
    public MyRoller roller;

    public RollerLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_roller, this);
        roller = (MyRoller)findViewById(R.id.module_roller);
    }
}
