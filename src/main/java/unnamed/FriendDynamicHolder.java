/*
 * Holds the looked-up child views of one friend-dynamic row in WeShopFriendDynamicView, so a
 * recycled row can be refilled without searching its views again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3368379.component.LayoutImageView;
import cn.ralrotra.client3368379.component.RoundImageView;
import cn.ralrotra.client3368379.view.WeShopFriendDynamicView;

public final class FriendDynamicHolder {

	RoundImageView avatar;
	TextView nameText;
	TextView timeText;
	TextView titleText;
	TextView descText;
	LinearLayout imagesContainer;
	LinearLayout commentsContainer;
	ImageView likeIcon;
	LayoutImageView imageLayout;

	FriendDynamicHolder(WeShopFriendDynamicView view) {

	}
}
