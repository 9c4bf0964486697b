/*
 * Adapter for WeShopPayActivity's payment options. It inflates one row per PayOption with a logo
 * and label, and gives each row a PayOptionClickListener bound to its position. The logo is found
 * by drawable name from the payType, except that types 3 and 4 reuse the logos of types 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.WeShopPayActivity;

import java.util.ArrayList;

public final class PayOptionAdapter extends BaseAdapter {

	/**
	 * The same list object as activity.options.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final WeShopPayActivity activity;
	
	public PayOptionAdapter(WeShopPayActivity context, Context application) {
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
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		convertView = inflater.inflate(R.layout.view_pay_option, null);
		ImageView logo = (ImageView) convertView.findViewById(R.id.pay_option_logo);
        TextView title = (TextView) convertView.findViewById(R.id.pay_option_title);
        // Type 3 uses paylogo_1, 4 uses paylogo_2 and 5 uses paylogo_5. Any other type uses
        // paylogo_ plus its number, so 7 becomes paylogo_7. getIdentifier gives 0 when no such
        // drawable exists.
        if(((PayOption) items.get(position)).payType==3){
        	logo.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
        }else if(((PayOption) items.get(position)).payType==4){
        	logo.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
        }else if(((PayOption) items.get(position)).payType==5){
        	logo.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
        }else{
        	logo.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayOption) items.get(position)).payType, "drawable", activity.getPackageName()));
        }
        title.setText(((PayOption) items.get(position)).label);
        
        // The listener keeps only the position and reads the option from items again when tapped.
        convertView.setOnClickListener(new PayOptionClickListener(this, position));
		return convertView;
	}
}
