/*
 * Background worker for ImageLoader.getDrawable: it downloads one URL, stores the result as a soft
 * reference in the loader's shared cache, then posts it to the handler as a message with what 0
 * and the drawable in obj, even when that drawable is null.
 */
package com.qualerel.train.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.SoftReference;

class DrawableLoadThread extends Thread {
    final ImageLoader outer;
    final String url;
    final Handler handler;

    DrawableLoadThread(ImageLoader outer, String url, Handler handler) {
        this.outer = outer;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = this.outer.loadDrawableFromUrl(this.url);
        this.outer.drawableCache.put(this.url, new SoftReference<Drawable>(drawable));
        this.handler.sendMessage(this.handler.obtainMessage(0, drawable));
    }
}
