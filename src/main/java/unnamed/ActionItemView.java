/*
 * Inflates R.layout.service into this LinearLayout. It exposes the thumbnail, action button and
 * top and bottom panels as public fields, which callers fill and wire after construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.ActionView;

public final class ActionItemView extends LinearLayout {

	public ActionItemView(ActionView view, Context context) {
		super(context);
		
		// The layout must be inflated into this view before the findViewById lookups below, or
		// they return null.
		LayoutInflater.from(context).inflate(R.layout.service, this);
		
		topPanel = (RelativeLayout)findViewById(R.id.topPanel);
		bottomPanel = (RelativeLayout)findViewById(R.id.bottomPanel);
		thumb = (ImageView)findViewById(R.id.thumb);
		actionButton = (Button)findViewById(R.id.action_button);
		
	}
	public ImageView thumb;
	public Button actionButton;
	public RelativeLayout topPanel, bottomPanel;

}
