package com.qualerel.train.flight.airport;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.entity.Flight.FlightCityObject;

/**
 * Moves the start and arrive city labels toward each other's place and then swaps the two cities.
 */
class CitySwapAnimatorListener extends AnimatorListenerAdapter {

	final FlightBookingSearchFragment owner;

	CitySwapAnimatorListener(FlightBookingSearchFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// j is the horizontal gap between the two labels. For example, an arrive label at 300 and
		// a start label at 40 give j = 260.
		int i = owner.arriveCityView.getLeft()
				+ owner.arriveCityLayout.getLeft();
		int j = i
				- (owner.startCityView.getLeft() + owner.startCityLayout.getLeft());
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutparams.setMargins(i, 0, 0, owner.changeMarginRight);
		layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		owner.arriveCityAnimView.setLayoutParams(layoutparams);
		owner.startCityAnimView.setText(owner.cutBracket(owner.startCityView
				.getText().toString()));
		owner.arriveCityAnimView.setText(owner.cutBracket(owner.arriveCityView
				.getText().toString()));
		// 4 is INVISIBLE, 0 is VISIBLE and 8 is GONE. The real labels are hidden while the copies
		// move.
		owner.startCityView.setVisibility(4);
		owner.arriveCityView.setVisibility(4);
		owner.startCityAnimView.setVisibility(0);
		owner.arriveCityAnimView.setVisibility(0);
		ObjectAnimator.ofFloat(owner.startCityAnimView, "translationX",
				new float[] { 0.0F, j }).setDuration(500L).start();
		ObjectAnimator.ofFloat(owner.arriveCityAnimView, "translationX",
				new float[] { 0.0F, -j }).setDuration(500L).start();
		// Tags are swapped here, while the city objects are swapped in onAnimationEnd.
		int k = owner.getStartCityTag();
		owner.setStartCityTag(owner.getArriveCityTag());
		owner.setArriveCityTag(k);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		FlightCityObject flightcityobject = owner.startCity;
		owner.startCity = owner.arriveCity;
		owner.arriveCity = flightcityobject;
		// The cities must be swapped before this refresh so that the views show the new order.
		owner.refreshCityViews();
		owner.startCityView.setVisibility(0);
		owner.arriveCityView.setVisibility(0);
		owner.startCityAnimView.setText("");
		owner.arriveCityAnimView.setText("");
		owner.startCityAnimView.setVisibility(8);
		owner.arriveCityAnimView.setVisibility(8);
		owner.logoView.setClickable(true);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
