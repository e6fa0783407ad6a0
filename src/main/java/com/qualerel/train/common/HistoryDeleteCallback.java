/*
 * Confirm-dialog listener that deletes one start-end query history entry. On the right button it
 * removes the entry from the history database, from the activity's historyList and from the
 * history section of the city list adapter, and then refreshes the list view.
 */
package com.qualerel.train.common;

import com.qualerel.database.TrainHistoryDbHelper;
import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.helper.CityListAdapter;

class HistoryDeleteCallback
  implements ButtonClickListener
{
  final MyCitySelectTrainActivity activity;
  final String startCity;
  final String endCity;

  HistoryDeleteCallback(MyCitySelectTrainActivity act, String _startCity, String _endCity)
  {
    this.activity = act;
    this.startCity = _startCity;
    this.endCity = _endCity;
  }

  public void onButtonClick(String button)
  {
    if (!button.equals("BTN_LEFT"));
    // Every label other than BTN_RIGHT, including BTN_LEFT, returns without deleting anything.
    if (!button.equals("BTN_RIGHT"))
      return;

    int i = 0;
    // Linear search for the first entry whose start and end cities both match. historyList must
    // hold at least one entry, because index 0 is read when nothing matches.
    for (i = 0; i < this.activity.historyList.size(); ++i)
    {
      if ((this.activity.historyList.get(i).getStartCity().equals(this.startCity)) && (this.activity.historyList.get(i).getEndCity().equals(this.endCity))) {
        break;
      }
    }
    // no matching entry falls back to the first one
    if (i >= this.activity.historyList.size())
      i = 0;

    // The database row is deleted before the list entry is removed, because both steps use the
    // entry at the same index.
    TrainHistoryDbHelper helper = new TrainHistoryDbHelper(this.activity.getApplicationContext());
    helper.deleteHistory(this.activity.historyList.get(i));
    helper.close();

    this.activity.historyList.remove(i);

    CityListAdapter adapter = (CityListAdapter)this.activity.cityAdapter.sections.get("查询历史");

    // The label is rebuilt as start-end, the same form that CityHistoryLongClickListener split to
    // get these two cities.
    adapter.removeCity(this.startCity + "-" + this.endCity);

    // When the last history row is removed, the history section and its header are dropped, so no
    // empty group remains.
    if (adapter.getCount() == 0)
    {
      this.activity.cityAdapter.sections.remove("查询历史");
      this.activity.cityAdapter.headerAdapter.remove("查询历史");
      this.activity.cityAdapter.headerAdapter.notifyDataSetChanged();
    }

    // computeCount runs before notifyDataSetChanged so the adapter reports the new total. The
    // adapter is then set on cityListView again.
    this.activity.cityAdapter.computeCount();

    this.activity.cityAdapter.notifyDataSetChanged();
    this.activity.cityListView.setAdapter(this.activity.cityAdapter);
  }
}
