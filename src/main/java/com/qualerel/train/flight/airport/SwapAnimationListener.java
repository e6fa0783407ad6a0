/*
 * Drives the city-name part of the swap. When the icon rotation starts, it hides the two city
 * texts and slides copies of them past each other. When the rotation ends, it exchanges the
 * fragment's cities and restores the normal texts.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.entity.Flight.FlightCityObject;

/**
 * 交换城市的动画处理
 *
 */
class SwapAnimationListener extends AnimatorListenerAdapter {

    final FlightSearchFragment fragment;

    SwapAnimationListener(FlightSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Each x is the layout's left plus the text's left inside it; start at 0+20 and arrive at
        // 300+20 give moveLeft 300, so the start copy slides 300 right and the arrive copy 300
        // left.
        int startCityTextLeft = fragment.startCityLayout.getLeft() + fragment.startCityText.getLeft();
        int arriveCityTextLeft = fragment.arriveCityLayout.getLeft() + fragment.arriveCityText.getLeft();
        int moveLeft = arriveCityTextLeft - startCityTextLeft;

        // 使用动画TextView
        RelativeLayout.LayoutParams layoutParameter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The arrive copy is placed at the arrive text's x on the parent's bottom edge, lifted by
        // changeMarginRight.
        layoutParameter.setMargins(arriveCityTextLeft, 0, 0, fragment.changeMarginRight);
        layoutParameter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fragment.arriveCityAnimText.setLayoutParams(layoutParameter);
        fragment.startCityAnimText.setText(fragment.startCityText.getText());
        fragment.arriveCityAnimText.setText(fragment.arriveCityText.getText());

        fragment.startCityText.setVisibility(View.INVISIBLE);
        fragment.arriveCityText.setVisibility(View.INVISIBLE);
        fragment.startCityAnimText.setVisibility(View.VISIBLE);
        fragment.arriveCityAnimText.setVisibility(View.VISIBLE);
        // Both slides last 500 ms, as long as the icon rotation.
        ObjectAnimator.ofFloat(fragment.startCityAnimText, "translationX", new float[]{0.0F, moveLeft}).setDuration(500L).start();
        ObjectAnimator.ofFloat(fragment.arriveCityAnimText, "translationX", new float[]{0.0F, -moveLeft}).setDuration(500L).start();
    }

    /**
     * 动画执行完之后交换起始城市
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        FlightCityObject tempCity = fragment.startCity;
        // The cities are swapped before refreshCities so that the names and airport codes follow
        // the exchange.
        fragment.startCity = fragment.arriveCity;
        fragment.arriveCity = tempCity;
        fragment.refreshCities();

        // 恢复原来的显示状态
        fragment.startCityText.setVisibility(View.VISIBLE);
        fragment.arriveCityText.setVisibility(View.VISIBLE);
        fragment.startCityAnimText.setText("");
        fragment.arriveCityAnimText.setText("");
        fragment.startCityAnimText.setVisibility(View.GONE);
        fragment.arriveCityAnimText.setVisibility(View.GONE);
        fragment.swapIcon.setClickable(true);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
   
}
