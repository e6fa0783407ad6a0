/*
 * Handles a tap on a category row: it swaps contentTags to that group's tag list, then refreshes
 * the content and label adapters.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.AdapterView;

final class CategoryClickListener implements AdapterView.OnItemClickListener {
    final HotelSelectKeyListDetailActivity activity;

    CategoryClickListener(HotelSelectKeyListDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        activity.contentTags = activity.tagGroups.get(position).getTagInfoList();
        activity.contentAdapter.notifyDataSetChanged();
        // Set before the label refresh, because LabelAdapter.getView compares each position with
        // getSelectedIndex to choose the highlight.
        activity.setSelectedIndex(position);
        activity.labelAdapter.notifyDataSetChanged();
    }
}
