/*
 * Plays the same role as FriendDynamicHolder for the simpler friend-dynamic row, with a count text
 * view in place of the image layout; the caller fills every field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.component.RoundImageView;
import cn.ralrotra.client3368379.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleHolder {

	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView descText;
	LinearLayout imagesContainer;
	LinearLayout commentsContainer;
	ImageView likeIcon;
	TextView countText;

	FriendDynamicSimpleHolder(WeShopFriendDynamicView view) {

	}
}
