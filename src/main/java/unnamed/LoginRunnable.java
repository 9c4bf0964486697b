/*
 * Logs in on a background thread. It sends the credentials as query parameters to the server's
 * UserLogin page and parses the reply as a LoginResult. On success it stores the login string in
 * AppConfig and in the "login" preferences, saves the username, clears the saved password, and
 * finishes the activity with RESULT_OK. A failed status or any exception is posted to the
 * activity's handler as a LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3368379.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
  final LoginClickListener parent;
  
  private String password;
  
  private String username;
  
public void run() {
 try {
   LoginActivity loginActivity = this.parent.owner.activity;
   String url = AppConfig.getServerUrl(loginActivity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password) + AppConfig.getCommonParams(loginActivity);
   LoginResult result = new LoginResult(HttpClient.fetch(loginActivity, url, 0, false, true));
   if (result.status.success) {
     // The static copy serves the running process, and the preference copy below persists it.
     AppConfig.loginString = result.loginString;
     SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
     editor.putString("loginstr", result.loginString);
     editor.putString("username", this.username);
     editor.putString("password", "");
     editor.commit();
     this.parent.owner.activity.setResult(Activity.RESULT_OK);
     this.parent.owner.activity.finish();
   } else {
     LoginActivity.getHandler(this.parent.owner.activity).post(new LoginErrorRunnable(this, result));
   } 
 } catch (Exception exception) {
   LoginActivity.getHandler(this.parent.owner.activity).post(new LoginErrorRunnable(this, exception));
 } 
}
  
  LoginRunnable(LoginClickListener loginClickListener, String username, String password) {
    this.parent = loginClickListener;
    this.username = username;
    this.password = password;
  }
}
