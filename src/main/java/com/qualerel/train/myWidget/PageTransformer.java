/*
 * Declares one callback that receives a page view and a float value.
 */
package com.qualerel.train.myWidget;

import android.view.View;

public interface PageTransformer
{

    void transformPage(View view, float f);
}
