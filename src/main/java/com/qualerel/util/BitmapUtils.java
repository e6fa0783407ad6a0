/*
 * Static helpers that build map price labels and save or load files. A raw background image is
 * decoded, stretched to the measured text width plus padding, and the text is drawn over it.
 * mergeBitmaps stacks two bitmaps vertically. The file helpers read and write text under
 * LocationHolder.dataDir and save bitmaps under LocationHolder.rootDir, using getFileName and
 * getFileExtension to choose the saved name and the image format.
 */
package com.qualerel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.qualerel.train.R;
import com.qualerel.train.base.RequestException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BitmapUtils {

	/**
	 * 将Drawable转化为Bitmap
	 * 
	 */
	public static Bitmap toBitmap(Drawable drawable) {
		// The cast throws ClassCastException for any Drawable that is not a BitmapDrawable,
		// because nothing checks the type first.
		return ((BitmapDrawable) drawable).getBitmap();
	}

	/**
	 * 给图片增加文字标签
	 * 
	 * @param activity
	 *            上下文Activity
	 * @param bitMapId
	 *            原始图片资源Id
	 * @param text
	 *            要增加的文字标签
	 * @param density
	 *            屏幕密度
	 */
	public static Bitmap createLabeledBitmap(Activity activity, int bitMapId, String text, float density) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(13 * density);
		paint.setStyle(Style.STROKE);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The bitmap width is the text width plus padding. With density 2 and text measuring 40
		// px, halfOfCircleDiameter is 30, so the label is 70 px wide.
		float width = paint.measureText(text);
		Bitmap bitmap = BitmapFactory.decodeStream(
				activity.getResources().openRawResource(bitMapId));
		int halfOfCircleDiameter = (int) (15 * density);
		int height = bitmap.getHeight();
		int textWidth = (int) (width + halfOfCircleDiameter);
		// The height grows by 12 density units. drawBitmap with a null source rect then scales the
		// whole background into the enlarged src rect.
		height += (int) (12 * density);
		Bitmap temp = Bitmap.createBitmap(textWidth, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(temp);
		Rect src = new Rect();
		src.left = 0;
		src.top = 0;
		src.right = textWidth;
		src.bottom = height;
		canvas.drawBitmap(bitmap, null, src, null);
		// An x of half the padding leaves equal margins: in the 70 px example the text spans 15 to
		// 55. The baseline sits 5 px below the vertical middle.
		canvas.drawText(text, halfOfCircleDiameter / 2, height / 2 + 5, paint);
		return temp;
	}

	/**
	 * 把下面的图片水平居中地拼接在上面的图片下方，间隔5像素
	 */
	public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom) {
		Bitmap result;
		if (top != null && bottom != null) {
			int width = top.getWidth();
			int height = top.getHeight();
			int bottomWidth = bottom.getWidth();
			// The result is as wide as top. Its height is both heights plus a 5 px gap. A bottom
			// wider than top gets a negative x offset and is clipped on both sides. For a top 100
			// px wide and a bottom 60 px wide, the offset is 20.
			result = Bitmap.createBitmap(width, bottom.getHeight() + (height + 5),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			canvas.drawBitmap(top, 0, 0, null);
			canvas.drawBitmap(bottom, (width - bottomWidth) / 2, height + 5, null);
			canvas.save(31);
			canvas.restore();
		} else {
			// If either input is null, the result is null.
			result = null;
		}
		return result;
	}

	/**
	 * 在背景图上绘制价格文字标签
	 * 
	 * @param activity
	 * @param resourceStream
	 * @param text
	 * @param density
	 */
	private static BitmapDrawable createPriceDrawable(Activity activity,
													  InputStream resourceStream, 
													  String text,
													  float density) {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(13 * density);
		paint.setStyle(Style.STROKE);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// Only the part before the first dot is kept, so "298.50" becomes "¥298起". Text without a
		// dot is used whole.
		String minPrice = "¥" + text.split("\\.")[0] + "起";
		float width = paint.measureText(minPrice);
		Bitmap bitmap = BitmapFactory.decodeStream(resourceStream);
		// This label uses 18 units of padding and 10 of extra height, with the baseline 5 px above
		// the middle, unlike the 15/12/+5 of createLabeledBitmap.
		int halfOfCircleDiameter = (int) (18 * density);
		int height = bitmap.getHeight();
		int textWidth = (int) (width + halfOfCircleDiameter);
		height += (int) (10 * density);
		Bitmap temp = Bitmap.createBitmap(textWidth, height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(temp);
		Rect src = new Rect();
		src.left = 0;
		src.top = 0;
		src.right = textWidth;
		src.bottom = height;
		canvas.drawBitmap(bitmap, null, src, null);
		canvas.drawText(minPrice, halfOfCircleDiameter / 2, height / 2 - 5, paint);
		return new BitmapDrawable(activity.getResources(), temp);
	}

	/**
	 * The bitMapPath argument is used as the price text, not as a path.
	 */
	public static Drawable getPriceDrawable(Activity activity,
			String bitMapPath, float density) {
		return createPriceDrawable(activity, activity.getResources()
				.openRawResource(R.drawable.bg_hotelmap_price), bitMapPath,
				density);
	}
	
	public static Drawable getDownPriceDrawable(Activity activity,
			String text, float density) {
		return createPriceDrawable(activity, activity.getResources()
				.openRawResource(R.drawable.bg_hotelmapdown_price), text,	
				density);
	}
	
	public static Drawable getFullPriceDrawable(Activity activity,
			String text, float density) {
		return createPriceDrawable(activity, activity.getResources()
				.openRawResource(R.drawable.bg_hotelmap_full), text,
				density);
	}

	/** 把输入流读成文本 */
	public static String readStream(InputStream inputStream) throws IOException {
		// readLine drops line terminators, so lines are joined with no separator: "a\nb" yields
		// "ab". Bytes are decoded with the platform default charset.
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		StringBuffer sb = new StringBuffer();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		return sb.toString();
	}

	/**
	 * Returns the text after the last '/', so "dir/img.png" yields "img.png". Null, empty, a
	 * string with no '/' or a string ending in '/' is returned unchanged.
	 */
	public static String getFileName(String file) {
		if (null != file && file.length() > 0) {
			int i = file.lastIndexOf('/');
			if (i > -1 && (i + 1) < file.length()) {
				return file.substring(++i);
			}
		}
		return file;
	}

	/**
	 * "a.png" yields "png". With no dot, or only a trailing dot, the whole string comes back, so
	 * "photo" saves as JPEG.
	 */
	public static String getFileExtension(String file) {
		if (file != null && file.length() > 0) {
			int i = file.lastIndexOf('.');
			if (i > -1 && i < (file.length() - 1)) {
				return file.substring(i + 1);
			}
		}
		return file;
	}

	public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
		// The path is joined to rootDir with no separator added, so rootDir's own trailing
		// separator decides where the file lands.
		File file = new File(LocationHolder.rootDir + path);
		file.createNewFile();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		// Only an exact lowercase "png" extension selects PNG. Every other name is compressed as
		// JPEG at quality 100.
		if (getFileExtension(path).equals("png"))
			bitmap.compress(CompressFormat.PNG, 100, fos);
		else
			bitmap.compress(CompressFormat.JPEG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 图片保存
	 * 
	 * @param d
	 * @param url
	 */
	public static void saveDrawable(Drawable d, String url) {
		Bitmap bitmap = BitmapUtils.toBitmap(d);
		try {
			// Only the last path segment of url is kept, so the file is saved directly under
			// rootDir. Any failure is printed and swallowed.
			BitmapUtils.saveBitmap(bitmap, BitmapUtils.getFileName(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从SD卡上读取文本
	 * 
	 * @throws RequestException
	 */
	public static String readTextFromSdCard(String fileName)
			throws RequestException {
		File cacheFile = new File(LocationHolder.dataDir, fileName);
		// A missing or unreadable file yields "", the same as an empty file.
		String result = "";
		if (cacheFile.exists() && cacheFile.canRead()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(cacheFile);
				result = readStream(fis);
			} catch (IOException e) {
				// Read failures are wrapped in RequestException. Close failures are ignored.
				throw new RequestException("从SD卡读取数据失败", e);
			} finally {
				try {
					if (fis != null)
						fis.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * 写入SD卡中
	 * 
	 * @throws RequestException
	 */
	public static void writeTextToSdCard(String fileName, String jsonResult)
			throws RequestException {
		File file = new File(LocationHolder.dataDir, fileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// This overwrites any existing file rather than appending, and encodes with the
			// platform default charset.
			fos.write(jsonResult.getBytes());
		} catch (Exception e) {
			throw new RequestException("往SD卡中保存数据失败", e);
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (Exception e) {
			}
		}
	}
}
