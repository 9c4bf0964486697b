/*
 * Handles a choice in the result-actions list that is shown after a failed page load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3368379.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener
{

	public ModulePageItemClickListener(ModulePageView host, ApiResult apiResult, Context context, CharSequence[] items) {
		super();

	    this.view = host;
	    this.result = apiResult;
	    this.context = context;
	    this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    // An index below the action count launches that action. The index just after them reruns
	    // the load on a new thread unless retry is disabled. With 3 actions, which 2 launches the
	    // third action and which 3 retries.
	    if (which < this.result.actions.size()) {
	        ActionLauncher.launch(this.context, this.result.actions.get(which), null);
	    } else if ((which == this.result.actions.size()) && (!this.result.retryDisabled)) {
	        Thread hThread = new Thread(ModulePageView.getLoadTask(this.view));
	        hThread.start();
	    } else {
	        CharSequence[] actionItems = items;
	    }
	}
	
	private ModulePageView view;
	private ApiResult result;
	private Context context;
	private CharSequence[] items;

}
