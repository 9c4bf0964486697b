/*
 * Sends the old and new password to the server's UserPswEdit page on a background thread and
 * reports the server's message through the activity's handler. On success it clears the stored
 * password in the "login" preferences and closes the activity. Any exception is posted to the
 * handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3368379.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
  final ChangePasswordClickListener parent;
  
public void run() {
 try {
   String oldPassword = this.parent.oldPasswordField.getText().toString();
   String newPassword = this.parent.newPasswordField.getText().toString();
   ChangePasswordActivity activity = this.parent.owner.activity;
   String url = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
   // Both fields are URL-encoded into a form body, while the common parameters go in the query
   // string.
   ResponseResult result = new ResponseResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)));
   String message = result.status.message;
   // The message is posted on both success and failure, so the user sees the server's reply either
   // way.
   ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordResultRunnable(this, message));
   if (result.status.success) {
     SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
     editor.putString("password", "");
     editor.commit();
     this.parent.owner.activity.finish();
   } 
 } catch (Exception exception) {
   ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordErrorRunnable(this, exception));
 } 
}
  
  ChangePasswordRunnable(ChangePasswordClickListener changePasswordClickListener) {
    this.parent = changePasswordClickListener;
  }
}
