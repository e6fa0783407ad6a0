/*
 * Offers static network helpers: a connectivity probe and a blocking JSON POST. getNetworkType
 * reads the system ConnectivityManager and reports Wi-Fi, mobile or no connection; isOffline runs
 * that probe with the application context. postJson sends a UTF-8 JSON body to an absolute URL, or
 * to a path resolved against AppConfig.mobileApiUrl. It returns the response text, gunzipped when
 * the server says gzip, and reports every failure as a RequestException.
 */
package com.qualerel.train.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.qualerel.train.base.RequestException;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.BitmapUtils;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkHelper {
    /**
     * Used as both the connect timeout and the read timeout, so one request can block up to about
     * 80 seconds in total.
     */
    private static int timeoutMillis = 40000;

    /**
     * Returns 0 for no connection, 1 for Wi-Fi and 2 for mobile data; Wi-Fi is checked first and
     * wins when both are up, and CONNECTING counts as connected. Any exception, such as a null
     * NetworkInfo for a missing radio, leaves the result at 0.
     */
    public static int getNetworkType(Context context) {
        int netType = 0;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo.State wifi = connectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI).getState();
            if (wifi == NetworkInfo.State.CONNECTED
                    || wifi == NetworkInfo.State.CONNECTING) {
                netType = 1;
            } else {
                // 查看手机是否开启网络
                NetworkInfo.State mobile = connectivity.getNetworkInfo(
                        ConnectivityManager.TYPE_MOBILE).getState();

                if (mobile == NetworkInfo.State.CONNECTED
                        || mobile == NetworkInfo.State.CONNECTING) {
                    netType = 2;
                }
            }

        } catch (Exception e) {

        }
        return netType;
    }

    public static String postJson(String requestUrl, String dataString)
            throws RequestException {
        HttpURLConnection conn = null;
        try {
            if (requestUrl.indexOf("http://") < 0) {
                requestUrl = AppConfig.mobileApiUrl + "/" + requestUrl;
            }

            URL url = new URL(requestUrl);
            conn = (HttpURLConnection) url.openConnection();

            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);

            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type",
                    "application/json;charset=utf-8");
            // 发送的数据（长度，内容）
            byte[] sentData = dataString.toString().getBytes("utf-8");
            conn.setRequestProperty("Content-Length",
                    String.valueOf(sentData.length));

            conn.connect();
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(sentData);
            out.flush();
            out.close();
            // Only status 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (conn.getResponseCode() == 200) {
                String returnContent = null;
                String encoding = conn.getContentEncoding();
                // Matching is trimmed and case-insensitive, so " GZIP " also selects
                // decompression; the gunzipped bytes are decoded with the platform default
                // charset.
                if (encoding != null && encoding.trim().toLowerCase().equals("gzip")) {
                    returnContent = new String(AppUtils.gunzipToBytes(conn.getInputStream()));
                } else {
                    returnContent = BitmapUtils.readStream(conn.getInputStream());
                }

                return returnContent;
            } else {
                Log.e("conn.getResponseCode()", conn.getResponseCode() + "");
                throw new RequestException(conn.getResponseCode(), "连接服务器失败", null);
            }
        } catch (Exception exception) {
            // Every exception raised in the try block, such as a malformed URL, a timeout or an
            // I/O error, leaves here as code 33 with the cause attached.
            throw new RequestException(33, "连接服务器失败", exception);
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * True only when neither Wi-Fi nor mobile is connected or connecting, or when the probe
     * failed.
     */
    public static boolean isOffline() {
        int networkType = getNetworkType(TongChengApplication.getInstance()
                .getApplicationContext());
        if (networkType == 0) {
            return true;
        }
        return false;
    }

}
