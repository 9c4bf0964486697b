/*
 * Handles a tap on a payment row by starting PayOrderTask with the activity's tids, tid and the
 * row's payType. PayOrderTask later dismisses the progress dialog stored here. Type 1 runs only
 * when NetworkChecker passes and shows no dialog, and types 2 to 4 show a dialog first. Type 5
 * needs the user to be logged in.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

final class PayOptionClickListener implements View.OnClickListener {
	
	private PayOptionAdapter adapter;
	private int position;
	
	PayOptionClickListener(PayOptionAdapter context, int position) {
		adapter = context;
		this.position = position;
	}
	
	public final void onClick(View arg0) {
		// Types outside 1 to 5 do nothing.
		switch(((PayOption)adapter.items.get(position)).payType){
		case 1:
			if (new NetworkChecker(adapter.activity).check()) {			
				new PayOrderTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity),WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayOption)adapter.items.get(position)).payType).execute();
			}
			break;
		case 2:
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paydata_wip)));
			new PayOrderTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity),WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayOption)adapter.items.get(position)).payType).execute();
			break;
		case 3:
			// Types 3 and 4 show the card-loading text instead of the generic paying text.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.creditcard_load_wip)));
			new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity),WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayOption)adapter.items.get(position)).payType).execute();
			break;
		case 4:	
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.creditcard_load_wip)));
			new PayOrderTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity),WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayOption)adapter.items.get(position)).payType).execute();
		break;
		case 5: //社保卡
			WeShopPayActivity.setProgressDialog(adapter.activity, WeShopPayActivity.showProgressDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.socialmedicalcard_load_wip))); 
			// Without a login no order request is sent, and promptLogin on the activity is called
			// instead.
			if (WeShopPayActivity.isLoggedIn(adapter.activity)) {
				WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paydata_wip)));
				new PayOrderTask(adapter.activity,WeShopPayActivity.getTids(adapter.activity),WeShopPayActivity.getTid(adapter.activity), adapter.context, ((PayOption)adapter.items.get(position)).payType).execute();
			}
			else {
				adapter.activity.promptLogin();
			}
			break;
		}
	}
}
