// Stand-in for the obfuscated Umeng analytics agent (com.umeng.a.a_2): page and event reports are no-ops.
package com.umeng.a;

import android.content.Context;

public class a_2 {
	/** onResume, as a page report. */
	public static void a(Context context) {
	}

	/** onPause, as a page report. */
	public static void b(Context context) {
	}

	/** An event. */
	public static void a(Context context, String eventId) {
	}

	/** An event with a label. */
	public static void a(Context context, String eventId, String label) {
	}
}
