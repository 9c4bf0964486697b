/*
 * Handles a tap on a pay-list row by starting PayListTask with the activity's tid and the row's
 * payType. Type 1 runs only after NetworkChecker passes, and type 2 first shows a progress dialog
 * stored on PaylistActivity. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client3368379.PaylistActivity;
import cn.ralrotra.client3368379.R;

final class PayListClickListener implements View.OnClickListener {
	
	private PayListAdapter adapter;
	private int position;
	
	PayListClickListener(PayListAdapter context, int position) {
		adapter = context;
		this.position = position;
	}
	
	public final void onClick(View arg0) {
		// The option is read from the adapter's list at tap time, not when the row was built.
		switch(((PayListOption)adapter.items.get(position)).payType){
		case 1:
			if (new NetworkChecker(adapter.activity).check()) {			
				new PayListTask(adapter.activity,adapter.activity.tid, adapter.context, ((PayListOption)adapter.items.get(position)).payType).execute();
			}
			break;
		case 2:
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.paydata_wip)));
			new PayListTask(adapter.activity,adapter.activity.tid, adapter.context, ((PayListOption)adapter.items.get(position)).payType).execute();
			break;
		}
	}
}
