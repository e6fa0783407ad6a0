/*
 * Declares one callback that receives two ViewPagerAdapter values.
 */
package com.qualerel.train.myWidget;

interface AdapterChangeListener
{

    public abstract void onAdapterChanged(ViewPagerAdapter ViewPagerAdapter, ViewPagerAdapter ViewPagerAdapter1);
}
