// Stand-in for the Tencent street view SDK's AnimGLSet: marker animations run one after another.
package com.tencent.tencentmap.streetviewsdk.animation;

public class AnimGLSet {
	final AnimGL[] anims;

	public AnimGLSet(AnimGL... anims) {
		this.anims = anims;
	}
}
