package unnamed;

import android.view.View;

/**
 * A tap on an article row opens the row's link.
 */
final class ArticleClickListener implements View.OnClickListener
{
	private ArticleListAdapter adapter;

	private ModuleItem item;

	ArticleClickListener(ArticleListAdapter adapter, ModuleItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionLauncher.launch(adapter.context, item.link, null);
	}
}
