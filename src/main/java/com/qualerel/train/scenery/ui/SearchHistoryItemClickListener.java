/*
 * Handles taps on the search history list of SceneryKeywordSearchActivity. The last row acts as a
 * clear-all control; any other row is taken as a stored keyword, which is removed from the store
 * and then searched. After each change, historyKeys is reloaded from searchHistoryStore and
 * historyAdapter is refreshed, so the list stays in step with storage.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SceneryKeywordSearchActivity activity;

    SearchHistoryItemClickListener(SceneryKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // the last row clears the history
        if (position == adapterView.getCount() - 1) {
            AppUtils.logEventType0(this.activity.activity, 4019, null);
            this.activity.searchHistoryStore.clear(this.activity.activity);
            // The list is reloaded from the store instead of being cleared in memory, so the
            // screen shows exactly what the store now holds.
            this.activity.historyKeys = this.activity.searchHistoryStore.load(this.activity.activity);
            this.activity.historyAdapter.notifyDataSetChanged();
            // Once the history is emptied, the clear row's text is replaced with a fixed string.
            this.activity.setClearButtonText("\u6682\u65e0\u641c\u7d22\u5386\u53f2");
            return;
        }
        AppUtils.logEventType0(this.activity.activity, 4016, null);
        String keyword = (String) adapterView.getItemAtPosition(position);
        // The keyword is removed and the list reloaded before navigation, so the shown history
        // already matches the store when the list screen opens.
        this.activity.searchHistoryStore.remove(this.activity.activity, keyword);
        this.activity.historyKeys = this.activity.searchHistoryStore.load(this.activity.activity);
        this.activity.historyAdapter.notifyDataSetChanged();
        this.activity.openSceneryList(keyword);
    }
}
