package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3368379.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  private MediaPlayerActivity activity;
  
public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
 if (paramBoolean) {
   MediaPlayerActivity.getMediaPlayer(this.activity).seekTo((int)(paramInt * 1.0D / paramSeekBar.getMax() * MediaPlayerActivity.getMediaPlayer(this.activity).getDuration()));
   paramSeekBar.setProgress(paramInt);
 } 
}
  
public void onStartTrackingTouch(SeekBar paramSeekBar) {}
  
public void onStopTrackingTouch(SeekBar paramSeekBar) {}
  
  public MediaSeekBarListener(MediaPlayerActivity paramMediaPlayerActivity) {
    this.activity = paramMediaPlayerActivity;
  }
}
