/*
 * Handles the scenery detail response for SceneryDetailNoBuyActivity. On failure it hides the
 * loading bar and passes the header to failureView. On success it hides both views, shows the
 * scroll view, stores the detail body and runs the activity's four bind steps in order. For
 * logged-in users, two follow-up requests come next; otherwise the options menu is marked as
 * loaded and rebuilt at once.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.util.AppConfig;

class SceneryDetailCallback implements ResponseCallback {
    final SceneryDetailNoBuyActivity activity;

    SceneryDetailCallback(SceneryDetailNoBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseHeaderObject res) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.failureView.setVisibility(View.VISIBLE);
        activity.failureView.showError(res);
    }

    @Override
    public void onSuccess(Object obj) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.failureView.setVisibility(View.GONE);
        activity.scrollView.setVisibility(View.VISIBLE);
        // Unlike the autocomplete and hot key callbacks, this reads the body through
        // getResponse().getBody() instead of getResBodyTObject().
        ResponseTBaseObject responseObject = ((ResponseTObject) obj).getResponse();
        // The body is stored on the activity before the bind calls, which take no arguments.
        activity.detailBody = ((NewGetSceneryDetailResBody) responseObject.getBody());
        activity.bindHeader();
        activity.populateDetailData();
        activity.bindImages();
        activity.bindRecommend();
        // Logged-in users trigger a weather request and the favorite query. Otherwise the menu is
        // enabled without a login requirement and rebuilt right away.
        if (AppConfig.loggedIn) {
            activity.requestWeather();
            activity.queryFavorite();
        } else {
            // detailLoaded is set first, so the menu rebuild requested on the next line runs after
            // the flag is true.
            activity.detailLoaded = true;
            activity.invalidateOptionsMenu();
        }
    }
}
