package unnamed;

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
   String str3 = this.username;
   String str1 = this.password;
   String str2 = AppConfig.getServerUrl(loginActivity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(str3) + "&p=" + URLEncoder.encode(str1) + AppConfig.getCommonParams(loginActivity);
   LoginResult result = new LoginResult(HttpClient.fetch(loginActivity, str2, 0, false, true));
   if (result.status.success) {
     AppConfig.loginString = result.loginString;
     SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", 0).edit();
     editor.putString("loginstr", result.loginString);
     editor.putString("username", this.username);
     editor.putString("password", "");
     editor.commit();
     this.parent.owner.activity.setResult(-1);
     this.parent.owner.activity.finish();
   } else {
     LoginActivity.getHandler(this.parent.owner.activity).post(new LoginErrorRunnable(this, result));
   } 
 } catch (Exception exception) {
   LoginActivity.getHandler(this.parent.owner.activity).post(new LoginErrorRunnable(this, exception));
 } 
}
  
  LoginRunnable(LoginClickListener paramLoginClickListener, String paramString1, String paramString2) {
    this.parent = paramLoginClickListener;
    this.username = paramString1;
    this.password = paramString2;
  }
}
