/*
 * Long-press listener for city list rows. A row whose text is a start-end pair asks
 * MyCitySelectTrainActivity to confirm deleting that history entry.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class CityHistoryLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final MyCitySelectTrainActivity activity;

  CityHistoryLongClickListener(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    try
    {
      // If the row view is not a RelativeLayout, or it lacks list_item_tv, this throws, and the
      // catch below only prints the exception.
      String result = ((TextView)((RelativeLayout)view).findViewById(R.id.list_item_tv)).getText().toString();
      if (result.indexOf("-") != -1)
      {
        String[] parts = result.split("-");
        // Text such as A-B splits into two parts and triggers the prompt. Text with more dashes,
        // such as A-B-C, gives three parts and is ignored.
        if (parts.length == 2)
        {
          this.activity.confirmDeleteHistory(parts[0], parts[1]);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Returning false reports the long press as not consumed.
    return false;
  }
}
