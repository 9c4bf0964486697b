/*
 * Fetches a person's detail off the UI thread and routes the outcome, much like the module page
 * loader. A failed ApiResult goes to PersonDetailPostResultTask. Success shows the profile
 * content, clears the loading flag and dismisses the progress dialog. An exception also clears the
 * flag and dismisses the dialog, then posts a PersonDetailErrorDialogTask. Both posts go through
 * the view's handler.
 */
package unnamed;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable
{

	public PersonDetailLoadTask(PersonDetailPageView host) {
		super();
	    this.view = host;
	}
	
	@Override
	public final void run() {
	    // A run that finds loading already set returns without doing anything, so overlapping
	    // retries cannot fetch twice.
	    if ((!PersonDetailPageView.isLoading(this.view))) {
	        PersonDetailPageView.setLoading(this.view, true);
	        ApiClient.logDebug("AppDebug", "StartLoadingHtml");
	        try {
	            // The module, person id and category come from the view's person record, which is
	            // also passed in whole. A null person throws here and takes the exception path.
	            PersonDetailPageView.setDetail(this.view, ApiClient.loadPersonDetail(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getPerson(this.view).moduleId, PersonDetailPageView.getPerson(this.view).personId, "", PersonDetailPageView.getPerson(this.view).category, 1, 0, "", "", 200,
	                    PersonDetailPageView.getPerson(this.view), true));
	            ApiClient.logDebug("AppDebug", "EndLoadingHtml");
	            if(!PersonDetailPageView.getDetail(this.view).result.success){
	                ApiResult result = PersonDetailPageView.getDetail(this.view).result;
	                PersonDetailPageView.getHandler(this.view).post(new PersonDetailPostResultTask(this, result));
	            } else {
	                PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).profile.content);
	                PersonDetailPageView.setLoading(this.view, false);
	                PersonDetailPageView.getProgressDialog(this.view).dismiss();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	            // Clearing the flag before posting the dialog lets the retry button start a fresh
	            // load.
	            PersonDetailPageView.setLoading(this.view, false);
	            PersonDetailPageView.getProgressDialog(this.view).dismiss();
	            PersonDetailPageView.getHandler(this.view).post(new PersonDetailErrorDialogTask(this, e));
	        }
	    }
	}
	
	final PersonDetailPageView view;
}
