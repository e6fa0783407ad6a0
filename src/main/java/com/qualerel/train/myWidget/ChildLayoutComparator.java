/*
 * Orders VerticalViewPager children so that non-decor views come first, in ascending position, and
 * decor views come last.
 */
package com.qualerel.train.myWidget;

import android.view.View;

import java.util.Comparator;

class ChildLayoutComparator
    implements Comparator
{

    public int compareViews(View lhs, View rhs)
    {
        VerticalViewPager.LayoutParams lhsParams = (VerticalViewPager.LayoutParams)lhs.getLayoutParams();
        VerticalViewPager.LayoutParams rhsParams = (VerticalViewPager.LayoutParams)rhs.getLayoutParams();
        if(lhsParams.isDecor != rhsParams.isDecor)
            if(lhsParams.isDecor)
                return 1;
            else
                return -1;
        else
            return lhsParams.position - rhsParams.position;
    }

    public int compare(Object lhs, Object rhs)
    {
        return compareViews((View)lhs, (View)rhs);
    }

    ChildLayoutComparator()
    {
    }
}
