package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3368379.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
  final ChangePasswordClickListener parent;
  
public void run() {
 try {
   String str1 = this.parent.oldPasswordField.getText().toString();
   String str2 = this.parent.newPasswordField.getText().toString();
   ChangePasswordActivity activity = this.parent.owner.activity;
   String str3 = AppConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
   ResponseResult result = new ResponseResult(HttpClient.post(activity, str3, "OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2)));
   String str = result.status.message;
   ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordResultRunnable(this, str));
   if (result.status.success) {
     SharedPreferences.Editor editor = this.parent.owner.activity.getSharedPreferences("login", 0).edit();
     editor.putString("password", "");
     editor.commit();
     this.parent.owner.activity.finish();
   } 
 } catch (Exception exception) {
   ChangePasswordActivity.getHandler(this.parent.owner.activity).post(new ChangePasswordErrorRunnable(this, exception));
 } 
}
  
  ChangePasswordRunnable(ChangePasswordClickListener paramChangePasswordClickListener) {
    this.parent = paramChangePasswordClickListener;
  }
}
