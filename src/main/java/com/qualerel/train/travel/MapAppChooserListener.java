/*
 * Dialog click handler that looks up the label at the clicked index and opens the matching map app
 * through one of three activity methods; any other label does nothing.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;

class MapAppChooserListener implements DialogInterface.OnClickListener
{
	final TravelTrafficInfoActivity activity;
	final String[] names;

	MapAppChooserListener(TravelTrafficInfoActivity _activity,
			String[] names1)
	{
		this.activity = _activity;
		this.names = names1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which must index the same names array that the dialog list was built from.
		if ("百度地图".equals(this.names[which]))
			this.activity.goBaiDuMap();
		else if ("谷歌地图".equals(this.names[which]))
			this.activity.goGoogleMap();
		else if ("高德地图".equals(this.names[which]))
			this.activity.goGaoDeMap();
	}
}
