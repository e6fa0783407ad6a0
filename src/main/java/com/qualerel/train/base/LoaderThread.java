/*
 * Loops until interrupted, sleeping on the stack's monitor while it is empty; queuePhoto's
 * notifyAll wakes it.
 */
package com.qualerel.train.base;

import android.app.Activity;
import android.graphics.Bitmap;

/** 从请求栈中取出请求，下载并显示图片 */
class LoaderThread extends Thread {
	
	final BitmapLoader loader;
	
	LoaderThread(BitmapLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		try {
			while (true) {
				// thread waits until there are images in the
				// queue to be processed
				if (loader.requestStack.requests.size() == 0)
					synchronized (loader.requestStack.requests) {
						loader.requestStack.requests.wait();
					}

				if (loader.requestStack.requests.size() != 0) {
					LoadRequest p = null;
					synchronized (loader.requestStack.requests) {
						// pop takes the most recently queued request, so the image asked for last
						// loads first.
						p = loader.requestStack.requests.pop();
					}
					Bitmap bmp = loader.downloadBitmap(p.url);

					// Skips display when the view now wants another URL or has left viewUrls.
					String tag = loader.viewUrls.get(p.imageView);
					if (tag != null && tag.equals(p.url)) {
						DisplayBitmapTask bd = new DisplayBitmapTask(loader,bmp,
								p.imageView, p.url);
						// The view's context must be an Activity, or this cast throws and ends the
						// thread.
						Activity a = (Activity) p.imageView.getContext();
						a.runOnUiThread(bd);
					}
				}

				if (Thread.interrupted())
					break;

			}
		} catch (InterruptedException e) {
		}
	}
}
