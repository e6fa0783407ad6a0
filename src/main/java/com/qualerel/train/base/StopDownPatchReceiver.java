/*
 * Broadcast hook that controls the patch download: TAG "cancel" stops it, and TAG "fail" resets
 * the downloader and restarts it from the intent's url extra.
 */
package com.qualerel.train.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualerel.util.PatchDownloader;

public class StopDownPatchReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		PatchDownloader patchDownloader = PatchDownloader.getInstance();
		// Nothing happens when no downloader instance exists or when TAG is missing or empty.
		if (patchDownloader != null)
		{
			String tag = intent.getStringExtra("TAG");
			if (!TextUtils.isEmpty(tag))
			{
				if (tag.equals("cancel"))
				{
					patchDownloader.cancelDownload();
				}

				if (tag.equals("fail"))
				{
					String url = intent.getStringExtra("url");
					patchDownloader.reset();
					patchDownloader.startDownload(url);
				}
			}
		}
	}
}
