/*
 * Listens to the animation that swaps the departure and arrival cities of
 * FlightBookingSearchFragment. At the start it fills two overlay labels with the bracket-trimmed
 * city names, hides the real labels and slides the overlays past each other for 500 ms, and it
 * swaps the city tags at once. At the end it swaps the startCity and arriveCity objects, redraws
 * the real labels, then clears and hides the overlays and makes logoView clickable again.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.entity.Flight.FlightCityObject;

class CitySwapAnimatorListener extends AnimatorListenerAdapter {

	final FlightBookingSearchFragment owner;

	CitySwapAnimatorListener(FlightBookingSearchFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// moveLeft is the horizontal gap between the two labels. For example, an arrive label at 300
		// and a start label at 40 give moveLeft = 260.
		int arriveCityTextLeft = owner.arriveCityView.getLeft()
				+ owner.arriveCityLayout.getLeft();
		int moveLeft = arriveCityTextLeft
				- (owner.startCityView.getLeft() + owner.startCityLayout.getLeft());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the arrive overlay to the arrive label's x position at the parent's bottom, so it
		// begins over the real arrive label.
		layoutParams.setMargins(arriveCityTextLeft, 0, 0, owner.changeMarginRight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		owner.arriveCityAnimView.setLayoutParams(layoutParams);
		owner.startCityAnimView.setText(owner.cutBracket(owner.startCityView
				.getText().toString()));
		owner.arriveCityAnimView.setText(owner.cutBracket(owner.arriveCityView
				.getText().toString()));
		// The real labels are hidden while the copies move.
		owner.startCityView.setVisibility(View.INVISIBLE);
		owner.arriveCityView.setVisibility(View.INVISIBLE);
		owner.startCityAnimView.setVisibility(View.VISIBLE);
		owner.arriveCityAnimView.setVisibility(View.VISIBLE);
		// With moveLeft 260, the start overlay ends 260 px to the right and the arrive overlay 260
		// px to the left, so each lands where the other city was.
		ObjectAnimator.ofFloat(owner.startCityAnimView, "translationX",
				new float[] { 0.0F, moveLeft }).setDuration(500L).start();
		ObjectAnimator.ofFloat(owner.arriveCityAnimView, "translationX",
				new float[] { 0.0F, -moveLeft }).setDuration(500L).start();
		// Tags are swapped here, while the city objects are swapped in onAnimationEnd.
		int startCityTag = owner.getStartCityTag();
		owner.setStartCityTag(owner.getArriveCityTag());
		owner.setArriveCityTag(startCityTag);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		FlightCityObject startCity = owner.startCity;
		owner.startCity = owner.arriveCity;
		owner.arriveCity = startCity;
		owner.refreshCityViews();
		owner.startCityView.setVisibility(View.VISIBLE);
		owner.arriveCityView.setVisibility(View.VISIBLE);
		// Clearing the text and hiding the overlays leaves them ready for the next swap.
		owner.startCityAnimView.setText("");
		owner.arriveCityAnimView.setText("");
		owner.startCityAnimView.setVisibility(View.GONE);
		owner.arriveCityAnimView.setVisibility(View.GONE);
		owner.logoView.setClickable(true);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
