/*
 * Replaces its children with one square ImageView per URL and asks the activity's image loader to
 * fill each one.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3368379.BaseActivity;
import unnamed.ApiClient;

/**
 * A row of small images, one per URL.
 */
public class LayoutImageView extends LinearLayout
{
	public LayoutImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List images)
	{
		removeAllViews();
		// Each side is a fifth of the screen width, e.g. a width of 1080 gives 216, and that size
		// is also requested from ApiClient for the image URL.
		int size = activity.screenWidth / 5;
		for (Object url : images)
		{
			ImageView image = new ImageView(activity);
			addView(image, size, size);
			// Each list element must be a String, or the cast throws.
			activity.imageLoader.loadImage(activity, ApiClient.resolveImageUrl(activity, (String) url, size, size), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
