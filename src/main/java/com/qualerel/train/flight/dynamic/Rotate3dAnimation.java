/*
 * View animation that applies only a translation along the camera's depth axis, over 300 ms at a
 * linear rate. The translation runs from 0 to 100 units when forward is true and from 100 back to
 * 0 when it is false.
 */
package com.qualerel.train.flight.dynamic;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

class Rotate3dAnimation extends Animation {
    /**
     * Read on every frame, so set it before the animation starts.
     */
    public boolean forward = true;
    Camera camera = new Camera();
    int centerX;
    int centerY;

    public Rotate3dAnimation() {
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        Matrix matrix = transformation.getMatrix();

        // Saving and restoring around each frame keeps the camera's translation from accumulating
        // between frames.
        camera.save();
        if (forward)
            camera.translate(0, 0, 100.0f * interpolatedTime);
        else
            camera.translate(0, 0, 100.0f * (1 - interpolatedTime));
        camera.getMatrix(matrix);

        // Shifting to the view's center before and back after centers the depth effect; for
        // example, a 200-pixel-wide view uses x = 100.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        setDuration(300);
        setFillAfter(true);
        setInterpolator(new LinearInterpolator());
    }
}
