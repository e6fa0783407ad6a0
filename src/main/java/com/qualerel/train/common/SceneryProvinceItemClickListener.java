/*
 * Picks the province shown in a tapped row; the name comes from the list_item_tv label inside the
 * row, which must be a RelativeLayout.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class SceneryProvinceItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryProvinceActivity provinceActivity;

  SceneryProvinceItemClickListener(CitySelectSceneryProvinceActivity activity)
  {
    this.provinceActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Only the row's label is used; position and id play no part.
    String str = ((TextView)((RelativeLayout)view).findViewById(R.id.list_item_tv)).getText().toString();
    this.provinceActivity.selectProvince(str);
  }
}
