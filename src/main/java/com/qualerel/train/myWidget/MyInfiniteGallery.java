package com.qualerel.train.myWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A banner gallery whose adapter repeats its items without end; galleryCount is the number of
 * real items, and a fling moves one item at a time.
 */
@SuppressWarnings("deprecation")
public class MyInfiniteGallery extends Gallery {
	private int galleryCount;

	public MyInfiniteGallery(Context context) {
		super(context);
	}

	public MyInfiniteGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyInfiniteGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getGalleryCount() {
		return galleryCount;
	}

	public void setGalleryCount(int galleryCount) {
		this.galleryCount = galleryCount;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// One item per fling: a left fling shows the next item, a right fling the previous one.
		onKeyDown(velocityX < 0 ? 22 : 21, null);
		return true;
	}
}
