/*
 * Application object that keeps a static self reference, owns the map SDK manager and resolves a
 * referral id once per process. onCreate stores the instance, initializes the map manager and
 * caches the id, so getInstance returns null until onCreate has run.
 */
package com.qualerel.train.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

public class TongChengApplication extends CustomApplication
{
	private static TongChengApplication instance;
	public BMapManager mapManager;
	public boolean mapEnabled = true;
	public ArrayList<String> pathList = new ArrayList<String>();
	public ArrayList<String> urlList = new ArrayList<String>();
	
	public static TongChengApplication getInstance()
	{
		return instance;
	}

	public static String refId;
	
	
	public ArrayList<SeatInfo> shareListeners = new ArrayList<SeatInfo>();

	/**
	 * Reads the integer REFID meta-data; a value of 1234 becomes "1234", while 0, a missing key or
	 * any exception falls back to AppConfig.hotelRefId. The result stays in refId for later calls.
	 */
	public static String getRefId(Context context)
	{
		if (refId == null)
		{
			try
			{
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				Bundle bundle = applicationInfo.metaData;
				int strRefId = bundle.getInt("REFID");
				if (strRefId != 0)
				{
					refId = strRefId + "";
				}
				else
				{
					refId = AppConfig.hotelRefId;
				}
			}
			catch (Exception e)
			{
				refId = AppConfig.hotelRefId;
			}

		}
		return refId;
	}
	
	/**
	 * Creates the manager only once; an init failure is only logged and the manager stays set.
	 */
	public void initMap() {
		if (mapManager == null) {
			mapManager = new BMapManager(this);
			if (!mapManager.init(
					new NetworkStateListener(this))) {
				android.util.Log.e("BMapApiDemoApp", "BMapManager  初始化失败!!!");
			}
		}
	}
	
	/**
	 * Does nothing until initMap has created the manager.
	 */
	public void startMap() {
		if (mapManager != null) {
			mapManager.start();
		}
	}
	
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		initMap();
		getRefId(this);
	}
	
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		if (null != mapManager){
			mapManager.destroy();
			mapManager = null;
		}
	}
}
