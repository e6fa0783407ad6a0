// Adapter standing in for the obfuscated animation library's AnimatorListener (com.a.a.b): a start, b end, c cancel.
package com.a.a;

public interface b {
	void a(a animation);

	void b(a animation);

	void c(a animation);
}
