package com.qualerel.train.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the Alipay secure-pay server for PaymentPluginInstaller: posts a JSON request and
 * downloads a newer secure-pay plug-in.
 */
public class SecurePayHelper {

	Context context;

	public SecurePayHelper(Context context) {
		this.context = context;
	}

	/**
	 * Posts the JSON text to the server as the form field "requestData" and returns the reply text.
	 */
	public String requestSecureData(String data, String url) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestData", data);
		return HttpsHelper.get(url, params);
	}

	/**
	 * Downloads the file at url to path.
	 * 
	 * @return true when the whole file was written
	 */
	public boolean install(Context context, String url, String path) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(40000);
			connection.setReadTimeout(40000);
			InputStream in = connection.getInputStream();
			File file = new File(path);
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
