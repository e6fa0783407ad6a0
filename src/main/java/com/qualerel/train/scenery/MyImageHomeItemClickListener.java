/*
 * Tapping a grid image opens ImagePagerActivity at that position. It passes along the raw and
 * display uris, the saved rotations and the description map. The activity then waits for the
 * pager's result under request code 9.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyImageHomeItemClickListener implements AdapterView.OnItemClickListener {
    final MyImageHomeActivity activity;

    MyImageHomeItemClickListener(MyImageHomeActivity myImageHomeActivity) {
        this.activity = myImageHomeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("rawUris", activity.rawUris);
        intent.putExtra("uris", activity.uris);
        intent.putExtra("saveDegrees", activity.saveDegrees);
        intent.putExtra("msgsMap", activity.msgsMap);
        activity.startActivityForResult(intent, 9);
    }
}
