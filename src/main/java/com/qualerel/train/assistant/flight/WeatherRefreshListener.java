/*
 * Retry hook for AssistantWeatherActivity: when the retry callback fires, it requests the weather
 * again through loadWeather.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.train.common.RetryCallback;

class WeatherRefreshListener implements RetryCallback {
    final AssistantWeatherActivity weatherActivity;

    WeatherRefreshListener(AssistantWeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public void onRetry() {
        weatherActivity.loadWeather();
    }
}
