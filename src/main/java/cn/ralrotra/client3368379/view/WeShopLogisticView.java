/*
 * Shows an order's logistics: load builds a row of tab labels from the result's tabs, with a
 * vertical list of text lines beneath, then fills the lines from the same result. Each tab's click
 * listener gets this view, the whole tab list and its own tab. refreshTabs recolors the row and
 * shows the loading dialog, and showLines replaces the lines when a new result arrives. load must
 * run first, since it creates the dialog and both containers.
 */
package cn.ralrotra.client3368379.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;
import unnamed.OrderItem;

/**
 * An order's logistics: a tab per view of it, and the lines of the chosen tab, fetched when a tab is chosen.
 */
public class WeShopLogisticView extends LinearLayout
{
	private BaseActivity activity;

	private LinearLayout tabContainer;

	private LinearLayout lines;

	private Dialog loadingDialog;

	private Handler handler = new Handler();

	public WeShopLogisticView(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
	}

	public void load(BaseActivity activity, LogisticResult result)
	{
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		// The tab row is added before the lines, so it sits above them in this vertical layout.
		tabContainer = new LinearLayout(activity);
		addView(tabContainer);
		for (ActionItem tab : result.tabs)
		{
			TextView view = new TextView(activity);
			view.setText(tab.title);
			view.setPadding(20, 20, 20, 20);
			// A selected tab is light gray and the others are transparent; refreshTabs applies the
			// same rule.
			view.setBackgroundColor(tab.selected ? Color.LTGRAY : Color.TRANSPARENT);
			view.setOnClickListener(new LogisticItemClickListener(this, result.tabs, tab));
			tabContainer.addView(view);
		}
		lines = new LinearLayout(activity);
		lines.setOrientation(VERTICAL);
		addView(lines);
		showLines(result);
	}

	/**
	 * Marks the chosen tab while its lines load.
	 */
	public void refreshTabs(List tabs, ViewGroup container)
	{
		// Child i of the container must be the label of tab i, which holds because load adds the
		// labels in list order.
		for (int i = 0; i < tabs.size(); i++)
		{
			container.getChildAt(i).setBackgroundColor(((ActionItem) tabs.get(i)).selected ? Color.LTGRAY : Color.TRANSPARENT);
		}
		// The loading dialog is shown here, while the chosen tab's lines are fetched.
		loadingDialog.show();
	}

	public void showLines(LogisticResult result)
	{
		// On failure the previous lines stay and only an alert with the message is shown.
		if (!result.status.success)
		{
			new AlertDialog.Builder(activity).setMessage(result.status.message).setPositiveButton(R.string.label_ok, null).show();
			return;
		}
		// Old lines are cleared first, so a new tab's lines replace rather than append.
		lines.removeAllViews();
		for (OrderItem line : result.lines)
		{
			TextView view = new TextView(activity);
			// Each line shows its title and note separated by two spaces.
			view.setText(line.title + "  " + line.note);
			lines.addView(view);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v)
	{
		return v.activity;
	}

	public static Handler getHandler(WeShopLogisticView v)
	{
		return v.handler;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView v)
	{
		return v.loadingDialog;
	}

	public static ViewGroup getTabContainer(WeShopLogisticView v)
	{
		return v.tabContainer;
	}
}
