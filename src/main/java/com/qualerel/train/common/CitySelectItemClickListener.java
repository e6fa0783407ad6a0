/*
 * Item click listener whose result does not depend on the tapped row: it returns the current text
 * of the activity's searchInput through returnResult.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class CitySelectItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyCitySelectTrainActivity activity;

  CitySelectItemClickListener(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public void onItemClick(AdapterView<?> parent, View view, int postion, long id)
  {
    this.activity.returnResult(this.activity.searchInput.getText().toString());
  }
}
