package com.qualerel.train.hotel;

import android.os.Bundle;
import android.widget.ListView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;

/**
 * Numbered steps of the route NavigationMapActivity found last: the driving or walking route in
 * ToastUtil.currentRoute, else the rides of the transit plan in ToastUtil.currentTransitPlan.
 * Picking a step returns result 1 with its "index".
 */
public class LookRouteActivity extends MyBaseActivity<Object, Object> {

	int stepCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_look_route);
		String title = getIntent().getStringExtra("title");
		setActionBarTitle(title == null ? "路线详情" : title + "路线");

		if (ToastUtil.currentRoute != null) {
			stepCount = ToastUtil.currentRoute.getNumSteps();
		} else if (ToastUtil.currentTransitPlan != null) {
			stepCount = ToastUtil.currentTransitPlan.getNumLines();
		}
		ListView stepList = (ListView) findViewById(R.id.lv_route_steps);
		stepList.setAdapter(new RouteStepAdapter(this));
		stepList.setOnItemClickListener(new RouteSelectListener(this));
		if (stepCount == 0) {
			showToast("暂无路线信息", false);
		}
	}
}
