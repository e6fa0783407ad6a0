// Stand-in for the Baidu map SDK's Symbol: the colours and widths a Graphic is drawn with.
package com.baidu.mapapi.map;

public class Symbol {
	public class Color {
		public int red;
		public int green;
		public int blue;
		public int alpha;
	}

	Color surfaceColor;
	Color lineColor;
	int lineWidth;

	public void setSurface(Color color, int status, int lineWidth) {
		this.surfaceColor = color;
		this.lineWidth = lineWidth;
	}

	public void setLineSymbol(Color color, int lineWidth) {
		this.lineColor = color;
		this.lineWidth = lineWidth;
	}
}
