/*
 * Refreshes the media player activity's time text and seek bar from the player's current position;
 * while the player is not playing it changes nothing.
 */
package unnamed;

import cn.ralrotra.client3368379.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    private ProgressTicker owner;

    ProgressUpdater(ProgressTicker progressTicker) {
        this.owner = progressTicker;
    }

    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(this.owner.owner.activity).isPlaying()) {
            float currentPosition = (float) MediaPlayerActivity.getMediaPlayer(this.owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(this.owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(this.owner.owner.activity).setText(MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
            // Progress is the played fraction times the seek bar's max, computed in float; e.g.
            // position 30000 of duration 120000 with max 1000 gives 250.
            MediaPlayerActivity.getSeekBar(this.owner.owner.activity).setProgress((int) (((float) MediaPlayerActivity.getSeekBar(this.owner.owner.activity).getMax()) * (currentPosition / ((float) duration))));
        }
    }
}
