/*
 * Action-bar back handler: a click calls the activity's onBackPressed, the same as the system back
 * key.
 */
package com.qualerel.train.travel;

import android.view.View;

class TravelListBackClickListener implements View.OnClickListener {
    final TravelListFragment fragment;

    TravelListBackClickListener(TravelListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }

}
