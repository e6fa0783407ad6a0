/*
 * Zooms the menu canvas around its centre as the sliding menu opens.
 */
package com.qualerel.train.base;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class ScaleCanvasTransformer implements SlidingMenu.CanvasTransformer {
    final MyBaseSlideMenuActivity activity;

    ScaleCanvasTransformer(MyBaseSlideMenuActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        // Scale runs linearly from 0.75 when closed to 1.0 when fully open; at percentOpen 0.5 it
        // is 0.875.
        float scale = (float) (((double) percentOpen * 0.25d) + 0.75d);
        canvas.scale(scale, scale, (float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2));
    }
}
