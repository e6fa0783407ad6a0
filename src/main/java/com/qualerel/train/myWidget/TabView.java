package com.qualerel.train.myWidget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * Tab label whose width is capped at the indicator's maxTabWidth.
 */
class TabView extends TextView {
    int index;
	final TabPageIndicator indicator;

	public TabView(TabPageIndicator indicator, Context context)
    {
        super(context, null, R.attr.vpiTabPageIndicatorStyle);
        this.indicator = indicator;
    }

    public int getIndex()
    {
        return index;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the first pass is wider than a positive maxTabWidth, the tab is measured again with
        // its width fixed exactly at that cap. A cap of zero or less means no cap.
        if(indicator.maxTabWidth > 0 && getMeasuredWidth() > indicator.maxTabWidth)
            super.onMeasure(android.view.View.MeasureSpec.makeMeasureSpec(indicator.maxTabWidth, android.view.View.MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
