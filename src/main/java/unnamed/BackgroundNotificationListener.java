/*
 * Reacts to the background-notification checkbox being toggled. It starts or stops the push
 * service chosen by the pushType string resource, updates the checkbox summary, and saves the new
 * state under "bgnotification" in the app's private preference file. Only the values "http" and
 * "socket" pick a service; any other value still updates the summary and the preference.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.CheckNewService;
import cn.ralrotra.client3368379.LocalSettingsActivity;
import cn.ralrotra.client3368379.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
  private CheckBoxPreference preference;
  
  private LocalSettingsActivity activity;
  
public boolean onPreferenceChange(Preference changedPreference, Object newValue) {
 SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE).edit();
 // newValue is cast straight to Boolean, so this listener only suits a two-state preference.
 if (((Boolean)newValue).booleanValue()) {
   // Both tests read the same resource, so at most one service is started here; the stop branch
   // below makes the same choice.
   if (this.activity.getString(R.string.pushType).equals("http"))
     this.activity.startService(new Intent(this.activity, CheckNewService.class)); 
   if (this.activity.getString(R.string.pushType).equals("socket"))
     this.activity.startService(new Intent(this.activity, TuisongService.class)); 
   this.preference.setSummary(this.activity.getString(R.string.summary_on));
   editor.putBoolean("bgnotification", true);
   editor.commit();
 } else {
   if (this.activity.getString(R.string.pushType).equals("http"))
     this.activity.stopService(new Intent(this.activity, CheckNewService.class)); 
   if (this.activity.getString(R.string.pushType).equals("socket"))
     this.activity.stopService(new Intent(this.activity, TuisongService.class)); 
   this.preference.setSummary(this.activity.getString(R.string.summary_off));
   editor.putBoolean("bgnotification", false);
   editor.commit();
 } 
 // Returning true lets the checkbox keep the new value as well.
 return true;
}
  
  public BackgroundNotificationListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
    this.activity = localSettingsActivity;
    this.preference = checkBoxPreference;
  }
}
