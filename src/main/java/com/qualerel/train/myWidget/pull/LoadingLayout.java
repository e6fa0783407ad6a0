/*
 * Header strip for a pull-to-refresh view that shows a label, a direction arrow and a progress
 * spinner in pull, release and refreshing states. The constructor inflates pull_to_refresh_header
 * into this frame and builds two 150 ms linear half-turn animations used to flip the arrow.
 * showReleaseLabel turns the arrow to -180 degrees and showPullLabelFromRelease turns it back,
 * while showRefreshingState swaps the arrow for the spinner. The label setters only store text,
 * which appears on the next show call.
 */
package com.qualerel.train.myWidget.pull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.train.R;

public class LoadingLayout extends FrameLayout {

	private final Animation rotateUpAnimation;
	private final Animation rotateDownAnimation;

	private final TextView labelText;
	private final ProgressBar progressBar;
	private final ImageView arrowImage;

	private String pullLabel;
	private String refreshingLabel;
	private String releaseLabel;

	public LoadingLayout(Context context, final int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super(context);
		ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
		labelText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

		final LinearInterpolator interpolator = new LinearInterpolator();
		// Rotates about the arrow's centre, 0.5 relative on both axes; fillAfter keeps it at -180
		// after the animation ends instead of snapping back to 0.
		rotateUpAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(interpolator);
		rotateUpAnimation.setDuration(150);
		rotateUpAnimation.setFillAfter(true);

		rotateDownAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(interpolator);
		rotateDownAnimation.setDuration(150);
		rotateDownAnimation.setFillAfter(true);

		this.releaseLabel = releaseLabel;
		this.pullLabel = pullLabel;
		this.refreshingLabel = refreshingLabel;

		// Mode 2 gets the upward arrow; every other mode, including 1, gets the downward one.
		switch (mode) {
		case 2:
			arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
			break;
		default:
			arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			break;
		}
	}

	/**
	 * Brings back the arrow hidden by showRefreshingState and hides the spinner again.
	 */
	public void showPullLabel() {
		labelText.setText(pullLabel);
		arrowImage.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	public void showReleaseLabel() {
		labelText.setText(releaseLabel);
		// Clearing first ends any running rotation so the new one starts from its own begin angle.
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateUpAnimation);
	}

	public void showRefreshingState() {
		labelText.setText(refreshingLabel);
		arrowImage.clearAnimation();
		// INVISIBLE rather than GONE keeps the arrow's space, so the label does not shift while
		// the spinner shows.
		arrowImage.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void showPullLabelFromRelease() {
		labelText.setText(pullLabel);
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateDownAnimation);
	}

	/**
	 * Stores only; labelText changes on the next show call.
	 */
	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}

	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	public void setTextColor(int color) {
		labelText.setTextColor(color);
	}
}
