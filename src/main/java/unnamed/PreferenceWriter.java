/*
 * A thin wrapper over one SharedPreferences that reads strings. Each put opens an editor, writes
 * one key and commits it.
 */
package unnamed;

import android.content.SharedPreferences;

public class PreferenceWriter
{
	private SharedPreferences preferences;

	public PreferenceWriter(SharedPreferences preferences)
	{
		this.preferences = preferences;
	}

	public String getString(String key, String defaultValue)
	{
		return preferences.getString(key, defaultValue);
	}

	public void put(String key, String value)
	{
		// commit() writes synchronously before returning, so each put is its own write.
		preferences.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value)
	{
		preferences.edit().putBoolean(key, value).commit();
	}
}
