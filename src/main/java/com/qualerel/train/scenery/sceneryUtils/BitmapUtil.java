package com.qualerel.train.scenery.sceneryUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.qualerel.train.R;

import java.io.IOException;
import java.util.HashMap;

/**
 * Bitmap helpers for the picture screens: sizes, EXIF rotation and location, bounded decoding,
 * and the icon of a scenery theme.
 */
public class BitmapUtil {

	/**
	 * Theme id to the icon shown in the theme grid; themes without an entry get the default icon.
	 */
	private static final HashMap<String, Integer> THEME_ICONS = new HashMap<String, Integer>();

	static {
		THEME_ICONS.put("1", R.drawable.icon_gl_jingdian);
		THEME_ICONS.put("2", R.drawable.icon_indoor);
		THEME_ICONS.put("3", R.drawable.icon_gl_jiudian);
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static Integer getIconResource(String themeId) {
		return themeId == null ? null : THEME_ICONS.get(themeId);
	}

	/**
	 * Fills latLong with the EXIF latitude and longitude of the image file. False when the file
	 * carries no location.
	 */
	public static boolean readLatLong(String path, float[] latLong) throws IOException {
		ExifInterface exif = new ExifInterface(path);
		return exif.getLatLong(latLong);
	}

	/**
	 * Rotation in degrees (0, 90, 180, 270) from the file's EXIF orientation; 0 when unknown.
	 */
	public static int readRotation(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * Decodes the file sampled down to fit about maxWidth x maxHeight and turns it by degree.
	 * Null when the file can't be decoded.
	 */
	public static Bitmap decodeRotatedBitmap(String path, String degree, int maxWidth, int maxHeight) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		int sample = 1;
		while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		int rotation = 0;
		if (!TextUtils.isEmpty(degree)) {
			try {
				rotation = Integer.parseInt(degree.trim());
			} catch (NumberFormatException e) {
				rotation = 0;
			}
		}
		if (rotation % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		return rotated;
	}
}
