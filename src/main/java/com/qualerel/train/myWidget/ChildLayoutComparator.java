package com.qualerel.train.myWidget;

import android.view.View;

import java.util.Comparator;

class ChildLayoutComparator
    implements Comparator
{

    public int compareViews(View view, View view1)
    {
        VerticalViewPager.LayoutParams layoutParams = (VerticalViewPager.LayoutParams)view.getLayoutParams();
        VerticalViewPager.LayoutParams layoutParams1 = (VerticalViewPager.LayoutParams)view1.getLayoutParams();
        if(layoutParams.isDecor != layoutParams1.isDecor)
            if(layoutParams.isDecor)
                return 1;
            else
                return -1;
        else
            return layoutParams.position - layoutParams1.position;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareViews((View)obj, (View)obj1);
    }

    ChildLayoutComparator()
    {
    }
}
