/*
 * Forwards both change and invalidation notices from the adapter to
 * VerticalViewPager.dataSetChanged, so the pager handles both the same way.
 */
package com.qualerel.train.myWidget;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver
{

    public void onChanged()
    {
        pager.dataSetChanged();
    }

    public void onInvalidated()
    {
        pager.dataSetChanged();
    }
    final VerticalViewPager pager;

    PagerDataSetObserver(VerticalViewPager pager)
    {
        super();
        this.pager = pager;
    }
}
