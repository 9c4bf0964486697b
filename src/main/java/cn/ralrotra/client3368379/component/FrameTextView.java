package cn.ralrotra.client3368379.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorScheme;
import unnamed.ModuleStyle;

/**
 * A module's text, on the row colour that its style and variant (1 summary, 2 title) give.
 */
public class FrameTextView extends TextView
{
	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void applyStyle(ModuleStyle style, int variant, ColorScheme scheme)
	{
		if (style.itemBackground == 8)
		{
			setBackgroundColor(variant == 1 ? scheme.stripeAltColor : scheme.stripeColor);
		}
		else if (style.itemBackground == 9)
		{
			setBackgroundColor(variant == 1 ? scheme.shadeAltColor : scheme.shadeColor);
		}
	}
}
