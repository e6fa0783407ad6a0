/*
 * Simulates a running clock on a background thread. Once a second it advances the activity's
 * currentTime string by one second and writes it back. It clears the shared clockRunning flag once
 * that time passes endTime, which also ends RefreshTimerThread's loop.
 */
package com.qualerel.train.scenery;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时钟的Thread
 */
class ClockThread extends Thread {
    final SceneryDetailActivity activity;

    ClockThread(SceneryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.clockRunning) {
            try {
                // The sleep comes before the first tick, so the first advance happens one second
                // after start.
                sleep(1000);
                DateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date1 = sdf.parse(activity.currentTime);// 当前时间
                Date date2 = sdf.parse(activity.endTime);// 到达的时间
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(date1);
                calendar.add(Calendar.SECOND, 1);
                Date d = calendar.getTime();
                activity.currentTime = sdf.format(d);

                // The clock stops only when strictly past the end: if endTime is one second ahead,
                // the first tick gives a difference of 0 and the loop runs again, and the second
                // tick gives -1000 ms.
                if (date2.getTime() - d.getTime() < 0) {
                    activity.clockRunning = false;
                }

            } catch (Exception e) {
                // A string that fails to parse is printed and retried after the next sleep; the
                // loop keeps running.
                e.printStackTrace();
            }
        }

    }
}
