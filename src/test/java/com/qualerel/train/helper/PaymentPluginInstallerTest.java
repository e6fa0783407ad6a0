/*
 * Drives the payment plug-in check on a bare Robolectric activity in two cases. With no wallet
 * package installed, hasSecurePlugin and checkAndInstall both return false and a MessageDialog
 * offers the plug-in. Its confirm button must start an APK view intent. When the wallet package is
 * registered in the shadow package manager, both calls return true and no dialog appears.
 * awaitDialog pumps the main looper, so the test passes whether the dialog is shown at once or
 * only after queued main-thread work.
 */
package com.qualerel.train.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job: the Alipay plug-in check before a secure payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentPluginInstallerTest {

	/**
	 * Idles the main looper in 10 ms steps for up to 5 seconds until the latest dialog is a
	 * MessageDialog. On timeout it returns whatever dialog is latest, which may be null or another
	 * kind, so the caller's own asserts decide.
	 */
	private static Dialog awaitDialog() throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!(ShadowDialog.getLatestDialog() instanceof MessageDialog) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void withoutAlipayTheBundledPluginIsOfferedAndConfirmOpensTheInstaller() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PaymentPluginInstaller installer = new PaymentPluginInstaller(activity);
		assertFalse(installer.hasSecurePlugin());
		assertFalse(installer.checkAndInstall());

		Dialog dialog = awaitDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.flight_zhifu_showInstallConfirmDialog),
				((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());

		// The right-hand button is the confirm. The shadow records the installer intent as the
		// next started activity instead of launching anything.
		dialog.findViewById(R.id.btn_dialog_right).performClick();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// Only the file name at the end of the path is fixed. The directory part is not asserted.
		assertTrue(install.getData().getPath().endsWith("/temp.apk"));
	}

	@Test
	public void withTheAlipayWalletNothingIsOffered() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PackageInfo wallet = new PackageInfo();
		wallet.packageName = "com.eg.android.AlipayGphone";
		// The shadow package manager is where hasSecurePlugin finds the wallet, so registering
		// this package name is enough to count as installed.
		shadowOf(activity.getPackageManager()).installPackage(wallet);
		PaymentPluginInstaller installer = new PaymentPluginInstaller(activity);
		assertTrue(installer.hasSecurePlugin());
		assertTrue(installer.checkAndInstall());
		// Idling first lets any queued show run, so the null check cannot pass merely because a
		// dialog was still pending.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
