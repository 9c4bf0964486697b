/*
 * Stand-in for the bank-card pay plug-in, which cannot be had here: check is its start call and
 * answers -1 (the plug-in is not installed), starting nothing; resultOk is what a finished
 * payment returns to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class PayResultCodes
{
	public int resultOk = Activity.RESULT_OK;

	public static int check(Context context, String spId, String provider, String tradeNo, String mode)
	{
		return -1;
	}
}
