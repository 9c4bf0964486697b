package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.WeShopArgueActivity;

public final class WeShopArgueBackListener implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public WeShopArgueBackListener(WeShopArgueActivity paramWeShopOrderArgueActivity)
	{
		this.activity = paramWeShopOrderArgueActivity;
	}

	/**
	 * Back button: finishes without setting a result.
	 */
	@Override
	public final void onClick(View paramView)
	{
		this.activity.finish();
	}
}
