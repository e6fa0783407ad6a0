/*
 * Sets the vertical pager's scroll state to 0, and only then calls its populate method.
 */
package com.qualerel.train.myWidget;

class EndScrollRunnable
    implements Runnable
{

    public void run()
    {
        pager.setScrollState(0);
        pager.populate();
    }

	final VerticalViewPager pager;

    EndScrollRunnable(VerticalViewPager pager)
    {
        this.pager = pager;
    }
}
