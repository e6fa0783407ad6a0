/*
 * List adapter over AssistantWeatherActivity's weatherItems, with one WeatherItemView row per
 * item. It reuses recycled rows and rebinds them through bindItem.
 */
package com.qualerel.train.assistant.flight;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class WeatherAdapter extends BaseAdapter {
    final AssistantWeatherActivity weatherActivity;

    WeatherAdapter(AssistantWeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public int getCount() {
        return weatherActivity.weatherItems.size();
    }

    @Override
    public Object getItem(int location) {
        return weatherActivity.weatherItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view is cast back to WeatherItemView, so only this adapter's own rows may be
        // handed back.
        WeatherItemView view = (null == convertView)
                ? new WeatherItemView(weatherActivity)
                : (WeatherItemView) convertView;
        WeatherItem item = (WeatherItem) getItem(position);
        view.bindItem(item);
        return view;
    }

}
