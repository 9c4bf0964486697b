/*
 * Feeds full-width images to an adapter view from a list of URL strings. Each row is inflated
 * once, its ImageView sized to the screen width by 739/1000 of that width, and the ImageView is
 * stored as the tag. Every getView call then asks the activity's image loader for the resolved URL
 * at that same size, and CENTER_CROP fills the box.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.view.WeShopDetailPageView;

import java.util.List;

public final class ImagePagerAdapter extends BaseAdapter {

	private WeShopDetailPageView pageView;
	private List imageUrls;
	private LayoutInflater inflater;

	public ImagePagerAdapter(WeShopDetailPageView view, List list) {
		super();
		pageView = view;
		imageUrls = list;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}

	public final int getCount() {
		return imageUrls.size();
	}

	public final Object getItem(int i) {
		return imageUrls.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageView imageview;
		if (view == null) {
			view = inflater.inflate(R.layout.module_griditem, null);
			imageview = (ImageView) view.findViewById(R.id.module_griditem_image);
			// full screen width, height at a 739/1000 ratio
			imageview.getLayoutParams().width = WeShopDetailPageView.getActivity(pageView).screenWidth;
			// Multiplying before dividing keeps integer precision, e.g. a width of 1080 gives
			// 739*1080/1000 = 798, with 798.12 truncated.
			imageview.getLayoutParams().height = 739 * WeShopDetailPageView.getActivity(pageView).screenWidth / 1000;
			imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			// The ImageView itself is the tag, so recycled rows skip both findViewById and the
			// sizing.
			view.setTag(imageview);
		} else
			imageview = (ImageView) view.getTag();
		// The load runs on every bind, including recycled rows, so the image matches position i;
		// the list entries are cast to String here.
		WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.resolveImageUrl(
				WeShopDetailPageView.getActivity(pageView), (String) imageUrls.get(i),
				WeShopDetailPageView.getActivity(pageView).screenWidth, 739 * WeShopDetailPageView.getActivity(pageView).screenWidth / 1000),
				imageview, WeShopDetailPageView.getActivity(pageView).defaultImage, WeShopDetailPageView.getActivity(pageView).screenWidth,
				739 * WeShopDetailPageView.getActivity(pageView).screenWidth / 1000, null, 0);
		return view;
	}
}
