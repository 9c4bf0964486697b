/*
 * Inflates module_edit into this LinearLayout and exposes its input field and label as public
 * fields for the caller to fill; the ModulePageLayout argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.ModulePageLayout;

public final class EditTextLayout extends LinearLayout
{
    public EditText editText;
    public TextView textView;

    public EditTextLayout(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        inflate(context, R.layout.module_edit, this);
        editText = (EditText)findViewById(R.id.module_edit_field);
        textView = (TextView)findViewById(R.id.module_edit_label);
    }
}
