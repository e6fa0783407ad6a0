/*
 * Opens search results for the city in a tapped row; the name comes from the list_item_tv label
 * inside a RelativeLayout row.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class SceneryTempItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempItemClickListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String str = ((TextView)((RelativeLayout)view).findViewById(R.id.list_item_tv)).getText().toString();
    // The name is sent with two -1 fields, so "Hangzhou" becomes "Hangzhou:-1:-1".
    this.tempActivity.openSearchResult(str + ":" + -1 + ":" + -1);
  }
}
