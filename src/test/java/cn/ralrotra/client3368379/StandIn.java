package cn.ralrotra.client3368379;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Runs the stand-in server once per test JVM, and waits for what the app does in the background.
 */
final class StandIn
{
	private static StandInServer server;

	private static boolean running;

	static synchronized void start() throws Exception
	{
		if (server == null)
		{
			server = new StandInServer("stubs/server/seed.json");
		}
		if (!running)
		{
			server.start(StandInServer.PORT);
			running = true;
		}
	}

	static synchronized void stop()
	{
		server.stop();
		running = false;
	}

	static void await(Callable<Boolean> condition) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
