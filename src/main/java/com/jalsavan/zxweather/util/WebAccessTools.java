/*
 * Fetches a URL's body as text over HttpURLConnection, with 10 s connect and read timeouts.
 */
package com.jalsavan.zxweather.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络访问工具
 */
public class WebAccessTools {

	public WebAccessTools(Context context) {
	}

	/**
	 * GETs url and returns the body in the charset the answer names (UTF-8 where it names none),
	 * or "" when the request fails.
	 */
	public String getWebContent(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			String charset = "UTF-8";
			String type = conn.getContentType();
			// Matched on a lowercased copy, whose indexes equal the original's, so "text/html;
			// charset=GBK" yields "GBK" in its original case.
			if (type != null && type.toLowerCase().contains("charset=")) {
				charset = type.substring(type.toLowerCase().indexOf("charset=") + 8).trim();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			return out.toString(charset);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
