/*
 * Copies a loaded shop record from the detail view into its widgets and the activity header. It
 * does nothing while the shop is null. Otherwise it writes each text field only when that field is
 * non-empty, and some fields fall back to default text. It also loads the logo, opens the shop's
 * web page in the view's web view, and shows or hides a discount badge.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopAroundDetailView;

public final class DetailViewUpdater implements Runnable {
	public DetailViewUpdater(WeShopAroundDetailView host) {
		this.view = host;
	}

	@Override
	public final void run() {
		if ((WeShopAroundDetailView.getShop(this.view) != null)) {
			// An empty name leaves the name text untouched and gives the header the generic shop
			// title instead.
			if (!WeShopAroundDetailView.getShop(this.view).name.equals("")) {
				WeShopAroundDetailView.getNameText(this.view).setText(WeShopAroundDetailView.getShop(this.view).name);
				WeShopAroundDetailView.getActivity(this.view).setHeaderTitle(WeShopAroundDetailView.getShop(this.view).name, null);
			} else {
				WeShopAroundDetailView.getActivity(this.view).setHeaderTitle(WeShopAroundDetailView.getActivity(this.view).getString(R.string.title_weshop_shop), null);
			}

			if (!WeShopAroundDetailView.getShop(this.view).logoUrl.equals("")) {
				// The logo URL is resolved for a 70 by 70 image and loaded into the logo view at
				// that size.
				WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(
						WeShopAroundDetailView.getActivity(this.view),
						ApiClient.resolveImageUrl(WeShopAroundDetailView.getActivity(this.view), WeShopAroundDetailView.getShop(this.view).logoUrl, 70, 70),
						WeShopAroundDetailView.getLogoImage(this.view),  null,
						70, 70, "", 0);
			}

			// The hours always get the business-hours label prefix. An empty value shows the label
			// with a placeholder, so old text is not left behind.
			if (!WeShopAroundDetailView.getShop(this.view).businessHours.equals("")) {
				WeShopAroundDetailView.getHoursText(this.view)
						.setText(
								"营业时间: "
										+ WeShopAroundDetailView.getShop(this.view).businessHours);
			} else {
				WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
			}

			// An empty introduction, address or remark keeps whatever the layout already shows;
			// only the phone and hours fields have fallbacks.
			if (!WeShopAroundDetailView.getShop(this.view).introduction.equals("")) {
				WeShopAroundDetailView.getIntroductionText(this.view)
						.setText(WeShopAroundDetailView.getShop(this.view).introduction);
			}

			if (!WeShopAroundDetailView.getShop(this.view).address.equals("")) {
				WeShopAroundDetailView.getAddressText(this.view).setText(WeShopAroundDetailView.getShop(this.view).address);
			}
			if (!WeShopAroundDetailView.getShop(this.view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneText(this.view).setText(WeShopAroundDetailView.getShop(this.view).phone);
			} else {
				WeShopAroundDetailView.getPhoneText(this.view).setText(R.string.label_phone_noset);
			}

			// The web view loads only when a page URL is given.
			if (!WeShopAroundDetailView.getShop(this.view).pageUrl.equals(""))
				WeShopAroundDetailView.getWebView(this.view).loadUrl(
						WeShopAroundDetailView.getShop(this.view).pageUrl);
			if (!WeShopAroundDetailView.getShop(this.view).remark.equals("")) {
				WeShopAroundDetailView.getRemarkText(this.view).setText(WeShopAroundDetailView.getShop(this.view).remark);
			}
			// Type 1 shows a green badge with the discount character. Any other value hides the
			// badge with INVISIBLE, which keeps its layout space.
			switch (WeShopAroundDetailView.getShop(this.view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountText(this.view).setText("折");
				WeShopAroundDetailView.getDiscountText(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.weshop_btn_green));
				break;
			default:
				WeShopAroundDetailView.getDiscountText(this.view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
	
	private WeShopAroundDetailView view;

}
