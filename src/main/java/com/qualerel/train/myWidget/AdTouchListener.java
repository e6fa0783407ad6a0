package com.qualerel.train.myWidget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pauses ad auto-scroll while a finger is down and restarts it when the gesture ends.
 */
class AdTouchListener
    implements android.view.View.OnTouchListener
{

    public boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
        // 0 is ACTION_DOWN. 1 (UP), 3 (CANCEL) and 4 (OUTSIDE) all restart auto-scroll; 2 (MOVE)
        // changes nothing.
        case 0:
            layout.stopAutoScroll();
            break;

        case 1:
            layout.startAutoScroll();
            break;

        case 3:
            layout.startAutoScroll();
            break;

        case 4:
            layout.startAutoScroll();
            break;

        case 2:
        default:
            return false;
        }
        // Always returns false, so the gallery still receives the touch for swipes and clicks.
        return false;
    }
    
    final AdvertisementControlLayout layout;

    AdTouchListener(AdvertisementControlLayout layout)
    {
        super();
        this.layout = layout;
    }
}
