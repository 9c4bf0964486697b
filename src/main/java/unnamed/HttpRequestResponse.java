/*
 * Wraps a JSONObject so parsers get defaults for missing keys. getObject gives an empty wrapper,
 * getString gives "" for absent or null values, and getInt gives 0. getBoolean gives false, and
 * getList gives an empty list when the key holds no array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One JSON object of a server answer; every parser reads its keys through it.
 */
public class HttpRequestResponse
{
	private JSONObject json;

	public HttpRequestResponse(JSONObject json)
	{
		this.json = json;
	}

	public boolean has(String key)
	{
		return json.has(key);
	}

	public HttpRequestResponse getObject(String key)
	{
		JSONObject child = json.optJSONObject(key);
		return new HttpRequestResponse(child != null ? child : new JSONObject());
	}

	public String getString(String key)
	{
		// isNull is true for a missing key and for JSON null, which optString alone would turn
		// into "null".
		return json.isNull(key) ? "" : json.optString(key);
	}

	public int getInt(String key)
	{
		return json.optInt(key);
	}

	public boolean getBoolean(String key)
	{
		return json.optBoolean(key);
	}

	public ArrayList<HttpRequestResponse> getList(String key)
	{
		ArrayList<HttpRequestResponse> list = new ArrayList<HttpRequestResponse>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++)
		{
			list.add(new HttpRequestResponse(array.optJSONObject(i)));
		}
		return list;
	}
}
