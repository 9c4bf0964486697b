/*
 * Loads a module page in the background and opens it once loading finishes. The constructor shows
 * a loading dialog, and onPostExecute dismisses it on every path. A null page shows a generic
 * error, and a failed result shows its own message. On success, a mode of 0 or more builds a
 * BaseActivity intent carrying the page and item details; mode 0 starts it and mode 1 starts it
 * for a result. A negative mode instead binds a ModulePageView into the given container. Error
 * paths and mode 1 need the context to be an Activity, and a negative mode needs a BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.component.LayoutRelative;
import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask {

	private Context context;
	private ModulePage modulePage;
	private ActionItem actionItem;
	private LoadingDialog progressDialog;
	private String path;
	private int mode;
	private Intent intent;
	private ActionInnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The background result is the same object as modulePage, which loadModulePage stores
		// before returning.
		ModulePage webItem = (ModulePage)result;
		if(modulePage!=null){
			if(modulePage.result.success)
			{
				if(mode>=0)
				{
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("ModulePage", modulePage);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless actionItem.keepHistory is set, the opened activity is kept out of the back
					// stack.
					if(!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	
					// Mode 0 starts the activity plainly and mode 1 expects a result under request
					// code 60234. Modes above 1 build the intent but start nothing.
					if(mode==0)
						context.startActivity(intent);
					else if(mode==1)
						((Activity)context).startActivityForResult(intent, 60234);
				}else
				{
					ModulePageView modulePageView = new ModulePageView(context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.bind((BaseActivity)context, actionItem, modulePage);
					container.addView(modulePageView);
					
				}
			}else
				ActionLauncher.showError((Activity)context, modulePage.result.message, modulePage.result);
		}else
		{
			// A null page shows the generic R.string.err_fetch_default message.
			ActionLauncher.showError((Activity)context, context.getString(R.string.err_fetch_default), null);
		}
		// Runs after every branch, so the dialog from the constructor is always dismissed.
		progressDialog.dismiss();
		super.onPostExecute(webItem);
	}

	public ModuleOpenTask(Context context, ActionItem actionItem, String path, int mode, 
			ActionInnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.path = path;
		// The dialog is shown at construction, before the task is executed.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private  ModulePage loadModulePage(){
		try {
				// The request path is the item's actionParam followed by path. An exception leaves
				// modulePage null, which onPostExecute reports with the generic error.
				modulePage = ApiClient.loadModulePage(context, actionItem.siteType, actionItem.actionParam+path);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return modulePage;
	}
}
