// Adapter standing in for the obfuscated image loader's entry (com.b.a.af): hands on to Picasso.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class af {
	private final Picasso picasso;

	private af(Picasso picasso) {
		this.picasso = picasso;
	}

	/** with(context). */
	public static af a(Context context) {
		return new af(Picasso.with(context));
	}

	/** load(url). */
	public Creator a(String url) {
		return new Creator(picasso.load(url));
	}

	/** One load request being built. */
	public static class Creator {
		private final RequestCreator request;

		Creator(RequestCreator request) {
			this.request = request;
		}

		/** resize(width, height). */
		public Creator a(int width, int height) {
			request.resize(width, height);
			return this;
		}

		/** centerCrop(). */
		public Creator b() {
			request.centerCrop();
			return this;
		}

		/** placeholder(drawable resource). */
		public Creator a(int placeholderResId) {
			request.placeholder(placeholderResId);
			return this;
		}

		/** into(view). */
		public void a(ImageView view) {
			request.into(view);
		}

		/** into(view, callback). */
		public void a(ImageView view, k callback) {
			request.into(view, callback);
		}
	}
}
