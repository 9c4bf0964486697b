package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
  private CheckBoxPreference preference;
  
  private LocalSettingsActivity activity;
  
public boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
 this.preference.setSummary(((Boolean)paramObject).booleanValue() ? this.activity.getString(2131165338) : this.activity.getString(2131165339));
 this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", 0).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue());
 return true;
}
  
  public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference) {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }
}
