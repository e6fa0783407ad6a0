/*
 * Handles a tap on one seat option of a train detail: it logs event 7005, stores the seat type and
 * name on the activity, then loads seats for the current train's query date when logged in, or
 * otherwise opens the login screen.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Train.TrainSeatInfo;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.LoginMode;

class TrainSeatClickListener
    implements android.view.View.OnClickListener
{

    TrainSeatClickListener(TrainDetailActivity activity, TrainSeatInfo seatInfo)
    {
        this.activity = activity;
        this.seatInfo = seatInfo;
    }

    public void onClick(View view)
    {
        AppUtils.logEventType3(activity, 7005, null);
        // The choice is stored before the branch so that both the seat load and the return from
        // login can read it from the activity.
        activity.selectedSeatType = seatInfo.getSeatType();
        activity.selectedSeatName = seatInfo.getSeatName();
        if(AppConfig.loggedIn)
        {
            activity.loadSeats(activity.currentTrain.getQueryDate());
        } else
        {
            // a real (non-guest) login is required before booking
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("needLoginType", LoginMode.ERealLogin);
            // Request code 333 lets the activity recognise this login when its result comes back.
            activity.startActivityForResult(intent, 333);
        }
    }

    final TrainDetailActivity activity;
    final TrainSeatInfo seatInfo;
}
