package cn.ralrotra.client3368379;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppState;
import unnamed.ContentLoadRunnable;
import unnamed.HomeContent;
import unnamed.ImageSetter;
import unnamed.ItemAdapter2;
import unnamed.ListItemClickListener;

public class main extends Activity
{
	private static Handler handler;

	public ImageSetter imageLoader;

	private HomeContent content;

	private boolean loading;

	private GridView gridView;

	private ListView groupList;

	private Runnable loadContentRunnable = new ContentLoadRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		handler = new Handler();
		imageLoader = new ImageSetter(this);
		setContentView(R.layout.main);
		gridView = (GridView) findViewById(R.id.grid);
		groupList = (ListView) findViewById(R.id.group_list);
		groupList.setOnItemClickListener(new ListItemClickListener(this));
		setLoading(this, true);
		new Thread(loadContentRunnable).start();
	}

	public void showContent(HomeContent homeContent)
	{
		content = homeContent;
		setLoading(this, false);
		MyApplication.templateId = content.templateId;
		MyApplication.shopLink = content.shopLink;
		MyApplication.secondShopLink = content.secondShopLink;
		ArrayList<ActionItem> items = new ArrayList<ActionItem>(content.actions);
		if (content.templateId != 26)
		{
			items.add(new ActionItem());
		}
		gridView.setAdapter(new ItemAdapter2(this, this, items));
		ArrayList<String> titles = new ArrayList<String>();
		for (Object group : content.groups)
		{
			titles.add(((ActionGroup) group).title);
		}
		groupList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	public static Handler getHandler()
	{
		return handler;
	}

	public static HomeContent getContent(main pThis)
	{
		return pThis.content;
	}

	public static AdapterView<?> getExcludedListView(main pThis)
	{
		return pThis.gridView;
	}

	public static void setLoading(main pThis, boolean value)
	{
		pThis.loading = value;
	}

	public static Runnable getLoadContentRunnable(main pThis)
	{
		return pThis.loadContentRunnable;
	}

	public static boolean isBadgeEnabled(main pThis)
	{
		return pThis.content.showBadge;
	}

	public static AppState getAppState(main pThis)
	{
		return pThis.content.appState;
	}
}
