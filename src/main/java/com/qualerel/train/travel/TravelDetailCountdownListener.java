/*
 * Runs when the countdown shown by killTimer finishes, and picks its action from the timer's
 * state. In state 0 it clears timerLayout, greys the title, sets book button state 1 and passes
 * kdList with the first entry's start time to updateSecKill. In state 1 it shows the ended title,
 * stops and hides the timer, then sets timer state 2 and book button state 2. Any other state does
 * nothing.
 */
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
		if (activity.killTimer.getState() == 0) {
			activity.timerLayout.removeAllViews();
			activity.killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
			activity.updateBookButtonState(1);
			// kdList must hold at least one entry here, because element 0 supplies the start time.
			activity.updateSecKill(activity.packagesBody.getKdList(),
					((SecKillObject) activity.packagesBody.getKdList().get(0)).getStartTime());
		} else if (activity.killTimer.getState() == 1) {
			activity.killTimer.setTitle("已结束");
			activity.killTimer.setTitleColor(R.color.c_tcolor_light_grey);
			activity.killTimer.stop();
			activity.killTimer.hide();

			activity.killTimer.setState(2);
			activity.updateBookButtonState(2);
		}
	}

}
