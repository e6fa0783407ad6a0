// Stand-in for the Tencent street view SDK's TranslateAnimGL: a marker's move from one offset to another.
package com.tencent.tencentmap.streetviewsdk.animation;

public class TranslateAnimGL extends AnimGL {
	final float fromX;
	final float toX;
	final float fromY;
	final float toY;

	public TranslateAnimGL(float fromX, float toX, float fromY, float toY, long duration) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}
}
