package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A form's photo: the image taken and the button that removes it.
 */
public class PhotoHolder
{
	public ImageView imageView;

	public View deleteButton;

	public PhotoHolder(ImageView imageView, View deleteButton)
	{
		this.imageView = imageView;
		this.deleteButton = deleteButton;
	}
}
