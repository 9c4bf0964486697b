/*
 * Feeds OptionItem menu rows into the activity's list view. getView inflates option_item once per
 * recycled row and caches the text and image views in an OptionViewHolder tag. It then sets the
 * label, an icon looked up by name from the row position, a click listener chosen by the item's
 * action code and a touch listener that knows the position. Each call also resets the list view's
 * background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.OptionListActivity;
import cn.ralrotra.client3368379.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;

	/**
	 * Replaced by the constructor with the caller's list, so this initial empty list is discarded.
	 */
	ArrayList items = new ArrayList();

	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramList)
	{
		activity = paramOptionListActivity;
		items = paramList;
		// Obtains the inflater through the layout_inflater system service of the given context.
		inflater = ((LayoutInflater) paramContext.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		// Returns the item's action code rather than its position, so two items with the same
		// action share an id.
		return ((OptionItem) this.items.get(paramInt)).action;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		OptionItem item = (OptionItem) this.items.get(paramInt);
		OptionViewHolder holder;
		if (item != null)
		{
			// Any tagged view is reused; only OptionViewHolder tags are set here, so the cast
			// below holds for rows this adapter made.
			if ((paramView == null) || (paramView.getTag() == null))
			{
				holder = new OptionViewHolder(this);
				paramView = this.inflater.inflate(R.layout.option_item, null);
				holder.title = ((TextView) paramView.findViewById(R.id.option_textView));
				holder.icon = ((ImageView) paramView.findViewById(R.id.option_imageView));
				paramView.setTag(holder);
			} else
			{
				holder = (OptionViewHolder) paramView.getTag();
			}
			holder.title.setText(item.text);
			// With shiftIcons, position 0 uses icon_menu0 and positions 1 to 5 skip one number,
			// e.g. position 2 loads icon_menu3, so icon_menu1 is never picked and positions 6 and
			// up get no icon set; without it, position 4 loads icon_menu4.
			if (activity.shiftIcons)
			{
				switch (paramInt)
				{
					case 0:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + paramInt));
						break;
					case 1:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + (paramInt + 1)));
						break;
					case 2:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + (paramInt + 1)));
						break;
					case 3:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + (paramInt + 1)));
						break;
					case 4:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + (paramInt + 1)));
						break;
					case 5:
						holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + (paramInt + 1)));
						break;
					default:
						break;
				}
			} else
				holder.icon.setImageResource(DisplayUtil.getResourceId(activity, "icon_menu" + paramInt));

			// Action codes 1 to 7 each get their own listener; any other code attaches no click
			// listener.
			switch (item.action)
			{
				case 2:
					paramView.setOnClickListener(new OpenSettingsClickListener(this));
					break;
				case 1:
					paramView.setOnClickListener(new OptionClickListenerOne(this));
					break;
				case 3:
					paramView.setOnClickListener(new OptionClickListenerThree(this));
					break;
				case 4:
					paramView.setOnClickListener(new OptionClickListenerFour(this));
					break;
				case 5:
					paramView.setOnClickListener(new OptionClickListenerFive(this));
					break;
				case 6:
					paramView.setOnClickListener(new OptionClickListenerSix(this));
					break;
				case 7:
					paramView.setOnClickListener(new OptionClickListenerSeven(this));
			}

			// A new touch listener is attached on every call, replacing the one bound to the row's
			// previous position.
			paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
			// Set again on every getView call, though it depends only on the list.
			activity.listView.setBackgroundResource(R.drawable.list_frame);
		}
		return paramView;
	}
}
