/*
 * Opens HotelActivity for a tag tapped in one of HotelSelectKeyActivity's tag lists, then finishes
 * the select screen. The position indexes the tags list passed to the constructor. That list must
 * therefore match the adapter's rows one to one.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;

import java.util.ArrayList;

class TagListClickListener implements AdapterView.OnItemClickListener{
	final HotelSelectKeyActivity activity;
	final ArrayList tags;
	TagListClickListener(HotelSelectKeyActivity activity,ArrayList tags)
	{
		this.activity=activity;
		this.tags=tags;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
		// Builds fresh options on each tap, unlike HotelTagClickListener, which edits the shared
		// keyOptions; typeId and flags stay at their defaults.
		HotelSearchOptions options = new HotelSearchOptions();
		GetHotelSearchTypeResBody.TagInfo tagInfo = (GetHotelSearchTypeResBody.TagInfo) tags
				.get(position);
		options.tagId = tagInfo.getTagId();
		options.tagName = tagInfo.getTagName();
		options.tagType = tagInfo.getTagType();
		Intent intent = new Intent(activity, HotelActivity.class);
		intent.putExtra("keyOptions",options);
		intent.putExtra("keyTag","key");
		intent.putExtra("cityId",activity.cityId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
