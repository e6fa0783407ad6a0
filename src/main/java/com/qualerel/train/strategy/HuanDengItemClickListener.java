package com.qualerel.train.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.util.AppUtils;

class HuanDengItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	HuanDengItemClickListener(HuanDengPControlLayout huandengpcontrollayout)
	{
		layout = huandengpcontrollayout;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// -1 means there is no current position, so no event is logged.
		if(layout.currentPosition != -1)
			AppUtils.logEventType3(layout.activity, layout.currentPosition, layout.itemId);
		if(layout.imageUrls.size() > 0)
		{
			Intent intent = new Intent(layout.activity, CommonImageShowActivity.class);
			intent.putExtra("image_uris", layout.imageUrls);
			// Gallery positions run past the data size, so they wrap by modulo, for example
			// position 7 with 3 items opens image 1.
			intent.putExtra("image_index", i % layout.listData.size());
			layout.activity.startActivity(intent);
		}
	}

	final HuanDengPControlLayout layout;
}
