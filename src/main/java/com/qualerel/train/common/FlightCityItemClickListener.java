/*
 * Takes the text of a tapped row and hands it to the flight city activity as the chosen city,
 * through returnSelectedCity.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FlightCityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectFlightActivity flightActivity;

  FlightCityItemClickListener(CitySelectFlightActivity activity)
  {
    this.flightActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The row view is cast straight to TextView, so each row of this list must be a plain text
    // view.
    String str = ((TextView)view).getText().toString();
    this.flightActivity.returnSelectedCity(str);
  }
}
