/*
 * Returns a downloaded drawable to the caller's thread: handleMessage runs on the Looper the
 * handler was created on and passes message.obj, which is null after a failed load, to the
 * callback with its URL.
 */
package com.qualerel.train.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class DrawableHandler extends Handler {
    final ImageLoader outer;
    final ImageLoadCallback callback;
    final String url;

    DrawableHandler(ImageLoader outer, ImageLoadCallback imageLoadCallback, String url) {
        this.outer = outer;
        this.callback = imageLoadCallback;
        this.url = url;
    }

    @Override
    public void handleMessage(Message message) {
        this.callback.onImageLoaded((Drawable) message.obj, this.url);
    }
}
