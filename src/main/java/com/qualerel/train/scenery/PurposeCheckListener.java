/*
 * Toggles one travel-distance row in the shared selection list. At most two entries and at least
 * one entry may be selected. After each change, the selection is written to the purpose view as
 * comma-separated text.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.ImageView;

import com.qualerel.train.R;

class PurposeCheckListener implements View.OnClickListener {
    final TravelDistanceAdapter adapter;
    /**
     * This flag is captured when the row is bound. It is refreshed only when notifyDataSetChanged
     * rebinds the rows with new listeners.
     */
    final boolean checked;
    final int position;
    final ImageView checkBox;

    PurposeCheckListener(TravelDistanceAdapter adapter, boolean tag, int position, ImageView cb) {
        this.adapter = adapter;
        this.checked = tag;
        this.position = position;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (!checked) {
            // the item is not checked
            // we add it to the list if it's not exceeding our limit.
            if (adapter.activity.selectedItems.size() < 2 && !adapter.activity.selectedItems.contains(adapter.activity.distances[position])) {
                adapter.activity.selectedItems.add(adapter.activity.distances[position]);
                checkBox.setImageResource(R.drawable.btn_gouxuan_down);
                adapter.activity.adapter.notifyDataSetChanged();
            } else {
                // This branch is reached when two entries are already selected, or when this entry
                // is already in the list.
                adapter.activity.showToast("最多只可选择两个", false);
            }
        } else {
            // when checked, the item can be removed only if another one stays selected.
            if (adapter.activity.selectedItems.size() > 1) {
                // Removal goes by value, so only the entry equal to this row's distance is
                // dropped.
                if (adapter.activity.selectedItems.contains(adapter.activity.distances[position])) {
                    adapter.activity.selectedItems.remove(adapter.activity.distances[position]);
                }
                checkBox.setImageResource(R.drawable.btn_gouxuan_up);
                adapter.activity.adapter.notifyDataSetChanged();
            } else {
                adapter.activity.showToast("最少需要选择一个", false);
                // at least one item must be checked.
                return;
            }
        }
        // The list is never empty here. An add leaves at least one entry, and a removal only
        // happens when two or more are selected. For ["a","b"], the view shows "a,b".
        String text = adapter.activity.selectedItems.get(0);
        int size = adapter.activity.selectedItems.size();
        for(int i = 1; i < size; ++i) {
            text +=",";
            text += adapter.activity.selectedItems.get(i);
        }
        adapter.activity.purposeView.setText(text);
    }
}
