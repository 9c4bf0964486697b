package cn.ralrotra.client3368379;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Runs the stand-in server once per test JVM, and waits for what the app does in the background.
 */
final class StandIn
{
	private static StandInServer server;

	private static boolean running;

	/**
	 * Starts the server if it is down, its state as the seed has it.
	 */
	static synchronized void start() throws Exception
	{
		if (server == null)
		{
			server = new StandInServer("stubs/server/seed.json");
		}
		JSONObject seed = new StandInServer("stubs/server/seed.json").state();
		for (java.util.Iterator<String> keys = seed.keys(); keys.hasNext();)
		{
			String key = keys.next();
			server.state().put(key, seed.get(key));
		}
		if (!running)
		{
			server.start(StandInServer.PORT);
			running = true;
		}
	}

	static JSONObject state()
	{
		return server.state();
	}

	/**
	 * Starts the server, with the known user's login held and the notices already seen.
	 */
	static void startKnownUser() throws Exception
	{
		start();
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "known-user").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("NotifyLastID", "99").commit();
	}

	/**
	 * The launcher, once its home content shows.
	 */
	static main launcher() throws Exception
	{
		main home = Robolectric.buildActivity(main.class).setup().get();
		await(() -> ((GridView) home.findViewById(R.id.grid)).getAdapter() != null);
		return home;
	}

	/**
	 * Clicks the launcher's cell of the first home action of that type; the screen it starts.
	 */
	static Intent clickCell(main home, int type) throws Exception
	{
		GridView grid = (GridView) home.findViewById(R.id.grid);
		grid.getAdapter().getView(cell(type), null, grid).performClick();
		return awaitStarted(home);
	}

	/**
	 * The first view of that type under view (with that text, unless text is null).
	 */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View view, Class<T> type, String text)
	{
		if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text)))
		{
			return (T) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			T found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	static <T extends View> T find(View view, Class<T> type)
	{
		return find(view, type, null);
	}

	/**
	 * The position of the launcher's cell of the first home action of that type.
	 */
	static int cell(int type) throws Exception
	{
		org.json.JSONArray actions = server.state().getJSONObject("Home").getJSONArray("Actions");
		for (int i = 0; i < actions.length(); i++)
		{
			if (actions.getJSONObject(i).getInt("Type") == type)
			{
				return i;
			}
		}
		throw new AssertionError("no cell of type " + type);
	}

	static synchronized void stop()
	{
		server.stop();
		running = false;
	}

	interface Step
	{
		void run() throws Exception;
	}

	/**
	 * Runs the step with the server down, then starts it again, its state as the seed has it.
	 */
	static void down(Step step) throws Exception
	{
		stop();
		try
		{
			step.run();
		}
		finally
		{
			start();
		}
	}

	/**
	 * The next activity that activity starts, once it has started one.
	 */
	static Intent awaitStarted(Activity activity) throws Exception
	{
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/**
	 * Lets the work that a test left running in the background end within that test.
	 */
	static void settle() throws Exception
	{
		long end = System.currentTimeMillis() + 300;
		await(() -> System.currentTimeMillis() > end);
	}

	/**
	 * Waits for the condition without running the main thread's tasks.
	 */
	static void awaitUnrun(Callable<Boolean> condition) throws Exception
	{
		await(condition, false);
	}

	static void await(Callable<Boolean> condition) throws Exception
	{
		await(condition, true);
	}

	private static void await(Callable<Boolean> condition, boolean runMain) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			if (runMain)
			{
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
}
