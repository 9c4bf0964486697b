/*
 * A progress dialog preset with the loading message. The constructor is private, so create() is
 * the only way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client3368379.R;

public class LoadingDialog extends ProgressDialog
{
	private LoadingDialog(Context context)
	{
		super(context);
		setMessage(context.getString(R.string.loading));
	}

	public static LoadingDialog create(Context context)
	{
		return new LoadingDialog(context);
	}
}
