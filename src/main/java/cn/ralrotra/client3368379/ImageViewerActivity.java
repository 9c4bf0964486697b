/*
 * Shows the image named by the "SourceID" extra in a WebView with built-in zoom and a wide
 * viewport, plus a two-entry action list, close and action buttons, and touch handlers. The id is
 * kept in a field that getSourceId exposes, and the page's errors and progress go to the clients
 * set on the WebView.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ItemAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerMenu;
import unnamed.ViewerTouchListener;

/**
 * The full image viewer: the image of "SourceID" in a zoomable page, with close and a menu.
 */
public class ImageViewerActivity extends Activity
{
	public ViewerMenu menuController;

	private String sourceId;

	public static String getSourceId(ImageViewerActivity activity)
	{
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The progress feature has to be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		ListView menu = (ListView) findViewById(R.id.viewer_menu);
		menuController = new ViewerMenu(menu);
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// Two entries are created with only their type set, 100 and 105, in that order.
		for (int type : new int[] { 100, 105 })
		{
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		menu.setAdapter(new ItemAdapter(this, this, items));
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.getSettings().setBuiltInZoomControls(true);
		web.getSettings().setUseWideViewPort(true);
		web.setWebViewClient(new ErrorWebViewClient(this));
		web.setWebChromeClient(new ProgressChromeClient(this));
		web.setOnTouchListener(new ViewerFocusTouchListener(this));
		findViewById(R.id.viewer_root).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.viewer_action).setOnClickListener(new ActionClickListener(this));
		// The load is started only after every client and listener is in place, so the first load
		// already reports progress and errors. The width and height passed to the URL builder are
		// both 0.
		web.loadUrl(ApiClient.resolveImageUrl(this, sourceId, 0, 0));
	}
}
