/*
 * Loads the notice preferences from XML and gives each one a summary from its current value. It
 * then attaches a change listener that receives the activity and the preference. The interval
 * values and labels are read into public fields before any listener is attached.
 */
package cn.ralrotra.client3368379;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.SettingsIntervalListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings of the push notices, in the default preferences.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	public String[] intervalValues;

	public CharSequence[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getTextArray(R.array.interval_labels);
		CheckBoxPreference notice = (CheckBoxPreference) findPreference("bgnotification");
		// Set from the stored value. When none is stored, the default is true only if the
		// alarmingall string equals "1".
		notice.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("bgnotification", getString(R.string.alarmingall).equals("1")));
		// The summary is set from the checked state just applied, so it matches what the box
		// shows.
		notice.setSummary(notice.isChecked() ? R.string.summary_on : R.string.summary_off);
		notice.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notice));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference start = (ListPreference) findPreference("starttime");
		// Start and end show the stored value followed by the hour suffix, so a value of 8 reads
		// as "8" plus that suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		ListPreference interval = (ListPreference) findPreference("interval");
		// The interval shows the label of its entry rather than the stored value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new SettingsIntervalListener(this, interval));
	}
}
