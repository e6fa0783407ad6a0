package com.qualerel.train.travel;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final TravelListFragment fragment;

    BackClickListener2(TravelListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onClick(View v) {
        // This goes through the activity's back handling, the same path as the hardware back key.
        fragment.activity.onBackPressed();
    }

}
