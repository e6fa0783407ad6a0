/*
 * On a gallery tap, logs an event when a current position is set and opens CommonImageShowActivity
 * with all image URIs and the tapped index.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.util.AppUtils;

class HuanDengItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	HuanDengItemClickListener(HuanDengPControlLayout controlLayout)
	{
		layout = controlLayout;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if(layout.currentPosition != -1)
			AppUtils.logEventType3(layout.activity, layout.currentPosition, layout.itemId);
		if(layout.imageUrls.size() > 0)
		{
			Intent intent = new Intent(layout.activity, CommonImageShowActivity.class);
			intent.putExtra("image_uris", layout.imageUrls);
			// Gallery positions keep growing past the list end, so they are reduced by listData
			// size: with 3 items, position 10 opens image 1.
			intent.putExtra("image_index", position % layout.listData.size());
			layout.activity.startActivity(intent);
		}
	}

	final HuanDengPControlLayout layout;
}
