/*
 * Stand-in for the 91 analytics SDK (com.nd.analytics), which no registry serves: it only keeps
 * the session count and logs each session's start and length.
 */
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

public final class NdAnalytics
{
	private static long start;

	private static int sessions;

	public static void onStartSession(Context context)
	{
		start = System.currentTimeMillis();
		sessions++;
		Log.i("NdAnalytics", "session " + sessions + " started");
	}

	public static void onStopSession(Context context)
	{
		Log.i("NdAnalytics", "session " + sessions + " lasted " + (System.currentTimeMillis() - start) + " ms");
	}
}
