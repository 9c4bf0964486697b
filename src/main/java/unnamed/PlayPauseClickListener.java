package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MediaPlayerActivity;
import cn.ralrotra.client3368379.R;

/**
 * Toggles playback of the media player activity's player and swaps the button icon to match. While
 * playing, the button is set to the play icon and playback pauses; otherwise it gets the pause
 * icon and playback starts, so the icon shows what the next click will do.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    public final void onClick(View view) {
        if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(this.activity).pause();
            // Returning here keeps the start branch from running right after the pause.
            return;
        }
        MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
        MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
}
