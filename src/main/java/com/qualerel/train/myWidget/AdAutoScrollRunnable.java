/*
 * Advances the ad gallery by one item and reposts itself on the layout's handler every 3000 ms,
 * but only while the gallery holds more than one item, so with one ad or none the loop stops.
 */
package com.qualerel.train.myWidget;

import android.view.KeyEvent;

class AdAutoScrollRunnable
    implements Runnable
{

    public void run()
    {
        if(layout.gallery.getGalleryCount() > 1)
        {
            layout.gallery.onScroll(null, null, 1.0F, 0.0F);
            layout.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            layout.handler.postDelayed(layout.autoScrollRunnable, 3000L);
        }
    }
    
	final AdvertisementControlLayout layout;

    AdAutoScrollRunnable(AdvertisementControlLayout layout)
    {
        super();
        this.layout = layout;
    }
}
