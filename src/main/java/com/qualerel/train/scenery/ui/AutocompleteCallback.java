/*
 * Handles the response to a scenery name autocomplete request for SceneryKeywordSearchActivity. On
 * success it writes the keyword list and the correction list into the activity's fields and
 * refreshes the shared result adapter. On failure it empties both lists and refreshes, so the
 * result list shows no stale entries.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.GetSceneryNameAutocompleteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class AutocompleteCallback implements ResponseCallback {
    final SceneryKeywordSearchActivity activity;

    AutocompleteCallback(SceneryKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseHeaderObject headerObj) {
        this.activity.autoNameList.clear();
        this.activity.correctList.clear();
        this.activity.searchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the response was parsed with GetSceneryNameAutocompleteResBody as its
        // body; any other body type throws ClassCastException here.
        GetSceneryNameAutocompleteResBody body = (GetSceneryNameAutocompleteResBody) ((ResponseTObject) obj).getResBodyTObject();
        // The activity's fields get the server's list references rather than copies of them.
        this.activity.autoNameList = body.getSceneryKeywordList();
        this.activity.correctList = body.getCorrectList();
        this.activity.searchResultAdapter.notifyDataSetChanged();
        // The results are shown only while the search box holds text that is not blank. Spaces
        // alone, such as "  ", trim to empty and keep the default content visible.
        if (!"".equals(this.activity.searchEditText.getText().toString().trim())) {
            this.activity.contentLayout.setVisibility(View.GONE);
            this.activity.searchResultListView.setVisibility(View.VISIBLE);
        }
    }
}
