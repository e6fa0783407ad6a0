/*
 * Dismisses the destination popup when a touch is released above the top edge of its pop_layout
 * panel. It consumes every touch event.
 */
package com.qualerel.train.travel;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

class PopupTouchListener implements View.OnTouchListener
{
    final DestinationSelectPopup popup;
    
    PopupTouchListener(DestinationSelectPopup activity)
    {
        this.popup = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int height = popup.contentView.findViewById(R.id.pop_layout)
                .getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // For example, with the panel top at 400, a release at y 250 dismisses the popup,
            // while one at y 500 does not.
            if (y < height)
            {
                popup.dismiss();
            }
        }
        // Returning true consumes every event, including those inside the panel.
        return true;
    }
}
