/*
 * Refresh hook that hands the page view's current detail to its activity's applyDetail without
 * fetching again.
 */
package unnamed;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback
{

	public PersonDetailRefreshCallback(PersonDetailPageView host) {
		super();
	    this.view = host;
	}

	@Override
	public final void refresh() {
	    PersonDetailPageView.getActivity(this.view).applyDetail(PersonDetailPageView.getDetail(this.view));
	}
	
	private PersonDetailPageView view;

}
