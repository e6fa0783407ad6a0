package com.qualerel.train;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Installs the new version that a finished download (DownloadProgressListener) or an applied
 * patch (UpatePatchUtil) announces with the broadcast "com.qualerel.android.install" and its
 * filePath; the main screen registers it.
 */
class InstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		install.setDataAndType(Uri.parse("file://" + intent.getStringExtra("filePath")),
				"application/vnd.android.package-archive");
		context.startActivity(install);
	}
}
