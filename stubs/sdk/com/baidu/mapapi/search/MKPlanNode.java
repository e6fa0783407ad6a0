// Stand-in for the Baidu map SDK's MKPlanNode: one end of a route search (a point and a name).
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public GeoPoint pt;
	public String name;
}
