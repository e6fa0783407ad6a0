// Adapter standing in for the obfuscated image loader's callback (com.b.a.k): a() on success, b() on error, fed by Picasso.
package com.b.a;

import com.squareup.picasso.Callback;

public abstract class k implements Callback {
	public abstract void a();

	public abstract void b();

	@Override
	public void onSuccess() {
		a();
	}

	@Override
	public void onError() {
		b();
	}
}
