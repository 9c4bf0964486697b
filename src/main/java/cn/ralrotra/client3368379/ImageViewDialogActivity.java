/*
 * Shows one image in a dialog-sized window. The SourceID extra is turned into an image URL sized
 * to four fifths of the screen, loaded into the view with a placeholder bitmap, and any touch that
 * no child view consumes closes the window. Analytics sessions follow onResume and onPause.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.OpenViewerClickListener;
import unnamed.ImageSetter;
import unnamed.DisplayUtil;

public class ImageViewDialogActivity extends Activity {

	/**
	 * The placeholder drawable, converted once to a bitmap and passed to loadImage.
	 */
	private Bitmap placeholderBitmap;

	private ImageView imageView;

	private ImageButton closeButton;

	private String sourceId;

	private ImageSetter imageLoader;

	private int dialogWidth;

	private int dialogHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.init(this);
		}

		setContentView(R.layout.imageviewdialog);

		imageLoader = new ImageSetter(this);

		placeholderBitmap = DisplayUtil.toBitmap(DisplayUtil
				.fromDrawable(getResources().getDrawable(R.drawable.placeholder)));

		sourceId = getIntent().getStringExtra("SourceID");

		imageView = (ImageView) findViewById(R.id.ImageViewDialogImage);
		closeButton = (ImageButton) findViewById(R.id.ImageViewDialogCloseButton);

		// Four fifths of the display, so 480x800 gives 384x640; the same size goes to both
		// resolveImageUrl and loadImage.
		dialogWidth = getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		dialogHeight = getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		String purl = ApiClient.resolveImageUrl(this, sourceId, dialogWidth,dialogHeight);
		imageLoader.loadImage(this, purl,imageView, placeholderBitmap, dialogWidth, dialogHeight, null, 0);

		closeButton.setOnClickListener(new OpenViewerClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that the child views do not consume closes the screen.
		this.finish();

		return super.onTouchEvent(event);
	}
	
	/**
	 * Static read access to the SourceID extra for code that holds this activity.
	 */
	public static String getSourceId(ImageViewDialogActivity pThis)
	{
		return pThis.sourceId;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStartSession(this);
		}
		else if(getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.startSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if(getString(R.string.statisticstype).equals("1"))
		{
			NdAnalytics.onStopSession(this);
		}
		else if(getString(R.string.statisticstype).equals("2"))
		{
			ApiClient.stopSession(this);
		}
	}

}
