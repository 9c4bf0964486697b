package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.CheckNewService;
import cn.ralrotra.client3368379.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
  private CheckBoxPreference preference;
  
  private LocalSettingsActivity activity;
  
public boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
 SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", 0).edit();
 if (((Boolean)paramObject).booleanValue()) {
   if (this.activity.getString(2131165725).equals("http"))
     this.activity.startService(new Intent(this.activity, CheckNewService.class)); 
   if (this.activity.getString(2131165725).equals("socket"))
     this.activity.startService(new Intent(this.activity, TuisongService.class)); 
   this.preference.setSummary(this.activity.getString(2131165338));
   editor.putBoolean("bgnotification", true);
   editor.commit();
 } else {
   if (this.activity.getString(2131165725).equals("http"))
     this.activity.stopService(new Intent(this.activity, CheckNewService.class)); 
   if (this.activity.getString(2131165725).equals("socket"))
     this.activity.stopService(new Intent(this.activity, TuisongService.class)); 
   this.preference.setSummary(this.activity.getString(2131165339));
   editor.putBoolean("bgnotification", false);
   editor.commit();
 } 
 return true;
}
  
  public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference) {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }
}
