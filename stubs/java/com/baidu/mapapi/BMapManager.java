/*
 * Stand-in for the Baidu map SDK 2.x engine manager, which no registry serves: it checks no key
 * and opens no network; it keeps the listener that the SDK would report its errors to.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
	public MKGeneralListener listener;

	public BMapManager(Context context)
	{
	}

	public boolean init(String key, MKGeneralListener listener)
	{
		this.listener = listener;
		return true;
	}
}
