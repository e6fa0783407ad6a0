// Stand-in for the Baidu map SDK's transit route plan: its rides.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKTransitRoutePlan {
	private final ArrayList<MKLine> lines = new ArrayList<MKLine>();

	MKTransitRoutePlan(MKLine... lines) {
		for (MKLine line : lines) {
			this.lines.add(line);
		}
	}

	public MKLine getLine(int index) {
		return lines.get(index);
	}

	public int getNumLines() {
		return lines.size();
	}
}
