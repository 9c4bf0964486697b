/*
 * Asks the server for a payment order in the background, then routes the response by payType on
 * the UI thread. The background step builds the WsOrderPay URL, stores the parsed PayResponse on
 * WeShopPayActivity, and reports failure when the call throws or the result is unsuccessful. On
 * success, type 1 goes to OrderQueryer and type 2 is checked by result code with a retry-or-cancel
 * dialog. Types 3 and 4 launch an action of type 10, and type 5 starts the Initialize activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class PayOrderTask extends AsyncTask<Void, Void, Boolean> {

	/**
	 * Passed into the query string as TID, with tids as TIDs.
	 */
	private long tid;
	private String tids;
	private Context context;
	private int payType; //当前选中支付方式
	final WeShopPayActivity activity;
	
	public PayOrderTask(WeShopPayActivity context, String tids, long tid, Context incontext, int paytype){
		activity = context;
		this.tid = tid;
		this.tids = tids;
		this.context = incontext;
		payType = paytype;
	}
	
	private Boolean requestPayOrder() {
		// Starts true and is cleared on either failure path, so the caller gets false both for an
		// unsuccessful result and for an exception.
		Boolean flag = true;
		try{
			// The response is stored on the activity before its result is checked, and
			// onPostExecute reads it back through getPayResponse. Example: TID=12 and PayType=2
			// give the server URL plus /weshop/order/WsOrderPay. plus pageExtension, then
			// ?TID=12&TIDs=<tids>&PayType=2 and the common parameters.
			WeShopPayActivity.setPayResponse(activity, new PayResponse(HttpClient.fetch(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + AppConfig.pageExtension + 
					"?TID=" + tid + 
					"&TIDs=" + tids +
					"&PayType=" + payType +
					AppConfig.getCommonParams(context), 0, true, false)));
			if (!WeShopPayActivity.getPayResponse(activity).result.success) {
				flag = false;
			}
		}catch(Exception e){
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}
	
	@Override
	protected final Boolean doInBackground(Void... params) {
		Boolean success= requestPayOrder();
		return success;
	}
	
	@Override
	protected final void onPostExecute(Boolean success){
		
		
		// Only the success path reads the payload; on failure the dialog is dismissed and an error
		// toast shown.
		if (success){
    		try{
    			ActionItem action = new ActionItem();
				switch(payType){
    			case 1:
    				// The progress dialog is swapped for one built by ApiClient only when the
    				// query returns true.
    				if (new OrderQueryer().query(WeShopPayActivity.getPayResponse(activity).payload, WeShopPayActivity.getHandler(activity),1, activity)) {
    					activity.dismissProgressDialog();
    					WeShopPayActivity.setProgressDialog(activity, ApiClient.createDialog(activity, null, activity.getString(R.string.paydata_wip), false));
        			}
    				break;
    			case 2:
    				activity.dismissProgressDialog();
				    String pays = WeShopPayActivity.getPayResponse(activity).payload;
	            	// Only a code of 0 skips the retry dialog.
	            	int code = PayResultCodes.check(activity, null, null, pays,"00");
	            	
	            	// 订单状态不正常 提示重新支付信息
	            	if (code != 0) {
	            		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	            		// The retry and cancel listeners get this task as their context.
	            		AlertDialog myDialog = builder.setIcon(R.drawable.ic_launcher)
	            			.setTitle(R.string.dialog_tip_title)
		            		.setMessage(R.string.paymentfailmessage)
		            		.setPositiveButton(R.string.tryagain, new PayRetryClickListener(this))
		            		.setNegativeButton(R.string.cancel, new PayCancelClickListener(this))
		            		.create();
	            		myDialog.show();
	            	}
    				break;
    			case 3:
    				activity.dismissProgressDialog();
					action.type = 10;
					action.value = WeShopPayActivity.getPayResponse(activity).payload;
					// The pay-started flag is set before the action is launched.
					WeShopPayActivity.setPayStarted(activity, true);
					ActionLauncher.launch(context, action, null);
    				break;
    			case 4:
    				activity.dismissProgressDialog();
					action.type = 10;
					action.value = WeShopPayActivity.getPayResponse(activity).payload;
					WeShopPayActivity.setPayStarted(activity, true);
					ActionLauncher.launch(context, action, null);
    				break;
    			case 5:
    				 activity.dismissProgressDialog();
    				 if(WeShopPayActivity.getPayResponse(activity).payload!=null) {
    					 // A limit of -1 keeps trailing empty fields, so "a|b|" splits into three
    					 // parts with an empty third. That third field must be non-empty to start
    					 // Initialize. A payload with fewer than three fields throws here and ends
    					 // in the error toast.
    					 String[] checkString = WeShopPayActivity.getPayResponse(activity).payload.split("\\|", -1);
    					 if(!checkString[2].equals("") && checkString[2]!=null){
    						   Intent intent = new Intent(activity, Initialize.class);
    						   intent.putExtra("xml", WeShopPayActivity.getPayResponse(activity).payload);
    						   intent.putExtra("istest", "0");//"0"--生产环境,"1"--测试环境
    						   activity.startActivityForResult(intent, 0);
    					 }else{
    						Toast.makeText(activity, activity.getResources().getString(R.string.no_trade_no), Toast.LENGTH_LONG).show();  
    					 }
    				 }else{
    					Toast.makeText(activity, activity.getResources().getString(R.string.wrong_payinfo), Toast.LENGTH_LONG).show();  
    				 }
    				 break;	
				}
    		}
    		catch(Exception ex){
    			// Any exception while routing, such as a short payload, shows the generic error
    			// toast.
    			Toast.makeText(activity, R.string.dialog_error_title, Toast.LENGTH_SHORT).show();    			
    		}
    	}
		else {
			activity.dismissProgressDialog();
			Toast.makeText(activity, R.string.dialog_error_title, Toast.LENGTH_SHORT).show();
		}
        super.onPostExecute(success); 
	}
}
