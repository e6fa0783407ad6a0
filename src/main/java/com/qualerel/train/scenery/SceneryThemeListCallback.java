/*
 * Receives the scenery theme list response for the theme screen. On success the parsed list
 * replaces the activity's themes and the adapter is notified. Both outcomes end loading by showing
 * the list and hiding the progress bar.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.GetSceneryThemeListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class SceneryThemeListCallback implements ResponseCallback {
    final SceneryThemeActivity activity;

    SceneryThemeListCallback(SceneryThemeActivity activity) {
        this.activity = activity;
    }

    /**
     * An error header ends the loading state. Only the parsed body fills the list.
     */
    @Override
    public void onError(ResponseHeaderObject header) {
        this.activity.themeListView.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object response) {
        // The response must be a ResponseTObject whose body is a GetSceneryThemeListResBody, or
        // the casts throw.
        GetSceneryThemeListResBody resBody = (GetSceneryThemeListResBody) ((ResponseTObject) response)
                .getResBodyTObject();
        this.activity.themes = resBody
                .getSceneryThemeList();
        this.activity.themeAdapter.notifyDataSetChanged();
        this.activity.themeListView.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        // Replays the list's layout animation for the new rows.
        this.activity.themeListView.scheduleLayoutAnimation();
    }
}
