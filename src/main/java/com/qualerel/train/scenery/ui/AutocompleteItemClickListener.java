/*
 * Turns a tap on the search result list into navigation in SceneryKeywordSearchActivity. The item
 * type at the tapped position depends on autoNameList. When that list is empty the row is read as
 * a SceneryCorrectObject, and otherwise as an AutoSceneryNameObject, so the adapter's rows must
 * follow the same rule or the casts fail.
 */
package com.qualerel.train.scenery.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.AutoSceneryNameObject;
import com.qualerel.entity.Scenery.SceneryCorrectObject;

class AutocompleteItemClickListener implements AdapterView.OnItemClickListener {
    final SceneryKeywordSearchActivity activity;

    AutocompleteItemClickListener(SceneryKeywordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        String sceneryName;
        // without autocomplete results the list shows spelling corrections
        if (this.activity.autoNameList.size() < 1) {
            // A tap on a correction opens the scenery list without saving the name as a search
            // key.
            SceneryCorrectObject correct = (SceneryCorrectObject) adapterView.getItemAtPosition(position);
            if (correct != null) {
                sceneryName = correct.getcName();
                this.activity.openSceneryList(sceneryName);
                return;
            }
            return;
        }
        AutoSceneryNameObject object = (AutoSceneryNameObject) adapterView.getItemAtPosition(position);
        if (object != null) {
            sceneryName = object.getSceneryName();
            // The chosen name is saved as a search key before either kind of navigation.
            this.activity.saveSearchKey(sceneryName);
            // An entry without a scenery id opens the list for that name. An entry with an id
            // opens that scenery's detail directly.
            if (TextUtils.isEmpty(object.getSceneryId())) {
                this.activity.openSceneryList(sceneryName);
            } else {
                this.activity.openSceneryDetail(sceneryName, object.getSceneryId());
            }
        }
    }
}
