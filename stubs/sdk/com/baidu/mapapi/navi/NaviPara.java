// Stand-in for the Baidu map SDK's NaviPara: the two ends of a navigation handed to the Baidu Map app.
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {
	public GeoPoint startPoint;
	public String startName;
	public GeoPoint endPoint;
	public String endName;
}
