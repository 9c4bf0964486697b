/*
 * Seeks the activity's media player when the user drags the seek bar; changes made by code are
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3368379.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  private MediaPlayerActivity activity;
  
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
 if (fromUser) {
   // Progress is scaled to the duration: with max 100, progress 25 and a 200000 ms track, the
   // player seeks to 50000 ms.
   MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
   seekBar.setProgress(progress);
 } 
}
  
public void onStartTrackingTouch(SeekBar seekBar) {}
  
public void onStopTrackingTouch(SeekBar seekBar) {}
  
  public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity) {
    this.activity = mediaPlayerActivity;
  }
}
