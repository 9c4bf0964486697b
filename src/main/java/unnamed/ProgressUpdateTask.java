/*
 * Animates a distance in fixed steps. The params are a total and a signed step size. The
 * background thread publishes one tick per step, and each tick on the UI thread hands the activity
 * a step to apply. The activity's animating flag is set before the first tick and cleared after
 * the task finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3368379.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask {
  private BaseActivity activity;
  
protected void onPreExecute() {
 BaseActivity.setAnimating(this.activity, true);
 Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
 super.onPreExecute();
}
  
protected void onProgressUpdate(Object[] values) {
 Integer[] integers = (Integer[])values;
 // The third value is the 1-based tick number, so step here is the distance covered after this
 // tick.
 int step = Math.abs(integers[1].intValue()) * integers[2].intValue();
 int remaining = integers[0].intValue() - step;
 // the last step only covers what is left of the total distance
 if (integers[1].intValue() < 0) {
   // With total 25 and step -10, the ticks yield -10, -10, then -5.
   step = remaining > 0 ? integers[1].intValue() : -(Math.abs(integers[1].intValue()) - Math.abs(remaining));
 } else {
   step = remaining > 0 ? integers[1].intValue() : Math.abs(integers[1].intValue()) - Math.abs(remaining);
 } 
 BaseActivity.animateStep(this.activity, step);
}
  
  protected Object doInBackground(Object[] params) {
    Integer[] integers = (Integer[])params;
    // A partial step counts as one more tick, so total 25 with step 10 gives 3 ticks; a step of 0
    // throws ArithmeticException.
    int steps = integers[0].intValue() / Math.abs(integers[1].intValue());
    if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0)
      steps++; 
    for (int j = 0; j < steps; j++)
      publishProgress(new Integer[] { integers[0], integers[1], Integer.valueOf(j + 1) }); 
    return null;
  }
  
protected void onPostExecute(Object result) {
 BaseActivity.setAnimating(this.activity, false);
 super.onPostExecute(result);
}
  
  public ProgressUpdateTask(BaseActivity activity) {
    this.activity = activity;
  }
}
