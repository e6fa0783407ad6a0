/*
 * Reacts to edits in the temp scenery search box: blank text brings back the main list, and any
 * other text shows the OK button and asks for autocomplete results.
 */
package com.qualerel.train.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SceneryTempSearchWatcher
  implements TextWatcher
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempSearchWatcher(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // Blank or whitespace-only input hides the results and the OK button and shows the main list.
    if ("".equals(this.tempActivity.searchEdit.getText().toString().trim()))
    {
      this.tempActivity.searchResultListView.setVisibility(View.GONE);
      this.tempActivity.mainListContainer.setVisibility(View.VISIBLE);
      this.tempActivity.okButton.setVisibility(View.GONE);
    }
    else
    {
      this.tempActivity.okButton.setVisibility(View.VISIBLE);
      // Only the blank check trims the text; the request gets the raw text, so "  Xi" is sent with
      // its leading spaces.
      this.tempActivity.requestAutocomplete(this.tempActivity.searchEdit.getText().toString());
    }
  }

  /**
   * Only afterTextChanged does any work; this method and onTextChanged are empty.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
