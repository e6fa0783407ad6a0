/*
 * A full-width PopupWindow that lists navigation points for picking a route start (mode 0) or end
 * (mode 1). The constructor drops the point already chosen for the other end, inflates the layout,
 * sets up the window and connects a TrafficCityAdapter and a DestinationItemClickListener. Those
 * two read destinations, mode, adapter and activity from this object. Dismissing also clears the
 * activity's backdrop through dismissPopBg.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.entity.Travel.TravelTrafficInfo;
import com.qualerel.train.R;

import java.util.ArrayList;

public class DestinationSelectPopup extends PopupWindow {

  private ListView listView; // 目的地列表

  TrafficCityAdapter adapter; // 列表适配器
  TravelTrafficInfoActivity activity;
  ArrayList<TravelTrafficInfo> destinations;
  int mode;

  public DestinationSelectPopup(TravelTrafficInfoActivity activity,
      ArrayList<TravelTrafficInfo> navigationInfos, int mode) {
    super(activity);
    this.activity = activity;
    // 筛选数据 选起点时去掉已选的终点，选终点时去掉已选的起点
    if (activity.endNavigationInfo != null && mode == 0) {
      // The caller's list is changed in place, and points are matched by name rather than by
      // object.
      for (int i = 0; i < navigationInfos.size(); i++) {
        if (navigationInfos.get(i).getName().equals(activity.endNavigationInfo.getName())) {
          navigationInfos.remove(i);
        }
      }
    } else if (activity.staNavigationInfo != null && mode == 1) {
      for (int i = 0; i < navigationInfos.size(); i++) {
        if (navigationInfos.get(i).getName().equals(activity.staNavigationInfo.getName())) {
          navigationInfos.remove(i);
        }
      }
    }

    // destinations is the same list object that was passed in, after filtering.
    destinations = navigationInfos;
    this.mode = mode;
    LayoutInflater inflater =
        (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // contentView must be set before initWindow and initList, since both read it.
    contentView =
        inflater.inflate(R.layout.popupwindow_traveltraffic_select_destination, null);
    initWindow(); // 初始化PopupWindow属性
    // 组装列表控件
    initList();
  }

  @Override
  public void dismiss() {
    // The window closes first and then the activity removes its backdrop.
    super.dismiss();
    activity.dismissPopBg();
  }

  View contentView; // PopupWindow显示的视图

  // 根据是否选中加载不同的icon
  final Drawable resolveIcon(Drawable drawableIn,
      String name, boolean selected) {
    // Picks the icon set by selected; only the names "0", "我的位置" and "1" are matched.
    int icon = 0;
    if (selected) {
      if ("0".equals(name)){
          icon = R.drawable.icon_selltrip_shangjia_hotel_down;
      }else if ("我的位置".equals(name)) {
        icon = R.drawable.icon_hotellocation_down;
      } else if ("1".equals(name)) {
          icon = R.drawable.icon_selltrip_shangjia_scenery_down;
      }
    } else {
      if ("0".equals(name)) {
        icon = R.drawable.icon_hotelcity;
      } else if ("我的位置".equals(name)) {
        icon = R.drawable.icon_hotellocation;
      } else if ("1".equals(name)) {
          icon = R.drawable.icon_personal_jingdian;
      }
    }
    Drawable drawable = activity.getResources().getDrawable(icon);
    // Bounds are set to the minimum size so the drawable can go to setCompoundDrawables directly.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
        drawable.getMinimumHeight());

    return drawable;
  }


  // 组装列表
  private void initList() {
    listView = (ListView) contentView.findViewById(R.id.lv_query);
    // The adapter receives this popup as well as the activity.
    adapter = new TrafficCityAdapter(this, activity);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new DestinationItemClickListener(this));
  }

  // 初始化PopupWindow
  private void initWindow() {
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.FILL_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Focusable lets the list receive touches and key events while the window is shown.
    setFocusable(true);
    // PopupWindow needs a background drawable for dismissal by outside touch and the back key; a
    // transparent one keeps only contentView visible.
    setBackgroundDrawable(new ColorDrawable(
        activity.getResources().getColor(android.R.color.transparent)));

    contentView.setOnTouchListener(new PopupTouchListener(this));
  }


}
