/*
 * Shows the drawable through two matrices: a base one that fits it centred in the view, and a
 * supplementary one that holds the user's zoom and pan. They are concatenated, base first, into
 * the matrix the view draws with. Touches go to a GestureDetector for double taps and to a
 * ScaleGestureTracker that calls back onScroll, onScale and onRotate. Each change edits the
 * supplementary matrix, pulls the image back to the view's edges and reapplies the result. A new
 * drawable or a new frame rebuilds the base matrix and resets the zoom.
 */
package com.qualerel.train.common.imagetools;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that fits the view and can be pinched to zoom (1x to 3x), dragged while zoomed and
 * double-tapped to switch between fit and 2x.
 */
public class PhotoView extends ImageView implements TouchTransformListener {
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] values = new float[9];
	private ScaleGestureTracker tracker;
	private GestureDetector tapDetector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The MATRIX scale type makes the view draw with the matrix passed to setImageMatrix.
		super.setScaleType(ScaleType.MATRIX);
		tracker = new ScaleGestureTracker(context);
		tracker.setOnGestureListener(this);
		tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// At 1x this zooms to 2x around the tap, with a factor of 2/1. At 2.5x it goes
				// back to 1x, with a factor of 1/2.5 = 0.4.
				float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
				onScale(target / getScale(), e.getX(), e.getY());
				return true;
			}
		});
	}

	/** The zoom on top of the fitted image (1 = fitted). */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateBaseMatrix();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		if (changed) {
			updateBaseMatrix();
		}
		return changed;
	}

	private void updateBaseMatrix() {
		// Field initializers run only after the ImageView constructor returns, so if that
		// constructor sets a drawable, this is reached while the matrices are still null and does
		// nothing.
		if (suppMatrix == null) {
			return;
		}
		Drawable d = getDrawable();
		baseMatrix.reset();
		suppMatrix.reset();
		if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth(), getHeight());
			// A 500x250 image in a 1000x1000 view is scaled by 2 to 1000x500 and moved down by
			// 250.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		setImageMatrix(drawMatrix);
	}

	/** Keeps the zoomed image over the view: no empty band at an edge it could cover. */
	private void checkBounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		drawMatrix.mapRect(rect);
		float dx = 0, dy = 0;
		// An image narrower than the view is centred: width 800 in a view of 1000 with left 50
		// gives dx = 100 - 50 = 50. A wider image is only shifted to close a gap at one edge.
		if (rect.width() <= getWidth()) {
			dx = (getWidth() - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			dx = -rect.left;
		} else if (rect.right < getWidth()) {
			dx = getWidth() - rect.right;
		}
		if (rect.height() <= getHeight()) {
			dy = (getHeight() - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			dy = -rect.top;
		} else if (rect.bottom < getHeight()) {
			dy = getHeight() - rect.bottom;
		}
		suppMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return false;
		}
		tapDetector.onTouchEvent(event);
		tracker.onTouchEvent(event);
		if (getParent() != null) {
			// While zoomed in, the pager behind must not take the drag.
			getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		return true;
	}

	@Override
	public void onScroll(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		checkBounds();
		applyMatrix();
	}

	@Override
	public void onScale(float scale, float centerX, float centerY) {
		// The zoom is clamped to 1x..3x: at 2.5x a factor of 1.5 would give 3.75, so the factor
		// becomes 3/2.5 = 1.2.
		float target = getScale() * scale;
		if (target < MIN_SCALE) {
			scale = MIN_SCALE / getScale();
		} else if (target > MAX_SCALE) {
			scale = MAX_SCALE / getScale();
		}
		suppMatrix.postScale(scale, scale, centerX, centerY);
		checkBounds();
		applyMatrix();
	}

	@Override
	public void onRotate(float displayRotate, float imageRotate, float centerX, float centerY) {
		suppMatrix.postRotate(imageRotate, centerX, centerY);
		applyMatrix();
	}
}
