/*
 * Makes sure an Alipay payment component is present before paying. checkAndInstall looks for the
 * Alipay client or the secure payment plugin among installed packages. When neither is found, it
 * copies the APK bundled in assets to the cache directory, shows a progress dialog and starts
 * InstallRunnable. That thread asks the secure server, through requestUpdateInfo and
 * postToSecureServer, whether the bundled version needs an update. It then posts to
 * InstallHandler, which closes the dialog through dismissDialog and opens the confirm dialog from
 * showInstallConfirm. Create instances only on a thread with a Looper, because the handler field
 * binds to it.
 */
package com.qualerel.train.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to check and install Alipay plugin.
 * 
 * 
 */
public class PaymentPluginInstaller {

    private ProgressDialog progressDialog = null;
	Context context = null;
	Handler handler = new InstallHandler(this);

	public PaymentPluginInstaller(Context context) {
		this.context = context;
	}

	// validate & updates
	public static PackageInfo getArchiveInfo(Context context, String path) {
		// Reads package info straight from an APK file that is not installed; the platform returns
		// null if the file cannot be parsed.
		return context.getPackageManager().getPackageArchiveInfo(path,
				PackageManager.GET_META_DATA);
	}

	public String getUpdateUrl(PackageInfo info) {
		// Returns the server's updateUrl only when its needUpdate field equals "true", ignoring
		// case. A null info, a null reply or a missing field ends in the catch and gives null.
		try {
			String version = info.versionName;
			JSONObject result = requestUpdateInfo(version);
			if (result.getString("needUpdate").equalsIgnoreCase("true")) {
				String url = result.getString("updateUrl");
				return url;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public JSONObject requestUpdateInfo(String version) {

		try {
			// The request body is an update action whose data object carries the platform, the
			// given version and a partner field.
			JSONObject jsonData = new JSONObject();
			jsonData.put("action", "update");
			JSONObject data = new JSONObject();
			data.put("platform", "android");
			data.put("version", version);
			data.put("partner", "");
			jsonData.put("data", data);

			return postToSecureServer(jsonData.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

    public void showInstallConfirm(Context context, String path) {
		// The dialog uses the installer's own context, while the listener gets the caller's
		// context to start the package installer.
		MessageDialog dialog = new MessageDialog(this.context, new InstallConfirmListener(
				this, path, context), View.VISIBLE, context
				.getResources().getString(R.string.flight_zhifu_showInstallConfirmDialog), "返回", "确认",
				"0");
		dialog.showCenter();
	}

	/**
	 * update local alipay secure plugin if need.
	 * 
	 * @return true if the Alipay client or the secure payment plug-in is installed.
	 */
	public boolean checkAndInstall() {

		boolean bRet = isAlipayInstalled();// 判断支付宝客户端是否已经安装
		// 判断安全支付插件是否已经安装
		boolean isSecurePayInstalled = isSecurePluginInstalled();
		// Only when both checks fail is the bundled APK copied to cache/temp.apk and checked in
		// the background.
		if (!isSecurePayInstalled && !bRet) {
			String cacheDir = context.getCacheDir().getAbsolutePath();
			String tmpPayApkPath = cacheDir + "/temp.apk";
			copyAsset(context, "alipay_plugin_20120428msp.apk", tmpPayApkPath);

            progressDialog = AppUtils.showProgressDialog(context, null,
					"正在检测安全支付服务版本", false, true);

			new Thread(new InstallRunnable(this, tmpPayApkPath)).start();
		}

		// The result reflects what was installed when the call began, not the outcome of the
		// background install, so a first call with neither package returns false.
		if (isSecurePayInstalled || bRet) {
			return true;
		}
		return false;
	}

	public boolean copyAsset(Context context, String assetFileName,
			String destPath) {
		InputStream in;
		try {
			in = context.getAssets().open(assetFileName);

			File file = new File(destPath);
			// createNewFile returns false for a file that already exists, but FileOutputStream
			// truncates it anyway, so any earlier temp.apk is replaced.
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			int count = -1;
			byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			out.close();
			in.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * send information to the secure payment server.
	 * 
	 * @param data
	 *            - json data
	 * @return the server's JSON reply, or null on failure
	 */
	public JSONObject postToSecureServer(String data) {

		// Posts the JSON text to the fixed secure-server address and parses the reply. Any
		// failure, including a reply that is not JSON, is printed and gives null.
		JSONObject result = null;
		SecurePayHelper payHelper = new SecurePayHelper(context);
		try {
			synchronized (payHelper) {
				String returnvValue = payHelper
						.requestSecureData(data, "https://msp.alipay.com/x.htm");
				result = new JSONObject(returnvValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result != null) {
			AppUtils.ignore("MobileSecurePayHelper", result.toString());
		}
		return result;
	}

	/**
	 * check if the alipay client is installed.
	 */
	public boolean isAlipayInstalled() {
		boolean bRet = false;
		List<PackageInfo> pinfos = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < pinfos.size(); i++) {
			String pkname = pinfos.get(i).packageName;
			// Package names are compared ignoring case, and the loop stops at the first match.
			if (pkname.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	/**
	 * install alipay plugin.
	 * 
	 * @param context
	 *            current activity
	 * @param url
	 *            alipay plugin download url
	 * @param fileName
	 *            name
	 * @return boolean
	 */
	public boolean installPlugin(Context context, String url, String fileName) {
		boolean bRet = false;
		try {
			SecurePayHelper helper = new SecurePayHelper(this.context);
			bRet = helper.install(context, url, fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bRet;
	}

	/**
	 * check if there is a secure payment plug-in.
	 * 
	 */
	public boolean hasSecurePlugin() {
		// True when either the Alipay client or the plugin is installed, the same test
		// checkAndInstall uses, but no install is started.
		boolean bRet = isAlipayInstalled();
		bRet = isSecurePluginInstalled() || bRet;
		return bRet;
	}

	/**
	 * check if the secure payment plug-in is installed.
	 * 
	 */
	public boolean isSecurePluginInstalled() {
		boolean bRet = false;
		List<PackageInfo> pinfos = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < pinfos.size(); i++) {
			String pkname = pinfos.get(i).packageName;
			if (pkname.equalsIgnoreCase("com.alipay.android.app")) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

    void dismissDialog() {
		try {
            // Clearing the field makes a second call do nothing; any exception from dismiss is
            // printed, not thrown.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
