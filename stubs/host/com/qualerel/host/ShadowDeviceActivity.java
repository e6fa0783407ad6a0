// Robolectric's Activity as the device's (test scope, robolectric.properties): the result handed
// back is the one set when finish() was first called; a setResult after it changes nothing.
package com.qualerel.host;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Activity.class)
public class ShadowDeviceActivity extends ShadowActivity {

	@Implementation
	@Override
	protected void setResult(int resultCode) {
		if (!isFinishing()) {
			super.setResult(resultCode);
		}
	}

	@Implementation
	@Override
	protected void setResult(int resultCode, Intent data) {
		if (!isFinishing()) {
			super.setResult(resultCode, data);
		}
	}
}
