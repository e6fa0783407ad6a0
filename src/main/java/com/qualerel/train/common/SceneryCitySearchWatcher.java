/*
 * Watches the scenery search box. When the text becomes empty it switches back to the history
 * view; later edits go to searchScenery while the visible flag is set.
 */
package com.qualerel.train.common;

import android.text.Editable;
import android.text.TextWatcher;

class SceneryCitySearchWatcher
  implements TextWatcher
{
  final CitySelectSceneryActivity sceneryActivity;

  SceneryCitySearchWatcher(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // Non-empty text triggers a search only when visible is set, which beforeTextChanged does when
    // an edit starts from an empty box.
    if ("".equals(this.sceneryActivity.searchTextView.getText().toString()))
    {
      this.sceneryActivity.visible = false;
      this.sceneryActivity.refreshHistory();
    }
    else if (this.sceneryActivity.visible)
    {
      this.sceneryActivity.searchScenery(this.sceneryActivity.searchTextView.getText().toString());
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
    if ("".equals(this.sceneryActivity.searchTextView.getText().toString()))
      this.sceneryActivity.visible = true;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
