/*
 * A tap on any row of this list picks the province named by the current search box text, not by
 * the row tapped; position and id are ignored.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class SceneryProvinceHeaderClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryProvinceActivity provinceActivity;

  SceneryProvinceHeaderClickListener(CitySelectSceneryProvinceActivity activity)
  {
    this.provinceActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String str = this.provinceActivity.searchView.getText().toString();
    this.provinceActivity.selectProvince(str);
  }
}
