/*
 * On a retry request, first refreshes the header text and then asks again for the main index data.
 */
package com.qualerel.train.travel;

import com.qualerel.train.common.RetryCallback;

class MainReloadCallback implements RetryCallback {
    final TravelMainActivity activity;

    MainReloadCallback(TravelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.updateHeaderText();
        activity.requestIndexData();
    }
}
