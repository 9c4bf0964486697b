/*
 * Shows the option screen inside BaseActivity's main layout. onCreate reads two intent flags, sets
 * the header and replaces the main layout's content with an OptionListLayout. setupItems then
 * fills listView with one OptionItem per kept action, titled from the option_titles array by the
 * same index. The loading dialog is made in onCreate and reached through the static getter.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The option list: settings, account, update check and logout, one row each.
 */
public class OptionListActivity extends BaseActivity
{
	/**
	 * Action codes in row order; position i also picks titles[i], so option_titles needs at least
	 * four entries.
	 */
	private static final int[] ACTIONS = { 2, 5, 3, 7 };

	public ListView listView;

	public Handler handler = new Handler();

	public boolean fromUserInfo;

	public boolean shiftIcons;

	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadingDialog = LoadingDialog.create(this);
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setHeaderTitle(getString(R.string.options), null);
		mainLayout.removeAllViews();
		mainLayout.addView(new OptionListLayout(this, this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static LoadingDialog getLoadingDialog(OptionListActivity activity)
	{
		return activity.loadingDialog;
	}

	public static void setupItems(OptionListActivity activity)
	{
		// Without the account, its row (action 5) is left out.
		String[] titles = activity.getResources().getStringArray(R.array.option_titles);
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		for (int i = 0; i < ACTIONS.length; i++)
		{
			// Only code 5 is ever dropped, e.g. with HideAccount set the rows hold actions 2, 3
			// and 7 with titles 0, 2 and 3.
			if (!activity.shiftIcons || ACTIONS[i] != 5)
			{
				items.add(new OptionItem(activity, titles[i], ACTIONS[i]));
			}
		}
		// listView must already be set when this runs, as the adapter is attached to it directly.
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}
}
