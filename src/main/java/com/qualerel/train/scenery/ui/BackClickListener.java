/*
 * Click listener that hands every click on its view to the owning SceneryListActivity's
 * onBackPressed.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final SceneryListActivity activity;

    BackClickListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
