package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The download prompt's confirm button: hands the file's URL to the system.
 */
final class DownloadConfirmClick implements DialogInterface.OnClickListener
{
	private Context context;

	private String url;

	DownloadConfirmClick(Context context, String url)
	{
		this.context = context;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
