/*
 * Dispatches clicks from the map screen's buttons by view id: opening the sift menu, running a
 * name search, switching the view, loading more nearby results and showing the location. Each
 * branch acts on shared SceneryListActivity state. The two sift branches act only once
 * activity.sift holds filter data.
 */
package com.qualerel.train.scenery.ui;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.ReqBodyScenery.GetNewSceneryListReqBody;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class SceneryMapClickListener implements View.OnClickListener
{
    final SceneryListActivity activity;

    SceneryMapClickListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sift:
                if (activity.sift != null)
                {
                    // The current selection is saved and snapshot use is turned off before the
                    // menu opens; option taps in the menu turn it back on.
                    activity.siftMenu.adapter.saveSelection();
                    activity.siftMenu.adapter.setUseSnapshot(false);
                    activity.slidingMenu.showMenu();
                }
                break;
            case R.id.searchButton:
                // Blank or whitespace-only text starts no search.
                if (!TextUtils.isEmpty(activity.searchEditText.getText().toString().trim()))
                {
                    // A fresh request body drops any earlier filters, so the search runs on the
                    // name alone.
                    activity.newListRequest = new GetNewSceneryListReqBody();
                    activity.newListRequest.setSceneryName(activity.searchEditText.getText().toString().trim());
                    activity.loadPage("1");
                    // Clearing sift disables both sift branches until it is set again.
                    activity.sift = null;
                }
                break;
            case R.id.map:
                activity.openCurrentView();
                break;
            case R.id.moreNearTextView:
                AppUtils.logEventType0(activity.activity, 4059, null);
                activity.sceneryListLayout.loadMore();
                break;
            case R.id.locationNearTextView:
                AppUtils.logEventType0(activity.activity, 4060, null);
                activity.showLocation();
                break;
            case R.id.siftNearTextView:
                if (activity.sift != null)
                {
                    AppUtils.logEventType0(activity.activity, 4061, null);
                    activity.siftMenu.adapter.saveSelection();
                    activity.siftMenu.adapter.setUseSnapshot(false);
                    activity.slidingMenu.showMenu();
                }
                break;
        }
    }
}
