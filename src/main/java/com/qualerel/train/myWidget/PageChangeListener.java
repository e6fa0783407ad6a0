/*
 * Adds nothing to ViewPager's page change callback.
 */
package com.qualerel.train.myWidget;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {

}
