/*
 * Drives the city swap animation started by PriceTrendFragment.playSwapAnimation. When the logo
 * rotation starts, it hides the real city texts and slides two overlay copies past each other.
 * When the rotation ends, it swaps the fragment's city objects, refreshes the views, and restores
 * the real texts and logo clicks.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.entity.Flight.FlightCityObject;

class PriceTrendSwapAnimationListener extends AnimatorListenerAdapter {

    final PriceTrendFragment fragment;

    PriceTrendSwapAnimationListener(PriceTrendFragment fragment) {
        this.fragment = fragment;
    }

    public void onAnimationStart(Animator animation) {
        // 动画开始
        // 初始化动画的LP
        int distance = fragment.arriveCityText.getLeft()
                + fragment.arriveCityLayout.getLeft()
                - fragment.startCityText.getLeft()
                - fragment.startCityLayout.getLeft();
        int animNormalX = fragment.arriveCityText.getLeft()
                + fragment.arriveCityLayout.getLeft();
        RelativeLayout.LayoutParams animLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the arrival copy over the real arrival text, aligned to the bottom with
        // logoMarginRight as its bottom margin. The start copy keeps its layout position.
        animLp.setMargins(animNormalX, 0, 0, fragment.logoMarginRight);
        animLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fragment.arriveCityAnimText.setLayoutParams(animLp);
        // 初始化动画Text的值
        fragment.startCityAnimText.setText(fragment.startCityText.getText());
        fragment.arriveCityAnimText.setText(fragment.arriveCityText.getText());
        // 真实text设为不可见
        fragment.arriveCityText.setVisibility(View.INVISIBLE);
        fragment.startCityText.setVisibility(View.INVISIBLE);
        // 动画text设为可见
        fragment.startCityAnimText.setVisibility(View.VISIBLE);
        fragment.arriveCityAnimText.setVisibility(View.VISIBLE);
        // 初始化动画,平移
        ObjectAnimator.ofFloat(fragment.startCityAnimText, "translationX",
                new float[]{0, distance}).setDuration(500L).start();
        ObjectAnimator.ofFloat(fragment.arriveCityAnimText, "translationX",
                new float[]{0, -distance}).setDuration(500L).start();

    }

    public void onAnimationEnd(Animator animation) {
        // 动画结束
        // 交换城市
        FlightCityObject temp = fragment.startCity;
        fragment.startCity = fragment.arriveCity;
        fragment.arriveCity = temp;
        // 刷新UI
        fragment.refreshCityViews();
        // 真实text设为可见
        fragment.arriveCityText.setVisibility(View.VISIBLE);
        fragment.startCityText.setVisibility(View.VISIBLE);
        // 动画text清空并隐藏
        fragment.startCityAnimText.setText("");
        fragment.arriveCityAnimText.setText("");
        fragment.startCityAnimText.setVisibility(View.GONE);
        fragment.arriveCityAnimText.setVisibility(View.GONE);
        fragment.logoView.setClickable(true);
    }

    public void onAnimationCancel(Animator animation) {
        // Do nothing
    }
}
