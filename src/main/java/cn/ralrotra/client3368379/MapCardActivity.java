/*
 * Shows a contact card. onCreate replaces the base content with MapCardView. loadCard fetches the
 * card for the intent's ActionItem on a worker thread, then on the UI thread either stores it and
 * runs MapCardRunnable or shows an error. The view fields are private and are written and read
 * only through static setters and getters. The logo's width and height are each a third of the
 * screen width.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.CardInfo;
import unnamed.HttpRequestResponse;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;

/**
 * The card of a map action: logo, name, email, QQ and a phone bar that dials.
 */
public class MapCardActivity extends BaseActivity
{
	private ImageView logoView;

	private TextView nameView;

	private TextView emailView;

	private TextView qqView;

	private TextView phoneView;

	private RelativeLayout phoneBar;

	private CardInfo cardInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainLayout.removeAllViews();
		mainLayout.addView(new MapCardView(this, this));
	}

	/**
	 * Fetches the card on a thread, then shows it on the UI thread.
	 */
	public static void loadCard(final MapCardActivity activity)
	{
		// Read on the calling thread before the worker starts.
		final ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		new Thread()
		{
			public void run()
			{
				HttpRequestResponse answer = null;
				try
				{
					// Any exception leaves the response null, which the UI step handles the same
					// way as a failed status.
					answer = ApiClient.fetchMap(activity, item, "Card");
				}
				catch (Exception e)
				{
					ApiClient.logError("MapCardActivity", "card of " + item.actionId, e);
				}
				// Copied into a final local so the inner Runnable can capture it.
				final HttpRequestResponse card = answer;
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// A null response has no status and shows the default error text. A status
						// without success shows its own message.
						ApiResult status = card == null ? null : new ApiResult(card.getObject("StatusInfo"));
						if (status != null && status.success)
						{
							// Stored on the UI thread just before MapCardRunnable runs, so
							// getCardInfo returns null until a fetch succeeds.
							activity.cardInfo = new CardInfo(card.getObject("Card"));
							new MapCardRunnable(activity).run();
						}
						else
						{
							ActionLauncher.showError(activity, status == null ? activity.getString(R.string.err_fetch_default) : status.message, status);
						}
					}
				});
			}
		}.start();
	}

	public static CardInfo getCardInfo(MapCardActivity activity)
	{
		return activity.cardInfo;
	}

	/**
	 * Integer division gives a square logo: a 720 px screen gives 240 by 240.
	 */
	public static int getImageWidth(MapCardActivity activity)
	{
		return activity.screenWidth / 3;
	}

	public static int getImageHeight(MapCardActivity activity)
	{
		return activity.screenWidth / 3;
	}

	public static void setLogo(MapCardActivity activity, ImageView view)
	{
		activity.logoView = view;
	}

	public static ImageView getLogoView(MapCardActivity activity)
	{
		return activity.logoView;
	}

	public static void setName(MapCardActivity activity, TextView view)
	{
		activity.nameView = view;
	}

	public static TextView getNameView(MapCardActivity activity)
	{
		return activity.nameView;
	}

	public static void setEmail(MapCardActivity activity, TextView view)
	{
		activity.emailView = view;
	}

	public static TextView getEmailView(MapCardActivity activity)
	{
		return activity.emailView;
	}

	public static void setQQ(MapCardActivity activity, TextView view)
	{
		activity.qqView = view;
	}

	public static TextView getQqView(MapCardActivity activity)
	{
		return activity.qqView;
	}

	public static void setPhone(MapCardActivity activity, TextView view)
	{
		activity.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity)
	{
		return activity.phoneView;
	}

	public static void setPhoneBar(MapCardActivity activity, RelativeLayout view)
	{
		activity.phoneBar = view;
	}

	public static View getPhoneBar(MapCardActivity activity)
	{
		return activity.phoneBar;
	}
}
