/*
 * Handles a change to the end-time list preference. It shows the chosen value followed by the hour
 * suffix as the summary and saves the value as a string under "endtime" in the app's private
 * preference file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.LocalSettingsActivity;
import cn.ralrotra.client3368379.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
  private LocalSettingsActivity activity;
  
  private ListPreference preference;
  
public boolean onPreferenceChange(Preference changedPreference, Object newValue) {
 // The value is cast to String, since a ListPreference supplies its entry value as text; for
 // example, "22" is shown as "22" followed by the suffix.
 this.preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
 SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE).edit();
 editor.putString("endtime", (String)newValue);
 editor.commit();
 // Returning true also lets the preference store the value itself.
 return true;
}
  
  public EndTimePreferenceListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
    this.activity = localSettingsActivity;
    this.preference = listPreference;
  }
}
