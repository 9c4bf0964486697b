/*
 * Blocking HTTP helpers. GETs and POSTs all end in read, which sets timeouts, throws on any status
 * but 200, collects the whole body and disconnects. fetch and both post methods decode the body as
 * UTF-8 JSON, and fetchBitmap decodes it as an image. The Context, cacheTime and useCache
 * parameters are not used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public final class HttpClient
{
	/**
	 * GETs a JSON answer. A sensitive URL (it carries credentials) is not logged.
	 */
	public static HttpRequestResponse fetch(Context context, String url, int cacheTime, boolean useCache, boolean sensitive) throws Exception
	{
		if (!sensitive)
		{
			ApiClient.log("HttpClient", url);
		}
		return new HttpRequestResponse(new JSONObject(new String(read(url), "UTF-8")));
	}

	/**
	 * POSTs a file's bytes and reads the JSON answer.
	 */
	public static HttpRequestResponse upload(Context context, String url, File file) throws Exception
	{
		ApiClient.log("HttpClient", "upload " + file.getName() + " to " + url);
		// The name is appended with "&", so url must already carry a query string; e.g. "a b.txt"
		// adds "&Name=a%20b.txt". The whole file is read into memory first.
		return post(url + "&Name=" + Uri.encode(file.getName()), "application/octet-stream", Files.readAllBytes(file.toPath()));
	}

	/**
	 * POSTs a form body, for values that must not travel in the URL, and reads the JSON answer.
	 */
	public static HttpRequestResponse post(Context context, String url, String form) throws Exception
	{
		return post(url, "application/x-www-form-urlencoded", form.getBytes("UTF-8"));
	}

	private static HttpRequestResponse post(String url, String type, byte[] body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", type);
		// The body is written and closed before read asks for the response code.
		OutputStream out = connection.getOutputStream();
		out.write(body);
		out.close();
		return new HttpRequestResponse(new JSONObject(new String(read(connection), "UTF-8")));
	}

	public static Bitmap fetchBitmap(Context context, String url) throws Exception
	{
		byte[] data = read(url);
		// decodeByteArray returns null for bytes it cannot decode, so callers can get null without
		// an exception.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url) throws Exception
	{
		return read((HttpURLConnection) new URL(url).openConnection());
	}

	private static byte[] read(HttpURLConnection connection) throws Exception
	{
		// Milliseconds: 15 s to connect and 30 s between reads.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try
		{
			// Any other status throws, e.g. a 404 gives "HTTP 404"; the finally block still
			// disconnects.
			if (connection.getResponseCode() != 200)
			{
				throw new Exception("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream; with a non-empty buffer it never returns 0, so the
			// loop ends only there.
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			connection.disconnect();
		}
	}
}
