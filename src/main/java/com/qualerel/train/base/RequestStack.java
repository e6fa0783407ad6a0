/*
 * Holds pending load requests in a Stack that queuePhoto and LoaderThread lock and wait on.
 */
package com.qualerel.train.base;

import android.widget.ImageView;

import java.util.Stack;

class RequestStack {
	
	final BitmapLoader loader;
	
	Stack<LoadRequest> requests;
	
	RequestStack(BitmapLoader loader) {
		this.loader = loader;
		requests = new Stack<LoadRequest>();
	}

	public void removeRequests(ImageView i) {
		if (requests.size() != 0) {
			try {
				for (int j = 0; j < requests.size(); j++) {
					LoadRequest pr = requests.get(j);
					if (pr.imageView == i) {
						requests.remove(j);
						// Steps back after a removal so the element that shifted into slot j is
						// checked too; with matches at 0 and 1, both are removed.
						j--;
					}
				}
			} catch (Exception e) {

			}
		}
	}
}
