package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3368379.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * Runs once the media player is ready. It hides the loading view, shows the time text, sets the
 * title to fixed text and starts playback. It then schedules a ProgressTicker every second after a
 * one-second delay on the activity's scheduler, where it keeps running until that scheduler stops.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public PreparedListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleText(this.activity).setText("film");
        mediaPlayer.start();
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTicker(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
