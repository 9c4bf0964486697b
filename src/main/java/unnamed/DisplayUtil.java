package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DisplayUtil
{
	/**
	 * Whether the device is online.
	 */
	public static boolean isEnabled(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A file-name-safe key for a URL.
	 */
	public static String hash(String text)
	{
		return Integer.toHexString(text.hashCode());
	}

	/**
	 * The drawable drawn into a bitmap of its own size.
	 */
	public static BitmapDrawable fromDrawable(Drawable drawable)
	{
		Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return new BitmapDrawable(bitmap);
	}

	public static int getResourceId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int dpToPx(Context context, float dp)
	{
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * The layout resource of that name, for the layouts that the server names.
	 */
	public static int getLayoutId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static Bitmap toBitmap(BitmapDrawable drawable)
	{
		return drawable.getBitmap();
	}

	/**
	 * Whether the user holds a login.
	 */
	public static boolean checkLogin(Context context)
	{
		return AppConfig.loginString.length() > 0;
	}
}
