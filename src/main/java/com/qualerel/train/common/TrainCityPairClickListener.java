/*
 * Item click listener for the train city list. Tapping a start-end pair returns both cities to the
 * caller and closes the screen; tapping a single city returns it through returnResult.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class TrainCityPairClickListener
  implements AdapterView.OnItemClickListener
{
  final MyCitySelectTrainActivity activity;

  TrainCityPairClickListener(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    try
    {
      String result = ((TextView)((RelativeLayout)view).findViewById(R.id.list_item_tv)).getText().toString();
      if (result.indexOf("-") != -1)
      {
        String[] parts = result.split("-");
        // Only exactly two parts count as a pair; dashed text with more dashes does nothing.
        if (parts.length == 2)
        {
          Intent in = new Intent();
          in.putExtra("startCity", parts[0]);
          in.putExtra("endCity", parts[1]);

          // Result code 110, with startCity and endCity extras, carries the pair back, and finish
          // closes the activity right after.
          this.activity.setResult(110, in);
          this.activity.finish();
        }
      }
      else
      {
        this.activity.returnResult(result);
      }
    }
    catch (Exception e)
    {
      // A row that is not a RelativeLayout containing list_item_tv throws here, and the tap is
      // dropped after the exception is printed.
      e.printStackTrace();
    }
  }
}
