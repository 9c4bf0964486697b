/*
 * Load hook that starts loading the person detail page view and passes the view's activity along.
 */
package unnamed;

import cn.ralrotra.client3368379.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements LoadCallback
{
	public PersonDetailLoadCallback(PersonDetailPageView host) {
		super();
	    this.view = host;
	}
	
	@Override
	public final void load() {
	    PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
	}
	
	private PersonDetailPageView view;

}
