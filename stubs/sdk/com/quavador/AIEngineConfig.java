// Stand-in for the speech SDK's AIEngineConfig: the engine's settings; it also keeps the app context for the speech classes.
package com.quavador;

import android.content.Context;

import com.quavador.localservice.LocalConfig;

import org.json.JSONObject;

public class AIEngineConfig {
	private static Context context;

	private final boolean vadEnable;
	private String appKey;
	private String secretKey;
	private String server;
	private int httpConnectTimeout;
	private int httpTransferTimeout;
	private String pkgName;
	private String useEngineType;
	private LocalConfig localConfig;

	public AIEngineConfig(Context context, boolean vadEnable) {
		AIEngineConfig.context = context.getApplicationContext();
		this.vadEnable = vadEnable;
	}

	public static Context getContext() {
		return context;
	}

	public boolean getVadEnable() {
		return vadEnable;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public void setServer(String server) {
		this.server = server;
	}

	/** Seconds. */
	public void setHttpConnectTimeout(int seconds) {
		this.httpConnectTimeout = seconds;
	}

	/** Seconds. */
	public void setHttpTransferTimeout(int seconds) {
		this.httpTransferTimeout = seconds;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public void setUseEngineType(String useEngineType) {
		this.useEngineType = useEngineType;
	}

	/** Set only for a local (on-device) engine; null here. */
	public LocalConfig getLocalConfig() {
		return localConfig;
	}

	/** The settings as JSON, as handed to the speech service. The secret key is not included. */
	@Override
	public String toString() {
		JSONObject root = new JSONObject();
		com.quavador.common.JSONUtil.putQuietly(root, "appKey", appKey);
		com.quavador.common.JSONUtil.putQuietly(root, "server", server);
		com.quavador.common.JSONUtil.putQuietly(root, "vadEnable", vadEnable);
		com.quavador.common.JSONUtil.putQuietly(root, "httpConnectTimeout", httpConnectTimeout);
		com.quavador.common.JSONUtil.putQuietly(root, "httpTransferTimeout", httpTransferTimeout);
		com.quavador.common.JSONUtil.putQuietly(root, "pkgName", pkgName);
		com.quavador.common.JSONUtil.putQuietly(root, "useEngineType", useEngineType);
		return root.toString();
	}
}
