/*
 * Supplies the menu list rows from a raw list of ActionItem, reusing a row only when its tag is a
 * MenuItemHolder. Types 100, 101, 102 and 105 get fixed icons, labels and listeners for home,
 * refresh, back and about. Other types get a built-in icon chosen from actionId, zid and keywords
 * found in the title. Failing that, the item's icon URL is loaded, or the icon is cleared. Each
 * bind sets a fresh click listener that holds this adapter, so listeners read menuBar and activity
 * from here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {

	/**
	 * Read by the menu click listeners, such as the home listener, to start activities.
	 */
	Activity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Read by the click listeners for toggling and for the back callback.
	 */
	final BaseMenuBar menuBar;
	String searchText;

	public MenuAdapter(BaseMenuBar bar, Activity activity,
			ArrayList list, String text) {
		this.menuBar = bar;
		this.activity = activity;
		this.items = list;
		this.searchText = text;
		inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ActionItem app = (ActionItem) items.get(position);
		if (app != null) {
			MenuItemHolder holders = null;
			// A recycled view is reused only when it carries a MenuItemHolder tag. Otherwise a new
			// menuitem row is inflated and tagged.
			if (convertView != null && convertView.getTag() != null
					&& convertView.getTag() instanceof MenuItemHolder)
				holders = (MenuItemHolder) convertView.getTag();
			else {
				holders = new MenuItemHolder(this);
				convertView = inflater.inflate(
						R.layout.menuitem, null);
				holders.icon = (ImageView) convertView
						.findViewById(R.id.icon);
				holders.label = (TextView) convertView
						.findViewById(R.id.label);
				convertView.setTag(holders);
			}

			switch(app.type)
			{
			case 100:
			{
				holders.icon.setBackgroundResource(
						R.drawable.ic_public_home_dark);
				holders.label.setText(menuBar.getResources().getString(R.string.publichome));
				// A new listener replaces whatever listener the recycled row held from its
				// previous item.
				convertView.setOnClickListener(new MenuHomeClickListener(this));
			}
			break;
			case 101:
			{
				holders.icon.setBackgroundResource(
						R.drawable.ic_menu_refresh);
				holders.label.setText(menuBar.getResources().getString(R.string.refresh));
				convertView.setOnClickListener(new MenuRefreshClickListener(this));
			}
			break;
			case 102:
			{
				holders.icon.setBackgroundResource(
						R.drawable.ic_menu_undo);
				holders.label.setText(menuBar.getResources().getString(R.string.menuback));
				convertView.setOnClickListener(new MenuCallbackClickListener(this));
			}
			break;
			case 105:
			{
				holders.icon.setBackgroundResource(
						R.drawable.ic_about_dark);
				holders.label.setText(menuBar.getResources().getString(R.string.aboutapp));
				convertView.setOnClickListener(
						new MenuAboutClickListener(this));
			}
			break;
			default:
			{
				// pick a built-in icon from the action id and title
				int resId = 0;
				// The checks run in order and the first match wins. For example, actionId 500 with
				// a title holding both the cart and order keywords gets the cart icon, and
				// actionId 500 with no keyword falls to the shop icon. Any exception, such as from
				// a null title, leaves resId at 0.
				try
				{
					Context context = activity;
					int zid = app.zid;
					int actionId = app.actionId;
					String title = app.title;
					if(actionId==401)
						resId = R.drawable.icon_menu_user;
					else if(zid==5&&actionId==1&&title.indexOf(context.getString(R.string.kw_login))!=-1)
						resId = R.drawable.icon_menu_login;
					else if(actionId==500&&title.indexOf(context.getString(R.string.kw_cart))!=-1)
						resId = R.drawable.icon_menu_cart;
					else if(actionId==500&&title.indexOf(context.getString(R.string.kw_order))!=-1)
						resId = R.drawable.icon_menu_order;
					else if(actionId==800)
						resId = R.drawable.icon_menu_system;
					else if(actionId==500&&title.indexOf(context.getString(R.string.kw_favorite))!=-1)
						resId = R.drawable.icon_menu_favorite;
					else if(actionId==500&&title.indexOf(context.getString(R.string.kw_coupon))!=-1)
						resId = R.drawable.icon_menu_coupon;
					else if(actionId==500&&title.indexOf(context.getString(R.string.kw_address))!=-1)
						resId = R.drawable.icon_menu_address;
					else if(title.indexOf(context.getString(R.string.kw_phone))!=-1
							||title.indexOf(context.getString(R.string.kw_contact))!=-1)
						resId = R.drawable.icon_menu_phone;
					else if(title.indexOf(context.getString(R.string.kw_map))!=-1)
						resId = R.drawable.icon_menu_map;
					else if(title.indexOf(context.getString(R.string.kw_share))!=-1)
						resId = R.drawable.icon_menu_share;
					else if(title.indexOf(context.getString(R.string.kw_search))!=-1)
						resId = R.drawable.icon_menu_search;
					else if(actionId==500)
						resId = R.drawable.icon_menu_shop;
					else
						resId = 0;
				}catch(Exception ex)
				{
					
				}
				// With no built-in icon, app.i is loaded at 128x128; an empty one clears the icon.
				if(resId!=0)
					holders.icon.setBackgroundResource(resId);
				else
				if(!app.iconUrl.equals(""))
				{
					// This rewrites the item's stored URL, so "icon_32x32.png" becomes
					// "icon_64x64.png". Later binds find no "32x32" and leave it unchanged.
					app.iconUrl = app.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity,app.iconUrl,
							holders.icon, null, 128, 128, null, 0);
				}
				else
				{
					// Both background and image are cleared, because a recycled row may still show
					// the previous item's icon.
					holders.icon.setBackgroundResource(0);
					holders.icon.setImageDrawable(null);
				}
				holders.label.setText(app.title);
				convertView.setOnClickListener(
						new MenuActionClickListener(this, app));
			}
				break;
			}
		}
		return convertView;
	}
}
