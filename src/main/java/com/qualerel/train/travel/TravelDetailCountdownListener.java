package com.qualerel.train.travel;

import com.qualerel.entity.Travel.SecKillObject;
import com.qualerel.train.R;

class TravelDetailCountdownListener implements OnFinishedListener {
	final TravelDetailActivity activity;

	TravelDetailCountdownListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		// When state 0 ends, it moves to state 1 and re-shows the seckill list from the first
		// entry's start time, so kdList must be non-empty.
		if (activity.countdownView.getState() == 0) {
			activity.countdownContainer.removeAllViews();
			activity.countdownView.setTitleColor(R.color.c_tcolor_dark_grey);
			activity.setCountdownState(1);
			activity.showSeckillList(activity.lineDetail.getKdList(),
					((SecKillObject) activity.lineDetail.getKdList().get(0)).getStartTime());
		} else if (activity.countdownView.getState() == 1) {
			activity.countdownView.setTitle("已结束");
			activity.countdownView.setTitleColor(R.color.c_tcolor_light_grey);
			activity.countdownView.stopTimer();
			activity.countdownView.clearTime();

			activity.countdownView.setState(2);
			activity.setCountdownState(2);
		}
	}

}
