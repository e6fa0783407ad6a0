// Stand-in for the SlidingMenu library's SlidingMenu: a content view above a menu view, switched by showMenu/showContent.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * When the menu shows, the content moves aside (to the left in RIGHT mode), leaving the behind
 * offset of it in view, and the menu fills the rest; a tap on that strip shows the content again.
 * There is no dragging: the menu opens and closes only when asked.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout above;
	private final FrameLayout behind;
	private int mode = LEFT;
	private int behindOffset;
	private boolean menuShowing;
	private boolean slidingEnabled = true;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private float fadeDegree;
	private float behindScrollScale;
	private int shadowWidth;
	private int shadowDrawableRes;
	private CanvasTransformer transformer;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				if (transformer == null) {
					super.dispatchDraw(canvas);
					return;
				}
				int saved = canvas.save();
				transformer.transformCanvas(canvas, menuShowing ? 1f : 0f);
				super.dispatchDraw(canvas);
				canvas.restoreToCount(saved);
			}
		};
		above = new FrameLayout(context);
		behind.setVisibility(GONE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Puts this menu into the activity's content area, the activity's views becoming its content.
	 * Both styles attach below the action bar here.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (contentParent.getChildCount() > 0) {
			View child = contentParent.getChildAt(0);
			contentParent.removeViewAt(0);
			above.addView(child);
		}
		contentParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu on the side away from the mode's side; here the one menu either way. */
	public void setSecondaryMenu(View view) {
		setMenu(view);
	}

	public void setMode(int mode) {
		this.mode = mode;
		placeMenu();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		placeMenu();
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	public void setFadeDegree(float degree) {
		this.fadeDegree = degree;
	}

	public void setBehindScrollScale(float scale) {
		this.behindScrollScale = scale;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadowDrawableRes = resId;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}

	/** Sliding by touch; this menu has no dragging, so it only records the wish. */
	public void setSlidingEnabled(boolean enabled) {
		this.slidingEnabled = enabled;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		this.openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		this.closedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		if (menuShowing) {
			return;
		}
		menuShowing = true;
		behind.setVisibility(VISIBLE);
		place();
		if (openedListener != null) {
			openedListener.onOpened();
		}
	}

	public void showContent() {
		if (!menuShowing) {
			return;
		}
		menuShowing = false;
		behind.setVisibility(GONE);
		place();
		if (closedListener != null) {
			closedListener.onClosed();
		}
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	/** No animation here, so the same as toggle(). */
	public void toggle(boolean animate) {
		toggle();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		place();
	}

	/** The menu leaves the behind offset free on the content's side. */
	private void placeMenu() {
		LayoutParams params = (LayoutParams) behind.getLayoutParams();
		params.leftMargin = mode == RIGHT ? behindOffset : 0;
		params.rightMargin = mode == RIGHT ? 0 : behindOffset;
		behind.setLayoutParams(params);
	}

	/** Moves the content aside by the menu's width while the menu shows. */
	private void place() {
		int menuWidth = Math.max(0, getWidth() - behindOffset);
		above.setTranslationX(!menuShowing ? 0 : mode == RIGHT ? -menuWidth : menuWidth);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (menuShowing && event.getAction() == MotionEvent.ACTION_DOWN) {
			float x = event.getX();
			boolean onContent = mode == RIGHT ? x < behindOffset : x > getWidth() - behindOffset;
			if (onContent) {
				showContent();
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}
}
