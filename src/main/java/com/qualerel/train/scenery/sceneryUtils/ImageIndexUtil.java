/*
 * Draws one dot bitmap per item in a horizontal row, using the selected image at selectIndex and
 * the plain image elsewhere. setTotal changes the view's width, so it asks for a new layout;
 * setSelectIndex only redraws. Both dot images come from resources when the view is built.
 */
package com.qualerel.train.scenery.sceneryUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.qualerel.train.R;

/**
 * A row of dots under an image pager: one dot per image, the current one filled.
 */
public class ImageIndexUtil extends View {
	private static final int SPACING = 16;
	private int total;
	private int selectIndex = 0;
	private final Bitmap selectedBitmap;
	private final Bitmap unselectedBitmap;
	private final Paint paint = new Paint();

	public ImageIndexUtil(Context context) {
		super(context);
		selectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.slide_shide);
		unselectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.slide_kongde);
	}

	public void setTotal(int total) {
		this.total = total;
		// A new layout is needed because the measured width depends on total.
		requestLayout();
		invalidate();
	}

	public void setSelectIndex(int selectIndex) {
		// An index outside 0 to total-1 leaves every dot drawn unselected.
		this.selectIndex = selectIndex;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int dotWidth = unselectedBitmap == null ? 0 : unselectedBitmap.getWidth();
		int dotHeight = unselectedBitmap == null ? 0 : unselectedBitmap.getHeight();
		// Dots plus the gaps between them, in raw pixels: 5 dots 20 px wide give 5*20 + 4*16 =
		// 164. A total of zero or less gives 0.
		int width = total <= 0 ? 0 : total * dotWidth + (total - 1) * SPACING;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (unselectedBitmap == null || selectedBitmap == null) {
			return;
		}
		int dotWidth = unselectedBitmap.getWidth();
		for (int i = 0; i < total; i++) {
			// Each dot's left edge is at i*(dotWidth+SPACING), with its top at 0. Both images are
			// placed by the unselected image's width.
			canvas.drawBitmap(i == selectIndex ? selectedBitmap : unselectedBitmap,
					i * (dotWidth + SPACING), 0, paint);
		}
	}
}
