/*
 * Exercises ShareHelper on its own, with the plain Android Application, so the app's own start-up
 * code does not run. The sdk.share.result property decides how each share ends. The result appears
 * as a toast once the main looper is idled. The @After method clears the property.
 */
package com.qualerel.train.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareHelperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void clearSetting() {
		System.clearProperty("sdk.share.result");
	}

	@Test
	public void completedShareIsReportedToTheUser() {
		System.setProperty("sdk.share.result", "complete");
		ShareHelper helper = new ShareHelper(app);
		// initShare is called before share in the completed case.
		helper.initShare();
		helper.share("北京三日游", "北京三日游", "http://m.travelapp.example/line/1.html", "http://img.example/1.png");
		// Idling the main looper runs the posted work, so the toast exists when it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closedShareScreenIsReportedAsCancelled() {
		ShareHelper helper = new ShareHelper(app);
		// The five-argument share, with a null second argument and a local image path. Without the
		// property, the share screen closes and the share is reported as cancelled.
		helper.share("北京三日游", null, "/sdcard/cache.png", null, "示例出行");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}
}
