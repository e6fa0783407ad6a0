/*
 * A bottom popup, full width and half the screen high, that lists a map of counts through
 * CommonCountAdapter.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.HashMap;
import java.util.Map;

public class SceneryCommonPopup extends PopupWindow
{

	public SceneryCommonPopup(MyBaseActivity baseActivity, Map<Integer, Integer> map)
	{
		super(baseActivity);
		countMap = new HashMap<Integer, Integer>();
		activity = baseActivity;
		// The popup keeps the caller's map object itself, which CommonCountAdapter reads on every
		// call, so it replaces the empty map made above.
		countMap = map;
		int screenHeight = baseActivity.getResources().getDisplayMetrics().heightPixels;
		View view = ((LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.strategy_scenery_common_pop, null);
		listView = (ListView)view.findViewById(R.id.listView);
		totalText = (TextView)view.findViewById(R.id.tv_total);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// With a screen 1920 pixels high the popup is 960 pixels high; integer division drops an
		// odd pixel.
		setHeight(screenHeight / 2);
		// Focus lets the popup receive key events such as back.
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(baseActivity.getResources().getColor(android.R.color.transparent)));
		listView.setAdapter(new CommonCountAdapter(this));
	}

	MyBaseActivity activity;
	Map<Integer, Integer> countMap;
	private ListView listView;
	private TextView totalText;
}
