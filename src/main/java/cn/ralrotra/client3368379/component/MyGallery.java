/*
 * A Gallery that only passes its layout attributes on to the platform widget.
 */
package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class MyGallery extends Gallery
{
	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
