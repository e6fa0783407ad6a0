/*
 * Quintic ease-out curve 1 + (f - 1)^5: 0 maps to 0, 0.5 to 0.96875, and 1 to 1.
 */
package com.qualerel.train.myWidget;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator
    implements Interpolator
{

    public float getInterpolation(float f)
    {
        f -= 1F;
        return 1.0F + f * (f * (f * (f * f)));
    }

    QuinticEaseOutInterpolator()
    {
    }
}
