/*
 * Closes the argue screen by finishing the activity when the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.WeShopArgueActivity;

public final class WeShopArgueBackListener implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public WeShopArgueBackListener(WeShopArgueActivity weShopOrderArgueActivity)
	{
		this.activity = weShopOrderArgueActivity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
