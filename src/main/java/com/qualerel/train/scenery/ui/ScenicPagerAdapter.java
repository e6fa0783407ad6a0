/*
 * Pages the activity's prebuilt views. The page count follows sTypeList, each page adds and
 * removes the view at the same index in activity.views, and titles come from the second
 * comma-separated part of each sTypeList entry.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class ScenicPagerAdapter extends PagerAdapter
{
    final SceneryListActivity activity;

    ScenicPagerAdapter(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.sTypeList == null ? 0 : activity.sTypeList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == ((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Views are created elsewhere and only attached here, so activity.views needs an entry for
        // every index below getCount.
        View view = activity.views.get(position);
        ViewPager pager = (ViewPager)container;
        pager.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ViewPager pager = (ViewPager)container;  
        View view = (View)object;  
        pager.removeView(view); 
    }
    
    @Override
	public CharSequence getPageTitle(int position)
    {
		// For an entry "a,b" the tab shows "b".
		return activity.sTypeList[position].split(",")[1];
	}
    
    @Override
    public int getItemPosition(Object object)
    {
    	//出来当前显示view，其它view重新创建
    	return POSITION_NONE;
    }
}
