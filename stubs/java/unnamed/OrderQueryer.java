/*
 * Stand-in for the secure payer that the app hands its order data to, which cannot be had here:
 * it takes the data and answers later on the given handler, as the payer does, with the result
 * string of a payment the user did not make ({6001}); only a test's own call sets another answer.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class OrderQueryer
{
	private static String answer = "resultStatus={6001};memo={};result={}";

	public static void setAnswer(String result)
	{
		answer = result;
	}

	public boolean query(String orderInfo, Handler callback, int what, Activity activity)
	{
		callback.obtainMessage(what, answer).sendToTarget();
		return true;
	}
}
