// Stand-in for the Baidu map SDK's MKSuggestionResult: a result type of MKSearchListener that this search never produces.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
