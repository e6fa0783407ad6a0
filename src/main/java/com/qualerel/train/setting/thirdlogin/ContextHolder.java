/*
 * Keeps the Context passed at construction in a private field.
 */
package com.qualerel.train.setting.thirdlogin;

import android.content.Context;

class ContextHolder {
	private Context ctx;

	public ContextHolder(Context context) {

		this.ctx = context;
	}
}
