package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3368379.WeShopPayActivity;

public final class WeShopPayConfirmListener implements View.OnClickListener
{
	final WeShopPayActivity activity;

	public WeShopPayConfirmListener(WeShopPayActivity paramWeShopPayActivity)
	{
		this.activity = paramWeShopPayActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Only the positive button acts. The negative button has no listener and just closes the
		// dialog.
		new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new WeShopPayCancelListener(this)).setNegativeButton(2131165222, null).show();
	}
}
