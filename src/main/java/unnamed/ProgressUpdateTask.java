package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3368379.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask {
  private BaseActivity activity;
  
protected void onPreExecute() {
 BaseActivity.setAnimating(this.activity, true);
 Process.setThreadPriority(-19);
 super.onPreExecute();
}
  
protected void onProgressUpdate(Object[] paramArrayOfObject) {
 Integer[] integers = (Integer[])paramArrayOfObject;
 int i = Math.abs(integers[1].intValue()) * integers[2].intValue();
 int j = integers[0].intValue() - i;
 // the last step only covers what is left of the total distance
 if (integers[1].intValue() < 0) {
   i = j > 0 ? integers[1].intValue() : -(Math.abs(integers[1].intValue()) - Math.abs(j));
 } else {
   i = j > 0 ? integers[1].intValue() : Math.abs(integers[1].intValue()) - Math.abs(j);
 } 
 BaseActivity.animateStep(this.activity, i);
}
  
  protected Object doInBackground(Object[] paramArrayOfObject) {
    Integer[] integers = (Integer[])paramArrayOfObject;
    int i = integers[0].intValue() / Math.abs(integers[1].intValue());
    if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0)
      i++; 
    for (int j = 0; j < i; j++)
      publishProgress(new Integer[] { integers[0], integers[1], Integer.valueOf(j + 1) }); 
    return null;
  }
  
protected void onPostExecute(Object paramObject) {
 paramObject = (Void)paramObject;
 BaseActivity.setAnimating(this.activity, false);
 super.onPostExecute((Void)paramObject);
}
  
  public ProgressUpdateTask(BaseActivity paramBaseActivity) {
    this.activity = paramBaseActivity;
  }
}
