// Stand-in for the Baidu map SDK's transit route plan: its rides.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKTransitRoutePlan {
	private final ArrayList<MKLine> lines = new ArrayList<MKLine>();

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public int getNumLines() {
		return lines.size();
	}
}
