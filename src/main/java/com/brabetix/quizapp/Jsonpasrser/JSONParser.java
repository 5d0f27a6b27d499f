package com.brabetix.quizapp.Jsonpasrser;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*
 * Fetches the text of a URL for DownloadJSON.
 */
public class JSONParser {

	public JSONParser(DownloadJSON downloadJSON) {
	}

	// Returns the response body, or null when the request fails or the status is not 200.
	public String getJSONFromUrl(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Any status other than 200 returns null before the body is read, the same result as a
			// network error, so callers cannot tell the two apart.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[8192];
			int n;
			while ((n = is.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			is.close();
			// Decodes as UTF-8 whatever charset the response declares.
			return out.toString("UTF-8");
		} catch (IOException e) {
			Log.e("JSON Parser", "Error downloading " + url + ": " + e.toString());
			return null;
		} finally {
			// Runs on every path, the early null return included.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
