package com.qualerel.train.myWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * A drawer at the bottom of the screen: a handle, and above it a content view that slides up when
 * the handle is tapped and down again on the next tap. Its children are the handle (id handle) and
 * the content (id content); the open and close listeners are told once the slide has ended.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {
	private static final int ANIMATION_DURATION = 300;

	private final SlidingDrawerHandler handler = new SlidingDrawerHandler(this);
	private View handle;
	private View content;
	private boolean expanded = false;
	private boolean animating = false;
	private LayoutInflater inflater;
	private BackgroundShowCallback onDrawerOpenListener;
	private BackgroundHideCallback onDrawerCloseListener;

	public MultiDirectionSlidingDrawer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(R.id.handle);
		content = findViewById(R.id.content);
		if (content == null && getChildCount() > 0) {
			content = getChildAt(getChildCount() - 1);
		}
		setupHandle();
	}

	private void setupHandle() {
		if (handle != null) {
			handle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					animateToggle();
				}
			});
		}
		if (content != null) {
			content.setVisibility(View.GONE);
		}
	}

	/** The inflater that makes the handle when the layout gives none. */
	public void setInflater(LayoutInflater inflater) {
		this.inflater = inflater;
		if (handle == null) {
			TextView handleView = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, this, false);
			handleView.setText("查看二维码");
			handle = handleView;
			addView(handle, getChildCount());
			setupHandle();
		}
	}

	public void setOnDrawerOpenListener(BackgroundShowCallback listener) {
		onDrawerOpenListener = listener;
	}

	public void setOnDrawerCloseListener(BackgroundHideCallback listener) {
		onDrawerCloseListener = listener;
	}

	public void animateToggle() {
		if (animating || content == null) {
			return;
		}
		animating = true;
		expanded = !expanded;
		content.setVisibility(View.VISIBLE);
		int height = content.getHeight();
		TranslateAnimation animation = expanded ? new TranslateAnimation(0, 0, height, 0)
				: new TranslateAnimation(0, 0, 0, height);
		animation.setDuration(ANIMATION_DURATION);
		animation.setFillAfter(false);
		content.startAnimation(animation);
		handler.sendEmptyMessageDelayed(1000, ANIMATION_DURATION);
	}

	/** Ends the slide: shows or hides the content and tells the listener. */
	void finishAnimation() {
		animating = false;
		if (content != null) {
			content.clearAnimation();
			content.setVisibility(expanded ? View.VISIBLE : View.GONE);
		}
		if (expanded) {
			if (onDrawerOpenListener != null) {
				onDrawerOpenListener.showBackground();
			}
		} else if (onDrawerCloseListener != null) {
			onDrawerCloseListener.hideBackground();
		}
	}
}
