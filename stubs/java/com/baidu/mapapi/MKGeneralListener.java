/*
 * Stand-in for the Baidu map SDK 2.x listener of the map engine's errors, which no registry serves.
 */
package com.baidu.mapapi;

public interface MKGeneralListener
{
	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
