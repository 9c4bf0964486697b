/*
 * Registers the device as a user in the background and applies the result on the UI thread.
 * doInBackground calls the server's automatic registration page and parses the reply into a
 * RegisterResult. onPostExecute then either stores the credentials, signals the activity and
 * releases the shared latch, or posts a failure runnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3368379.R;
import cn.ralrotra.client3368379.main;

public final class RegisterTask extends AsyncTask<Object, Object, Object>
{
  Context context;
  RegisterResult result;
  private boolean success = false;
  private String title;

  public RegisterTask(Context paramContext)
  {
    this.context = paramContext;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      String str = AppConfig.getServerUrl(this.context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + this.context.getString(R.string.dev_name) + AppConfig.getDeviceParams(this.context);
      this.result = new RegisterResult(HttpClient.fetch(this.context, str, 0, false, true));
      this.success = this.result.status.success;
      this.title = this.result.status.message;
    }
    catch (Exception localException)
    {
      // An exception leaves success false and may leave result null; onPostExecute uses both to
      // decide whether a failure is reported.
      localException.printStackTrace();
    }
    return Boolean.valueOf(this.success);
  }

  protected final void onPostExecute(Object paramObject)
  {
    if (this.success)
    {
      AppConfig.loginString = this.result.loginString;
      String str = this.result.password;
      // A credentials dialog is shown only when the reg_quiet resource is empty; any other value
      // registers silently.
      if (this.context.getString(R.string.reg_quiet).equals(""))
      {
        new AlertDialog.Builder(this.context).setIcon(R.drawable.alert_dialog_icon).setTitle(this.title).setMessage(this.context.getString(R.string.reg_success) + "：\n\n" + this.context.getString(R.string.reg_username) + "：" + this.result.username + this.context.getString(R.string.reg_password) + "：" + str + "\n\n" + this.context.getString(R.string.reg_remember)).show();
      }
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      localEditor.putString("loginstr", this.result.loginString);
      localEditor.putString("username", this.result.username);
      localEditor.putString("password", str);
      localEditor.commit();
      main.registered = true;
      ApiClient.log("reg success");
      main.onAutoRegistered(this.context);
      // Counting down the shared latch releases whatever is waiting for registration. On the
      // failure path it is never counted down.
      main.getLatch().countDown();
      ApiClient.logDebug("AppDebug", "latch.countDown()");
    }
    else if (this.result != null)
    {
      // A failure is reported only when a result exists; if the request threw before a result was
      // built, nothing is shown.
      main.getHandler().post(new RegisterFailRunnable(this));
    }
    super.onPostExecute(paramObject);
  }
}
