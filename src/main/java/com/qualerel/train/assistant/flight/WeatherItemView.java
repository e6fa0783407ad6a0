/*
 * One weather row built from an inflated layout and bound by WeatherAdapter to a WeatherItem. It
 * shows an icon loaded by URL, the day, the weekday, the high and low temperatures and the weather
 * text.
 */
package com.qualerel.train.assistant.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class WeatherItemView extends LinearLayout {
    TextView dayText, weekText, highTemp, lowTemp, weatherText;
    ImageView iconView;
    final AssistantWeatherActivity activity;

    WeatherItemView(AssistantWeatherActivity activity) {
        super(activity.mContext);
        this.activity = activity;
        inflate(activity.mContext, R.layout.item_scenery_weather, this);
        dayText = (TextView) findViewById(R.id.day);
        weekText = (TextView) findViewById(R.id.week);
        iconView = (ImageView) findViewById(R.id.image);
        highTemp = (TextView) findViewById(R.id.tempHight);
        lowTemp = (TextView) findViewById(R.id.tempLow);
        weatherText = (TextView) findViewById(R.id.weather);
    }

    public void bindItem(WeatherItem item) {
        try {
            activity.imageLoader.displayImage(item.imageUrl,
                    activity.activity, iconView);
            dayText.setText(item.day);
            weekText.setText(item.week);
            // The temperature is split on '~', with the first part as the high and the second as
            // the low; for example, "20~12" gives 20 and 12.
            String tempShow = item.temperature;
            highTemp.setText(tempShow.split("~")[0]);
            lowTemp.setText(tempShow.split("~")[1]);

            weatherText.setText(item.weather);
        } catch (Exception e) {
            // Any failure, such as a temperature with no '~', hides the low temperature, and
            // fields set before the failure keep their new values.
            lowTemp.setVisibility(View.GONE);
        }
    }
}
