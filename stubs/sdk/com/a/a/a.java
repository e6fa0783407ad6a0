// Adapter standing in for the obfuscated animation library's Animator (com.a.a.a): wraps an android.animation.Animator.
package com.a.a;

public abstract class a {
	final android.animation.Animator animator;

	a(android.animation.Animator animator) {
		this.animator = animator;
	}
}
