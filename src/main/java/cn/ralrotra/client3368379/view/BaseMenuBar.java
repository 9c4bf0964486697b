/*
 * Builds a bottom bar around a ListView that MenuAdapter fills from one shared items list. The
 * first four entries are fixed ActionItems of types 100, 101, 102 and 105, and setActions replaces
 * everything after them. toggle starts a 200 ms slide and hands the bar to a show or hide
 * animation listener. The static setters let outside classes set the private animating and shown
 * flags, and setShown also switches visibility.
 */
package cn.ralrotra.client3368379.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ActionItem;
import unnamed.ImageSetter;
import unnamed.MenuAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/**
 * The menu that slides up from the bottom of a screen: home, refresh, back, about, then the page's
 * own actions.
 */
public class BaseMenuBar extends LinearLayout
{
	private final BaseActivity activity;

	private ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	private MenuAdapter adapter;

	private boolean animating;

	private boolean shown;

	private Runnable backCallback;

	public BaseMenuBar(final BaseActivity activity)
	{
		super(activity);
		this.activity = activity;
		setVisibility(GONE);
		setBackgroundColor(0xf0303030);
		setOnClickListener(new MenuBarClickListener(this));
		// These four entries fill indices 0 to 3, which setActions relies on when it keeps the
		// first four.
		for (int type : new int[] { 100, 101, 102, 105 })
		{
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		ListView list = new ListView(activity);
		adapter = new MenuAdapter(this, activity, items, "");
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		backCallback = new Runnable()
		{
			public void run()
			{
				activity.onBackPressed();
			}
		};
	}

	public void setActions(ArrayList<ActionItem> actions)
	{
		// Drops everything from index 4 on and keeps the fixed entries; e.g. with 7 items, indices
		// 4 to 6 go before the new actions are appended.
		items.subList(4, items.size()).clear();
		items.addAll(actions);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Slides the bar in or out; a touch while it moves is ignored.
	 */
	public void toggle()
	{
		if (animating)
		{
			return;
		}
		// When shown, the bar slides down from its own place by its full height (Y 0 to 1);
		// otherwise it rises from one height below into place (Y 1 to 0).
		Animation animation = shown ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1) : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setAnimationListener(shown ? new MenuBarHideAnimationListener(this) : new MenuBarShowAnimationListener(this));
		animation.setDuration(200);
		// Made visible first so the slide-in is drawn; on hide it stays visible until
		// setShown(bar, false) sets it GONE.
		setVisibility(VISIBLE);
		startAnimation(animation);
	}

	public static void setAnimating(BaseMenuBar bar, boolean value)
	{
		bar.animating = value;
	}

	public static void setShown(BaseMenuBar bar, boolean value)
	{
		bar.shown = value;
		bar.setVisibility(value ? VISIBLE : GONE);
	}

	public static boolean isOpen(BaseMenuBar bar)
	{
		return bar.shown;
	}

	public static Runnable getBackCallback(BaseMenuBar bar)
	{
		return bar.backCallback;
	}

	public static ImageSetter getImageLoader(BaseMenuBar bar)
	{
		return bar.activity.imageLoader;
	}
}
