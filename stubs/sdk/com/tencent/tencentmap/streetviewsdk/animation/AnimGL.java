// Stand-in for the Tencent street view SDK's marker animation base: a duration in milliseconds.
package com.tencent.tencentmap.streetviewsdk.animation;

public abstract class AnimGL {
	final long duration;

	AnimGL(long duration) {
		this.duration = duration;
	}
}
