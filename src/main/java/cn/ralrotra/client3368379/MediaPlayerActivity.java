/*
 * Creates a MediaPlayer for the "url" extra and prepares it asynchronously, so the prepared
 * listener is what runs once the source is ready. The surface callback attaches the display when
 * the surface is created. The view fields, handler and single-thread scheduler reach helper
 * listeners through static getters. onDestroy stops the scheduler and releases the player.
 */
package cn.ralrotra.client3368379;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.FinishActivityClickListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;

/**
 * Plays the media at "url", with its time, seek bar, play/pause and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{
	private MediaPlayer player;

	private TextView timeText;

	private TextView titleText;

	private SeekBar seekBar;

	private ImageView playPauseButton;

	private View loadingView;

	private Handler uiHandler = new Handler();

	/**
	 * One background thread for timed tasks, created with the activity and shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity)
	{
		return activity.player;
	}

	public static TextView getTimeText(MediaPlayerActivity activity)
	{
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity)
	{
		return activity.titleText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity)
	{
		return activity.seekBar;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity activity)
	{
		return activity.playPauseButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity)
	{
		return activity.loadingView;
	}

	public static Handler getUiHandler(MediaPlayerActivity activity)
	{
		return activity.uiHandler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
	{
		return activity.scheduler;
	}

	/**
	 * Minutes and seconds, each at least two digits, with minutes not wrapped at the hour. 125000
	 * ms gives "02:05" and 3725000 ms gives "62:05".
	 */
	public static String formatTime(int ms)
	{
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playPauseButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.media_close).setOnClickListener(new FinishActivityClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player = new MediaPlayer();
		player.setOnPreparedListener(new PreparedListener(this));
		try
		{
			// If setting the source or starting preparation throws, the error is logged and
			// preparation never completes, so the prepared listener does not run.
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		}
		catch (Exception e)
		{
			ApiClient.logError("MediaPlayer", getIntent().getStringExtra("url"), e);
		}
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// Attaching here works whether the surface appears before or after preparation finishes.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// shutdownNow drops pending tasks and interrupts a running one. The player's resources are
		// then freed.
		scheduler.shutdownNow();
		player.release();
	}
}
