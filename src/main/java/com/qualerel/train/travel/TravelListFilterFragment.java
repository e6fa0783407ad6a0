/*
 * Filter panel for the travel list. It has five collapsible sections, indexed 0 scenery, 1 price,
 * 2 distance, 3 days and 4 hotel, plus a book-today toggle and OK and reset buttons.
 * onActivityCreated takes the host TravelListActivity's HotelFilterOptions object and builds
 * fixed-option adapters for sections 1, 2 and 4. Scenery and days data are requested through the
 * host's travelListFragment.loadFilterInfo when their section opens and installed by
 * setSceneryObjects and setDayObjects. OK writes the chosen indices into the bundle, hands it to
 * the activity and its list fragment, and shows the content.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.entity.Travel.FilterDaysObject;
import com.qualerel.entity.Travel.FilterSceneryObject;
import com.qualerel.train.R;
import com.qualerel.train.model.HotelFilterOptions;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

public class TravelListFilterFragment extends Fragment
  implements View.OnClickListener
{
  /**
   * Compared in loadDayList with the bundle's sort key to decide whether the cached day list still
   * fits.
   */
  public String dayKey;
  /**
   * Compared in loadSceneryList with the list fragment's cityId to decide whether cached scenery
   * still fits.
   */
  public String sceneryKey = "";
  private ImageView bookTodayCheck;
  private RelativeLayout bookTodayLayout;
  /**
   * Mirrors the book-today check; onClick writes "1" or "0" into the bundle's keyword to match it.
   */
  private boolean bookTodayChecked;
  HotelFilterOptions filterBundle = new HotelFilterOptions();
  // Filter sections by index: 0 scenery, 1 price, 2 distance, 3 days, 4 hotel
  private RelativeLayout[] filterLayouts = new RelativeLayout[5];
  /**
   * Every array below is filled by initViews in section order from the matching id array.
   */
  private LinearLayout[] filterContentLayouts = new LinearLayout[5];
  TextView[] filterTitleViews = new TextView[5];
  private ImageView[] filterArrowViews = new ImageView[5];
  private MyListView[] filterListViews = new MyListView[5];
  /**
   * Slots 1, 2 and 4 get FilterOptionAdapters in initViews. Slots 0 and 3 stay null until
   * setSceneryObjects or setDayObjects installs a FilterItemAdapter.
   */
  BaseAdapter[] filterAdapters = new BaseAdapter[5];
  private TextView[] filterLineViews = new TextView[5];
  /**
   * Row data for the days and scenery lists. Adapters read them at position minus one because row
   * 0 is "全部".
   */
  ArrayList<FilterDaysObject> dayObjects = new ArrayList();
  ArrayList<FilterSceneryObject> sceneryObjects = new ArrayList();
  TravelListActivity listActivity;
  private Button okButton;
  /**
   * One listener is shared by the three option adapters; it tells them apart by adapter instance.
   */
  OnOptionSelectedListener optionListener = new OptionSelectListener(this);
  private Button resetButton;
  private ScrollView filterScrollView;
  /**
   * These six id arrays are parallel, so index i names the views of section i and their order must
   * match the section order.
   */
  private int[] filterLayoutIds = { R.id.rl_filter_scenery, R.id.rl_filter_price, R.id.rl_filter_distance, R.id.rl_filter_days, R.id.rl_filter_hotel };
  private int[] filterContentIds = { R.id.ll_filter_scenery, R.id.ll_filter_price, R.id.ll_filter_distance, R.id.ll_filter_days, R.id.ll_filter_hotel };
  private int[] filterTitleIds = { R.id.tv_filter_scenery, R.id.tv_filter_price, R.id.tv_filter_distance, R.id.tv_filter_days, R.id.tv_filter_hotel };
  private int[] filterArrowIds = { R.id.img_filter_scenery, R.id.img_filter_price, R.id.img_filter_distance, R.id.img_filter_days, R.id.img_filter_hotel };
  private int[] filterListIds = { R.id.lv_filter_scenery, R.id.lv_filter_price, R.id.lv_filter_distance, R.id.lv_filter_days, R.id.lv_filter_hotel };
  private int[] filterLineIds = { R.id.tv_line_scenery, R.id.tv_line_price, R.id.tv_line_distance, R.id.tv_line_days, R.id.tv_line_hotel };

  public TravelListFilterFragment()
  {
    this.dayKey = "";
    this.bookTodayChecked = false;
  }

  /**
   * Linear search for the day whose code equals key. Returns "" when nothing matches, including
   * when the day list is empty or not yet loaded.
   */
  String getDayName(String key)
  {
    String name = "";
    for (int i = 0; i < this.dayObjects.size(); ++i) {
      FilterDaysObject daysObj = (FilterDaysObject)this.dayObjects.get(i);
      if (daysObj.getDosDay().equals(key)) {
        name = daysObj.getDosName();
        break;
      }
    }
    return name;
  }

  /**
   * Works as an accordion: it opens section filterId only if its list is collapsed and collapses
   * every other section. Toggling the open section again therefore leaves all sections closed.
   */
  private void toggleFilter(int filterId)
  {
    int i = 0;
    while (true) {
      if (i >= this.filterLayouts.length)
        return;
      // 8 is View.GONE, so only a collapsed list is opened here.
      if ((i == filterId) && (this.filterListViews[i].getVisibility() == 8)) {
        this.filterArrowViews[i].setImageResource(R.drawable.btn_shangshaixuan);
        this.filterListViews[i].setVisibility(View.VISIBLE);
        this.filterLineViews[i].setVisibility(View.VISIBLE);
        // Sections 0 and 3 fetch or refresh their data only when opened.
        if (i == 0)
          loadSceneryList();
        else if (i == 3)
          loadDayList();
      }
      else {
        this.filterArrowViews[i].setImageResource(R.drawable.btn_xiashaixuan);
        this.filterListViews[i].setVisibility(View.GONE);
        this.filterLineViews[i].setVisibility(View.GONE);
      }
      ++i;
    }
  }

  private void loadFilterBundle() {
    // Assigns the activity's object itself, so edits here change the activity's filter until
    // resetFilters or restoreFilterFromIntent replaces it.
    this.filterBundle = this.listActivity.filterBundle;
  }

  /**
   * Looks each section's views up on the activity, which works only once the fragment's layout is
   * attached. It also wires header clicks to this fragment.
   */
  private void initViews() {
    for (int i = 0; i < this.filterLayouts.length; ++i)
    {
      this.filterLayouts[i] = ((RelativeLayout)this.listActivity.findViewById(this.filterLayoutIds[i]));
      this.filterContentLayouts[i] = ((LinearLayout)this.listActivity.findViewById(this.filterContentIds[i]));
      this.filterLayouts[i].setOnClickListener(this);
      this.filterTitleViews[i] = ((TextView)this.listActivity.findViewById(this.filterTitleIds[i]));
      this.filterArrowViews[i] = ((ImageView)this.listActivity.findViewById(this.filterArrowIds[i]));
      this.filterListViews[i] = ((MyListView)this.listActivity.findViewById(this.filterListIds[i]));
      this.filterLineViews[i] = ((TextView)this.listActivity.findViewById(this.filterLineIds[i]));
      // Only sections 1, 2 and 4 get fixed-option adapters here; sections 0 and 3 wait for loaded
      // data.
      switch (i) {
      case 1:
        this.filterAdapters[i] = new FilterOptionAdapter(this, this.filterBundle.getPriceRanges());
        this.filterListViews[i].setAdapter(this.filterAdapters[i]);
        ((FilterOptionAdapter)this.filterAdapters[i]).setOnSelectedListener(this.optionListener);

        break;
      case 2:
        // Shows the distance section only when the activity is in nearby mode and the list
        // fragment has distance filtering enabled.
        if ((!this.listActivity.isNearby) || (!this.listActivity.travelListFragment.distanceFilterEnabled))
          this.filterContentLayouts[2].setVisibility(View.GONE);
        else
          this.filterContentLayouts[2].setVisibility(View.VISIBLE);

        this.filterAdapters[i] = new FilterOptionAdapter(this, this.filterBundle.getDistanceLabels());
        this.filterListViews[i].setAdapter(this.filterAdapters[i]);
        ((FilterOptionAdapter)this.filterAdapters[i]).setOnSelectedListener(this.optionListener);

        break;
      case 4:
        this.filterAdapters[i] = new FilterOptionAdapter(this, this.filterBundle.getStarLabels());
        this.filterListViews[i].setAdapter(this.filterAdapters[i]);
        ((FilterOptionAdapter)this.filterAdapters[i]).setOnSelectedListener(this.optionListener);
      }

    }

    // Must run after the option adapters exist, since it calls setSelected on slots 1, 2 and 4.
    // Each call also fires OptionSelectListener, which sets that section's title and logs an
    // event.
    refreshFilterTexts();
    this.filterScrollView = ((ScrollView)this.listActivity.findViewById(R.id.sv_filter));
    this.okButton = ((Button)this.listActivity.findViewById(R.id.btn_filter_ok));
    this.okButton.setOnClickListener(this);
    this.resetButton = ((Button)this.listActivity.findViewById(R.id.btn_filter_reset));
    this.resetButton.setOnClickListener(this);
    this.bookTodayLayout = ((RelativeLayout)this.listActivity.findViewById(R.id.rl_book_today));
    this.bookTodayCheck = ((ImageView)this.listActivity.findViewById(R.id.iv_book_today_check));
    this.bookTodayLayout.setOnClickListener(this);
  }

  /**
   * Syncs the book-today icon with bookTodayChecked, using the same down/up images as the list
   * rows.
   */
  private void updateBookTodayCheck() {
    if (this.bookTodayChecked)
      this.bookTodayCheck.setImageResource(R.drawable.btn_xuanzhe_down);
    else
      this.bookTodayCheck.setImageResource(R.drawable.btn_xuanzhe_up);
  }

  /**
   * Clears only the day code and title; the loaded day list is kept.
   */
  final void resetDaySelection()
  {
    this.filterBundle.setSortField("");
    this.filterTitleViews[3].setText("全部");
  }

  /**
   * Replaces the bundle with a fresh HotelFilterOptions. The activity keeps its old object until
   * OK hands this one over. Resetting the option indices to 0 fires the listener, which retitles
   * those sections and logs their "none" events. Clearing both caches makes scenery and days
   * reload the next time they open.
   */
  void resetFilters()
  {
    this.filterBundle = new HotelFilterOptions();

    ((FilterOptionAdapter)this.filterAdapters[1]).setSelected(0);
    ((FilterOptionAdapter)this.filterAdapters[4]).setSelected(0);
    ((FilterOptionAdapter)this.filterAdapters[2]).setSelected(0);
    this.filterTitleViews[0].setText("全部");
    this.filterTitleViews[3].setText("全部");

    for (int i = 0; i < this.filterLayouts.length; ++i) {
      hideFilter(i);
    }

    this.sceneryObjects.clear();
    this.dayObjects.clear();

    this.bookTodayChecked = false;
    updateBookTodayCheck();
  }

  /**
   * Writes the current bundle back into the titles and option selections. Keywords over 10
   * characters are cut, e.g. a 14-character name shows its first 10 characters followed by "...".
   * An empty keyword leaves the scenery title unchanged.
   */
  private void refreshFilterTexts() {
    if (!TextUtils.isEmpty(this.filterBundle.getHotelKeyword()))
    {
      if (this.filterBundle.getHotelKeyword().length() > 10)
        this.filterTitleViews[0].setText(this.filterBundle.getHotelKeyword().substring(0, 10) + "...");
      else {
        this.filterTitleViews[0].setText(this.filterBundle.getHotelKeyword());
      }
    }

    ((FilterOptionAdapter)this.filterAdapters[1]).setSelected(this.filterBundle.getStarLevel());
    ((FilterOptionAdapter)this.filterAdapters[2]).setSelected(this.filterBundle.getPageSize());

    // getDayName returns "" until the day list is loaded, so the days title can be blank right
    // after setup.
    if (!TextUtils.isEmpty(this.filterBundle.getSortField()))
    {
      this.filterTitleViews[3].setText(getDayName(this.filterBundle.getSortField()));
    }

    ((FilterOptionAdapter)this.filterAdapters[4]).setSelected(this.filterBundle.getPriceLevel());
  }

  /**
   * Reloads when the cache is empty or sceneryKey differs from the list fragment's cityId;
   * otherwise it only redraws.
   */
  public void loadSceneryList()
  {
    if ((this.sceneryObjects == null) || (this.sceneryObjects.size() <= 0) || (!this.sceneryKey.equals(this.listActivity.travelListFragment.cityId)))
    {
      if (this.sceneryObjects != null) {
        this.sceneryObjects.clear();
      }
      // Asks the list fragment for type 1 data; setSceneryObjects is what installs a new list and
      // adapter.
      this.listActivity.travelListFragment.loadFilterInfo(1);
    }
    else
    {
      this.filterAdapters[0].notifyDataSetChanged();
    }
  }

  /**
   * Collapses one section as toggleFilter does, leaving the others untouched.
   */
  protected void hideFilter(int index)
  {
    this.filterArrowViews[index].setImageResource(R.drawable.btn_xiashaixuan);
    this.filterListViews[index].setVisibility(View.GONE);
    this.filterLineViews[index].setVisibility(View.GONE);
  }

  /**
   * Shows or hides a whole section including its header, whereas hideFilter only collapses the
   * list.
   */
  protected void setContentVisible(int index, boolean visible)
  {
    if (visible)
      this.filterContentLayouts[index].setVisibility(View.VISIBLE);
    else
      this.filterContentLayouts[index].setVisibility(View.GONE);
  }

  /**
   * Takes the bundle from the "filterBundle" extra when present. The scenery title is refreshed
   * only when that extra exists and "isScenery" is true, using the same 10-character cut as
   * refreshFilterTexts. Any exception, such as a ClassCastException from an extra of another type,
   * is caught and leaves the previous bundle in place.
   */
  protected void restoreFilterFromIntent(Intent intent)
  {
    try
    {
      HotelFilterOptions restored = ((HotelFilterOptions)intent.getSerializableExtra("filterBundle"));
      if (restored != null)
        this.filterBundle = restored;
      boolean isScenery = intent.getBooleanExtra("isScenery", false);
      if ((restored != null) && 
        (isScenery))
      {
        if (TextUtils.isEmpty(this.filterBundle.getHotelKeyword()))
          this.filterTitleViews[0].setText("全部");
        else if (this.filterBundle.getHotelKeyword().length() > 10)
          this.filterTitleViews[0].setText(this.filterBundle.getHotelKeyword().substring(0, 10) + "...");
        else
          this.filterTitleViews[0].setText(this.filterBundle.getHotelKeyword());
      }
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Installs the given list together with a new type 2 adapter and a click listener on every call.
   * objects must not be null, since the adapter calls size() on it.
   */
  protected void setDayObjects(ArrayList<FilterDaysObject> objects) {
    this.dayObjects = objects;
    this.filterAdapters[3] = new FilterItemAdapter(this, 2);
    this.filterListViews[3].setAdapter(this.filterAdapters[3]);
    this.filterListViews[3].setOnItemClickListener(new DaysItemClickListener(this));

    this.filterAdapters[3].notifyDataSetChanged();
  }

  /**
   * Reloads when the cache is empty or dayKey differs from the bundle's sort key, which
   * SceneryItemClickListener sets to the chosen scenery id. loadFilterInfo(2) asks for the days
   * data.
   */
  public void loadDayList()
  {
    if ((this.dayObjects == null) || (this.dayObjects.size() <= 0) || (!this.dayKey.equals(this.filterBundle.getSortKey())))
    {
      if (this.dayObjects != null) {
        this.dayObjects.clear();
      }
      this.listActivity.travelListFragment.loadFilterInfo(2);
    }
    else
    {
      this.filterAdapters[3].notifyDataSetChanged();
    }
  }

  /**
   * Like setDayObjects but for scenery, using a type 1 adapter and SceneryItemClickListener.
   */
  protected void setSceneryObjects(ArrayList<FilterSceneryObject> objects) {
    this.sceneryObjects = objects;
    this.filterAdapters[0] = new FilterItemAdapter(this, 1);
    this.filterListViews[0].setAdapter(this.filterAdapters[0]);
    this.filterListViews[0].setOnItemClickListener(new SceneryItemClickListener(this));

    this.filterAdapters[0].notifyDataSetChanged();
  }

  /**
   * Clears the scenery and day choices together and empties the day cache so the days section
   * reloads. Scenery data is kept.
   */
  protected void resetSelection()
  {
    this.filterBundle.setSortKey("");
    this.filterBundle.setHotelKeyword("");
    this.filterTitleViews[0].setText("全部");
    resetDaySelection();
    if (this.dayObjects != null) {
      this.dayObjects.clear();
    }
    hideFilter(3);
  }

  /**
   * The bundle must be taken before initViews, because the option adapters read their labels from
   * it. toggleFilter(4) collapses every other section. performClick then runs onClick, which logs
   * 5020 and toggles section 4 again, so section 4 ends with the visibility its layout gave it.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    loadFilterBundle();
    initViews();
    toggleFilter(4);

    this.filterLayouts[4].performClick();
  }

  @Override
  public void onClick(View v)
  {
    // Dispatches by view id. Each section header logs its event and toggles its section.
    if (v.getId() == this.filterLayouts[1].getId()) {
      AppUtils.logEventType0(this.listActivity, 5026, null);

      toggleFilter(1);
    }
    else if (v.getId() == this.filterLayouts[4].getId()) {
      AppUtils.logEventType0(this.listActivity, 5020, null);

      toggleFilter(4);
    }
    else if (v.getId() == this.filterLayouts[0].getId()) {
      AppUtils.logEventType0(this.listActivity, 5023, null);

      toggleFilter(0);
    }
    else if (v.getId() == this.filterLayouts[2].getId()) {
      AppUtils.logEventType3(this.listActivity, 5104, null);

      toggleFilter(2);
    }
    else if (v.getId() == this.filterLayouts[3].getId()) {
      AppUtils.logEventType3(this.listActivity, 5107, null);

      toggleFilter(3);
    }
    else if (v.getId() == this.okButton.getId()) {
      AppUtils.logEventType0(this.listActivity, 5025, null);

      // Stores option indices in the bundle: price list to starLevel, hotel list to priceLevel,
      // distance list to both pageSize and sortType. refreshFilterTexts reads them back through
      // the same pairs.
      this.filterBundle.setStarLevel(((FilterOptionAdapter)this.filterAdapters[1]).getSelected());
      this.filterBundle.setPriceLevel(((FilterOptionAdapter)this.filterAdapters[4]).getSelected());
      this.filterBundle.setPageSize(((FilterOptionAdapter)this.filterAdapters[2]).getSelected());
      this.filterBundle.setSortType(((FilterOptionAdapter)this.filterAdapters[2]).getSelected());

      // Hands the bundle back before applying it, so the activity and list fragment hold the same
      // object.
      this.listActivity.filterBundle = this.filterBundle;
      this.listActivity.travelListFragment.applyFilter(this.listActivity.filterBundle);

      this.listActivity.showContent();
    }
    else if (v.getId() == this.resetButton.getId()) {
      AppUtils.logEventType0(this.listActivity, 5027, null);

      resetFilters();
    }
    else if (v.getId() == this.bookTodayLayout.getId()) {
      AppUtils.logEventType3(this.listActivity, 5105, null);

      // The keyword carries the toggle as "1" or "0". resetFilters clears the flag without writing
      // a keyword, leaving the fresh bundle's default.
      if (this.bookTodayChecked) {
        this.bookTodayChecked = false;
        this.filterBundle.setKeyword("0");
      } else {
        this.bookTodayChecked = true;
        this.filterBundle.setKeyword("1");
      }
      updateBookTodayCheck();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Caches the host, which must be a TravelListActivity or this cast throws ClassCastException.
    this.listActivity = ((TravelListActivity)getActivity());
    // Inflated without attaching; the views become reachable through the activity's findViewById
    // only once the returned view is added, which initViews relies on.
    View v = inflater.inflate(R.layout.travel_list_filter, container, false);
    return v;
  }
}
