/*
 * Handles a tap on a keyword tag in HotelSelectKeyActivity. It copies the tag into the activity's
 * shared keyOptions and records it once at the front of the history. It then returns to
 * HotelActivity with the options and the city id.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;

class HotelTagClickListener implements AdapterView.OnItemClickListener{
	final HotelSelectKeyActivity activity;
    HotelTagClickListener(HotelSelectKeyActivity activity)
    {
    	this.activity=activity;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		GetHotelSearchTypeResBody.TagInfo tag = (GetHotelSearchTypeResBody.TagInfo)
				activity.keywordListView.getItemAtPosition(position);
		activity.keyOptions.tagName = tag.getTagName();
		activity.keyOptions.tagId = tag.getTagId();
		activity.keyOptions.tagType = tag.getTagType();

		// contains relies on TagInfo.equals; a tag already in the history is neither moved to the
		// front nor saved again.
		if (!activity.historyKeywords.contains(tag)) {
			activity.historyKeywords.add(0, tag);
			activity.saveHistory();
		}

		Intent intent=new Intent(activity,HotelActivity.class);
		intent.putExtra("keyTag", "key");
		intent.putExtra("keyOptions", activity.keyOptions);
		intent.putExtra("cityId", activity.cityId);
		// CLEAR_TOP plus SINGLE_TOP reuses an existing HotelActivity and closes the screens above
		// it, delivering these extras through onNewIntent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);

	}

}
