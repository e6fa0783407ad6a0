/*
 * Handles a tap on a content tag in HotelSelectKeyListDetailActivity. It marks the row in
 * contentAdapter, builds fresh HotelSearchOptions from the tag and opens HotelActivity with them.
 * typeId and cityId come from the extras that started this activity, so each is null if the
 * launching intent lacked it.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;

final class TagSelectClickListener implements AdapterView.OnItemClickListener {
    final HotelSelectKeyListDetailActivity activity;

    TagSelectClickListener(HotelSelectKeyListDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.contentAdapter.setSelectedPosition(position);
		GetHotelSearchTypeResBody.TagInfo info = activity.contentTags.get(position);

        HotelSearchOptions options = new HotelSearchOptions();
        options.tagId = info.getTagId();
        options.tagName = info.getTagName();
        options.tagType = info.getTagType();
        options.typeId = activity.getIntent().getStringExtra("typeId");
        Intent intent = new Intent(activity, HotelActivity.class);
        intent.putExtra("keyOptions",options );
        intent.putExtra("keyTag", "key");
        intent.putExtra("cityId", activity.getIntent().getStringExtra("cityId"));
        // CLEAR_TOP with SINGLE_TOP brings an existing HotelActivity forward instead of stacking a
        // new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
