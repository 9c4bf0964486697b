/*
 * Adapter for PaylistActivity's options list. It inflates one row per PayListOption, with a logo
 * drawable looked up by name from the payType and the option's label. Each row gets a
 * PayListClickListener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.PaylistActivity;
import cn.ralrotra.client3368379.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {

	/**
	 * The same list object as activity.options, so edits to it appear after the adapter is
	 * notified.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final PaylistActivity activity;
	
	public PayListAdapter(PaylistActivity context, Context application) {
		activity = context;
		items = activity.options;
		this.context = application;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is not reused.
		convertView = inflater.inflate(R.layout.view_pay_option, null);
		ImageView logo = (ImageView) convertView.findViewById(R.id.pay_option_logo);
        TextView title = (TextView) convertView.findViewById(R.id.pay_option_title);
        // Example: payType 2 resolves the drawable named paylogo_2. getIdentifier returns 0 when
        // no drawable has that name.
        logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayListOption) items.get(position)).payType, "drawable", activity.getPackageName()));
        title.setText(((PayListOption) items.get(position)).label);
        
        convertView.setOnClickListener(new PayListClickListener(this, position));
		return convertView;
	}
}
