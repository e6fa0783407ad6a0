/*
 * Pauses the ad gallery's auto-scroll when a finger goes down and resumes it when the gesture
 * ends.
 */
package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

class AdTouchListener
    implements android.view.View.OnTouchListener
{

    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
        // UP, CANCEL and OUTSIDE all restart auto-scroll; MOVE changes nothing.
        case MotionEvent.ACTION_DOWN:
            layout.stopAutoScroll();
            break;

        case MotionEvent.ACTION_UP:
            layout.startAutoScroll();
            break;

        case MotionEvent.ACTION_CANCEL:
            layout.startAutoScroll();
            break;

        case MotionEvent.ACTION_OUTSIDE:
            layout.startAutoScroll();
            break;

        case MotionEvent.ACTION_MOVE:
        default:
            return false;
        }
        // Every path returns false and leaves the event unconsumed, so the gallery still gets the
        // touch for its own scrolling and clicks.
        return false;
    }
    
    final AdvertisementControlLayout layout;

    AdTouchListener(AdvertisementControlLayout layout)
    {
        super();
        this.layout = layout;
    }
}
