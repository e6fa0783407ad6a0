/*
 * No-op adapter for gesture and map-search callbacks: each gesture method that returns a value
 * returns false, marking the event as not consumed, and each search-result method ignores its
 * input, so a subclass overrides only the callbacks it needs.
 */
package com.qualerel.train.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

public class MapEventListener implements GestureDetector.OnGestureListener, MKSearchListener
{
	/**
	 * A false result here reports the down event as unhandled, so a subclass that wants later
	 * scroll, fling or tap callbacks for the touch may need to return true.
	 */
	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	/**
	 * Each search callback below ignores both its result object and its numeric status arguments.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo arg0, int arg1)
	{
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult arg0, int arg1)
	{
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1)
	{
	}

	@Override
	public void onGetPoiDetailSearchResult(int arg0, int arg1)
	{
	}

	@Override
	public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2)
	{
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2)
	{
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1)
	{
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1)
	{
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1)
	{
	}
}
