/*
 * Closes the media player activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3368379.MediaPlayerActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
  private MediaPlayerActivity activity;
  
public void onClick(View paramView) {
 this.activity.finish();
}
  
  public FinishActivityClickListener(MediaPlayerActivity paramMediaPlayerActivity) {
    this.activity = paramMediaPlayerActivity;
  }
}
