/*
 * Stand-in for the ChinaUMS pay SDK's entry activity, which cannot be had here: it takes the pay
 * data ("xml", "istest") and pays nothing, so it always returns RESULT_CANCELED (unpaid).
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
