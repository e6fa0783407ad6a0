package com.qualerel.train.coach;

class CityResetListener implements com.a.a.b {
    final CoachMainActivity activity;

    CityResetListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.a animation) {
    }

    @Override
    public void b(com.a.a.a animation) {
        // Writes each stored name into the opposite view, so the start and arrive cities trade
        // places.
        activity.startCityView.setText(activity.arriveCityName);
        activity.arriveCityView.setText(activity.startCityName);
    }

    @Override
    public void c(com.a.a.a animation) {
    }
}
