package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.LocalSettingsActivity;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
  private LocalSettingsActivity activity;
  
  private ListPreference preference;
  
public boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
 this.preference.setSummary((String)paramObject + this.activity.getString(2131165205));
 SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", 0).edit();
 editor.putString("endtime", (String)paramObject);
 editor.commit();
 return true;
}
  
  public EndTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference) {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }
}
