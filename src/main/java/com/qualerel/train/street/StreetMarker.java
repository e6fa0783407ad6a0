/*
 * Plain holder for one marker's position as E6 integer coordinates, its bitmaps, height offset and
 * uid; MarkerOverlay and MarkerAdapter read these fields directly.
 */
package com.qualerel.train.street;

import android.graphics.Bitmap;

public class StreetMarker {
	public Bitmap icon;
	public Bitmap secondaryIcon;
	public int latE6;
	public int lonE6;

	public float heightOffset;
	public String uid;

	public StreetMarker(int latE6, int lonE6, Bitmap icon,
			Bitmap secondaryIcon, float heightOffset) {
		this.latE6 = latE6;
		this.lonE6 = lonE6;
		this.icon = icon;
		this.secondaryIcon = secondaryIcon;
		this.heightOffset = heightOffset;
		this.uid = "";
	}
}
