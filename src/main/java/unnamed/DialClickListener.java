/*
 * Opens the phone dialer with the shop's number filled in when the dial control is tapped. The
 * DIAL action lets the user confirm the call rather than placing it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

public final class DialClickListener implements View.OnClickListener
{

	public DialClickListener(WeShopAroundDetailView host, ShopDetail shopDetail) {
		this.view = host;
	    this.detail = shopDetail;
	}

	@Override
	public final void onClick(View v) {
	    // An empty number does nothing. Otherwise the number becomes a tel: URI, so "5551234"
	    // gives "tel:5551234".
	    if (!this.detail.phone.equals("")) {
	        Intent intent = new Intent("android.intent.action.DIAL",
	                Uri.parse("tel:" + this.detail.phone));
	        intent.setFlags(268435456);

	        WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
	    }
	}
	
	private WeShopAroundDetailView view;
	private ShopDetail detail;

}
