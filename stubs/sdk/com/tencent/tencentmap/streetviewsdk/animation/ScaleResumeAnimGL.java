// Stand-in for the Tencent street view SDK's ScaleResumeAnimGL: a marker's scale out and back.
package com.tencent.tencentmap.streetviewsdk.animation;

public class ScaleResumeAnimGL extends AnimGL {
	final float fromX;
	final float toX;
	final float fromY;
	final float toY;
	final long resumeDuration;

	public ScaleResumeAnimGL(float fromX, float toX, float fromY, float toY, long duration, long resumeDuration) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.resumeDuration = resumeDuration;
	}
}
