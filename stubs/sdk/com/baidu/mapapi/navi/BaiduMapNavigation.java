// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands a navigation to the Baidu Map app, which this device lacks.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
	public static void openBaiduMapNavi(NaviPara para, Context context) throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("Baidu Map app is not installed");
	}
}
