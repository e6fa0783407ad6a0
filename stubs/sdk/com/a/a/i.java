// Adapter standing in for the obfuscated animation library's ObjectAnimator (com.a.a.i): hands on to android.animation.ObjectAnimator.
package com.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class i extends a {
	private i(ObjectAnimator animator) {
		super(animator);
	}

	/** ofFloat: animates the named float property of target through the values. */
	public static i a(Object target, String propertyName, float... values) {
		return new i(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	/** setDuration in milliseconds. */
	public i a(long duration) {
		animator.setDuration(duration);
		return this;
	}

	/** addListener. */
	public void a(final b listener) {
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(i.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(i.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(i.this);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

	/** start. */
	public void a() {
		animator.start();
	}
}
