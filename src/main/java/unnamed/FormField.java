package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field as shown: its description and the view that takes its value.
 */
public class FormField
{
	public FeedItem meta;

	public View view;

	public ArrayList options = new ArrayList();

	public FormField(FeedItem meta, View view)
	{
		this.meta = meta;
		this.view = view;
	}
}
