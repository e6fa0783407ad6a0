/*
 * Receives touch-driven transforms: scroll offsets, a scale factor about a center, and rotation
 * angles about a center.
 */
package com.qualerel.train.common.imagetools;

public interface TouchTransformListener {
	
	public abstract void onScroll(float dx, float dy);

	public abstract void onScale(float scale, float centerX, float centerY);

	public abstract void onRotate(float displayRotate, float imageRotate, float centerX, float centerY);
}
