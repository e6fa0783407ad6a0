/*
 * Runnable whose run only calls the activity's populateMap, so map filling can be passed around as
 * a task.
 */
package com.qualerel.train.scenery.ui;

class PopulateMapTask implements Runnable
{
    final SceneryListActivity activity;

    PopulateMapTask(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.populateMap();
    }
}
