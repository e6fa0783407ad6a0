/*
 * Exposes VerticalViewPager to accessibility services. It reports the pager's class name and marks
 * the pager scrollable when the adapter has more than one page. It also offers and performs
 * one-page forward and backward scrolls. The same bounds on currentItem decide both which scroll
 * actions the node advertises and whether performing one succeeds, so an offered action always
 * moves the pager by one page.
 */
package com.qualerel.train.myWidget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(VerticalViewPager.class.getName());
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info)
    {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(VerticalViewPager.class.getName());
        info.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
        // ACTION_SCROLL_FORWARD is offered everywhere except the last page; with 5 pages, on items
        // 0 to 3.
        if(pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < -1 + pager.adapter.getCount())
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        // ACTION_SCROLL_BACKWARD is offered everywhere except the first page; with 5 pages, on
        // items 1 to 4.
        if(pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount())
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args)
    {
        // Actions the base delegate handles are left to it; only the ones it declines reach the
        // scroll switch below.
        if(super.performAccessibilityAction(host, action, args))
            return true;
        switch(action)
        {
        default:
            // Any action other than the two scrolls returns false, telling the caller that nothing
            // was done.
            return false;

        case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: 
            if(pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < -1 + pager.adapter.getCount())
            {
                pager.setCurrentItem(1 + pager.currentItem);
                return true;
            } else
            {
            	return false;
            }

        case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: 
            // Backward needs a page before the current one and a currentItem still inside the
            // adapter's range; on item 0 this returns false.
            if(pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount())
            {
                pager.setCurrentItem(-1 + pager.currentItem);
                return true;
            } else
            {
            	return false;
            }
        }
    }
    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager)
    {
        super();
        this.pager = pager;
    }
}
