/*
 * Runs the app once under Robolectric with native graphics and prints its first screen. The
 * launcher activity is resolved from the package's launch intent, not named in the code. Three
 * waits run in order: until the loading view hides or a dialog appears, then 1.5 seconds of real
 * time, then five seconds of main-looper time for delayed posts. The visible text of the window
 * and of every still-showing dialog is then printed by a depth-first walk, and the window is
 * rendered into a bitmap of its own size.
 */
package cn.ralrotra.client3368379;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README), not a test: starts the stand-in server, launches the manifest's
 * launcher activity, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		StandIn.start();
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Class.forName with asSubclass turns the manifest's component name into an activity
		// class; setup() drives it through create, start and resume, so it is laid out before the
		// waits begin.
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		StandIn.await(() -> activity.findViewById(R.id.loading).getVisibility() != View.VISIBLE || ShadowDialog.getLatestDialog() != null);
		// The deadline is fixed before the wait starts, so this wait only lets 1.5 seconds of real
		// time pass while the app's other threads keep working.
		long end = System.currentTimeMillis() + 1500;
		StandIn.await(() -> System.currentTimeMillis() > end);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		View root = activity.getWindow().getDecorView();
		print(root);
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			if (dialog.isShowing())
			{
				System.out.println("-- dialog --");
				print(dialog.getWindow().getDecorView());
			}
		}
		// The bitmap takes the decor view's laid-out size; FileOutputStream does not create
		// directories, so target must already exist.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}

	private static void print(View view)
	{
		// Hidden views and blank labels are skipped; the loop below still walks the children of
		// any view that is a ViewGroup.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
		{
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
