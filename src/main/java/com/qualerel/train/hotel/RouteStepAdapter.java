/*
 * Lists route steps numbered from 1; the row count comes from activity.stepCount. Text comes from
 * ToastUtil.currentRoute when it is set, otherwise from the lines of ToastUtil.currentTransitPlan.
 * If both are null, a row shows only its number.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.MKLine;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;

/** 路线步骤适配器 */
class RouteStepAdapter extends BaseAdapter {
	final LookRouteActivity activity;

	RouteStepAdapter(LookRouteActivity lookRouteActivity) {
		activity = lookRouteActivity;
	}

	@Override
	public int getCount() {
		return activity.stepCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position; RouteSelectListener returns it as the selected step index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for each call, and convertView is not reused.
		LinearLayout layout = (LinearLayout) MyBaseActivity.layoutInflater.inflate(R.layout.listitem_map_route_adapter, null);
		TextView routeNumberView = (TextView) layout.findViewById(R.id.route_number);
		TextView routeContentView = (TextView) layout.findViewById(R.id.route_content);
		// Position 0 is shown as "1、".
		routeNumberView.setText((position + 1) + "、");
		if (ToastUtil.currentRoute != null) {
			// stepCount must not exceed the number of steps or lines in whichever result is shown.
			routeContentView.setText(ToastUtil.currentRoute.getStep(position).getContent());
		} else if (ToastUtil.currentTransitPlan != null) {
			MKLine mkLine = ToastUtil.currentTransitPlan.getLine(position);
			// Line type 0 is labelled bus, and every other type metro.
			String vehicleType = mkLine.getType() == 0 ? "公交" : "城铁";
			int stopCount = mkLine.getNumViaStops();
			String getOffName = mkLine.getGetOffStop().name;
			String getOnName = mkLine.getGetOnStop().name;
			// Produces text such as "乘坐公交 <title> 自 <on> 经过 5 站到 <off>".
			routeContentView.setText("乘坐" + vehicleType + " " + mkLine.getTitle() + " 自 " + getOnName + " 经过 " + stopCount + " 站到 " + getOffName);
		}
		return layout;
	}
}
