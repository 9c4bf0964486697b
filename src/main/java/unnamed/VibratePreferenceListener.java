/*
 * Handles the vibrate checkbox. It sets the summary to the on or off string and puts the new value
 * under "vibrate" in an editor for the app's private preference file. It returns true so the
 * checkbox keeps the change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.LocalSettingsActivity;
import cn.ralrotra.client3368379.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
  private CheckBoxPreference preference;
  
  private LocalSettingsActivity activity;
  
public boolean onPreferenceChange(Preference changedPreference, Object newValue) {
 // newValue must be a Boolean, as a CheckBoxPreference supplies.
 this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off));
 this.activity.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue());
 return true;
}
  
  public VibratePreferenceListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
    this.activity = localSettingsActivity;
    this.preference = checkBoxPreference;
  }
}
