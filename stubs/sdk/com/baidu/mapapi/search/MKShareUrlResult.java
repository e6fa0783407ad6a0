// Stand-in for the Baidu map SDK's MKShareUrlResult: a result type of MKSearchListener that this search never produces.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
