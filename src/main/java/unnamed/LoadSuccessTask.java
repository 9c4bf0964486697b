package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ContentShowView;

/**
 * Adds the loaded page to the content and shows it; the next load fetches the page after it.
 */
public final class LoadSuccessTask implements Runnable
{
	private LoadContentTask task;

	public LoadSuccessTask(LoadContentTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		ContentShowView view = task.view;
		ContentShowInfo info = view.contentshowInfo;
		view.webcontent.append(info.content);
		view.context.setHeaderTitle(info.title, null);
		view.OrgURL = info.url;
		view.webUrl = info.url;
		view.findViewById(R.id.content_share).setOnClickListener(new ShareClick(view, view.shopData, info.share));
		view.more.setVisibility(info.more ? View.VISIBLE : View.GONE);
		if (view.mMenu != null)
		{
			view.reloadMenu(!view.OrgURL.equals(""));
		}
		view.CurrentPage++;
		new LoadDataTask(view).run();
	}
}
