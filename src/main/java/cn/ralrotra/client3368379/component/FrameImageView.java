/*
 * A plain ImageView that has only the constructor layout inflation calls.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FrameImageView extends ImageView
{
	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
