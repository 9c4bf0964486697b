/*
 * Responds to a change of the auto-check interval setting. It updates the preference summary with
 * the matching label, saves the raw value under interval and, when the pushType string resource is
 * http, restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3368379.CheckNewService;
import cn.ralrotra.client3368379.LocalSettingsActivity;
import cn.ralrotra.client3368379.R;

/**
 * 自动检测时间间隔更改了
 * 
 *
 */
public final class SettingsIntervalListener implements Preference.OnPreferenceChangeListener {

	private ListPreference intervalPreference;
	private LocalSettingsActivity settingsActivity;
	
	public SettingsIntervalListener(LocalSettingsActivity settingsActivity, ListPreference intervalPreference) {
		this.settingsActivity = settingsActivity;
		this.intervalPreference = intervalPreference;
	}

	@Override
	public boolean onPreferenceChange(Preference pref, Object newValue) {
		// Scans the first three interval values for the new one; the summary shows the label at
		// the same index, e.g. a match at intervalValues[2] shows intervalLabels[2].
		int i = 0;
		while (i < 3 && !settingsActivity.intervalValues[i].equals(newValue)) i++;
		intervalPreference.setSummary(settingsActivity.intervalLabels[i]);
		
		// 保存起来
	    SharedPreferences settings = settingsActivity.getSharedPreferences("cn.ralrotra.client3368379_preferences", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString("interval", (String) newValue);
	    editor.commit();
	    
		if (settingsActivity.getString(R.string.pushType).equals("http")){
			// 重启检查新消息的服务
			settingsActivity.stopService(new Intent(settingsActivity, CheckNewService.class));
			settingsActivity.startService(new Intent(settingsActivity, CheckNewService.class));
		}

		// Returning true lets the preference store the new value as well.
		return true;
	}
	
}
