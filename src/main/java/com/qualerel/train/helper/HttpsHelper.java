/*
 * Sends one HTTPS request using the platform's default host name check and 40-second connect and
 * read timeouts. Non-empty parameters are sent as a URL-encoded form POST; otherwise the request
 * is a plain GET. The whole reply body is returned as UTF-8 text, and the connection is
 * disconnected on every exit path.
 */
package com.qualerel.train.helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Reads a page over https (GET, or POST when parameters are given) as UTF-8 text, checking the
 * host name as the platform does.
 */
public class HttpsHelper {
	private static final int TIMEOUT_MILLIS = 40000;

	public static String get(String url, Map<String, String> params) throws IOException {
		HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
		try {
			connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (params != null && !params.isEmpty()) {
				StringBuilder body = new StringBuilder();
				// Pairs are joined in the map's iteration order; for example, {a=1, b=x y} becomes
				// "a=1&b=x+y", since URLEncoder turns a space into '+'.
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				OutputStream out = connection.getOutputStream();
				out.write(body.toString().getBytes("UTF-8"));
				out.close();
			}
			// For an error status, getInputStream throws an IOException, so the caller gets an
			// exception instead of the error page.
			InputStream in = connection.getInputStream();
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, count);
			}
			in.close();
			// All bytes are collected before decoding, so a multi-byte character split across two
			// reads still decodes correctly.
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
