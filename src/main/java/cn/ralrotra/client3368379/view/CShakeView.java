/*
 * Shows a centred hint and hands itself to CShakeViewHelper.startShake. The inner ShakeDetector
 * listens to the accelerometer. A detected shake fetches the next item with
 * ApiClient.nextShakeItem on a new thread and launches it on the UI thread. Detaching the view
 * unregisters the listener.
 */
package cn.ralrotra.client3368379.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import cn.ralrotra.client3368379.BaseActivity;
import cn.ralrotra.client3368379.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CShakeViewHelper;

/**
 * Shake the phone: the server's next item in turn opens.
 */
public class CShakeView extends TextView
{
	private BaseActivity activity;

	private ActionItem item;

	private ShakeDetector detector = new ShakeDetector();

	public CShakeView(BaseActivity activity, ActionItem item)
	{
		super(activity);
		this.activity = activity;
		this.item = item;
		setText(R.string.shake_hint);
		setGravity(android.view.Gravity.CENTER);
		new CShakeViewHelper(this).startShake();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Unregisters the sensor listener, so shakes stop being handled once the view leaves the
		// window.
		detector.stop();
	}

	public static ShakeDetector getShakeDetector(CShakeView view)
	{
		return view.detector;
	}

	/**
	 * Hears the accelerometer; a jolt well above gravity, at most one a second, is a shake.
	 */
	public class ShakeDetector implements SensorEventListener, Runnable
	{
		private long lastShake;

		public void start()
		{
			SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
			manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		}

		public void stop()
		{
			((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		}

		public void onSensorChanged(SensorEvent event)
		{
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Example: values (15, 10, 9.8) give about 20.5, above twice gravity (about 19.6), so
			// they count as a shake if over 1000 ms have passed; a phone at rest reads about 9.8
			// and never triggers.
			if (Math.sqrt(x * x + y * y + z * z) > SensorManager.GRAVITY_EARTH * 2 && System.currentTimeMillis() - lastShake > 1000)
			{
				lastShake = System.currentTimeMillis();
				// The network call runs off the sensor callback; only the one-second gap limits
				// overlapping fetches.
				new Thread(this).start();
			}
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy)
		{
		}

		public void run()
		{
			try
			{
				final ActionItem next = ApiClient.nextShakeItem(activity, item.actionParam, item.siteType);
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						ActionLauncher.launch(activity, next, null);
					}
				});
			}
			catch (Exception e)
			{
				// On failure nothing opens, and the next shake tries again.
				e.printStackTrace();
			}
		}
	}
}
