/*
 * Handles a list item click by passing the current text of the activity's trainInput field, not
 * the clicked row's data, to returnTrainName on the owning TrainCCWriteActivity.
 */
package com.qualerel.train.train;

import android.view.View;
import android.widget.AdapterView;

class TrainCCWriteItemClickListener implements AdapterView.OnItemClickListener {
    final TrainCCWriteActivity cityActivity;

    TrainCCWriteItemClickListener(TrainCCWriteActivity cActivity) {
        cityActivity = cActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cityActivity.returnTrainName(cityActivity.trainInput.getText().toString());
    }
}
