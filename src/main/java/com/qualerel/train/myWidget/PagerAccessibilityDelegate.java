package com.qualerel.train.myWidget;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Reports the pager as VerticalViewPager to accessibility services and lets them move forward or
 * back one item.
 */
class PagerAccessibilityDelegate extends AccessibilityDelegateCompat
{

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        super.onInitializeAccessibilityEvent(view, accessibilityevent);
        accessibilityevent.setClassName(VerticalViewPager.class.getName());
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilitynodeinfocompat)
    {
        super.onInitializeAccessibilityNodeInfo(view, accessibilitynodeinfocompat);
        accessibilitynodeinfocompat.setClassName(VerticalViewPager.class.getName());
        // The pager is scrollable only when it has an adapter with at least two pages.
        accessibilitynodeinfocompat.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
        // 4096 is ACTION_SCROLL_FORWARD, offered everywhere except the last page; with 5 pages, on
        // items 0 to 3.
        if(pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < -1 + pager.adapter.getCount())
            accessibilitynodeinfocompat.addAction(4096);
        // 8192 is ACTION_SCROLL_BACKWARD, offered everywhere except the first page; with 5 pages,
        // on items 1 to 4.
        if(pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount())
            accessibilitynodeinfocompat.addAction(8192);
    }

    public boolean performAccessibilityAction(View view, int i, Bundle bundle)
    {
        // If the base class handles the action, that result wins; only unhandled actions reach the
        // switch.
        if(super.performAccessibilityAction(view, i, bundle))
            return true;
        switch(i)
        {
        default:
            return false;

        case 4096: 
            // Rechecks the advertised bounds, returning false at the last page or when there is no
            // adapter.
            if(pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < -1 + pager.adapter.getCount())
            {
                pager.setCurrentItem(1 + pager.currentItem);
                return true;
            } else
            {
            	return false;
            }

        case 8192: 
            // Rechecks the advertised bounds, returning false at the first page or when there is
            // no adapter.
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

    PagerAccessibilityDelegate(VerticalViewPager verticalviewpager)
    {
        super();
        pager = verticalviewpager;
    }
}
