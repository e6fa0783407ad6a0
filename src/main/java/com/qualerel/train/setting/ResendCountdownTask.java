/*
 * Drives the resend button's countdown: while countdown is positive it reposts itself one second
 * later, disables the button and shows the seconds left, and at zero it restores the button and
 * resets the counter.
 */
package com.qualerel.train.setting;

class ResendCountdownTask implements Runnable {

	private final RegisterSecondStepActivity activity;
	
	ResendCountdownTask(final RegisterSecondStepActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		if(activity.countdown > 0) {
            // Reposting keeps the one-second tick going; e.g. countdown 3 shows 3, 2 and 1 over
            // three runs, and the fourth run takes the else branch.
            activity.handler.postDelayed(this, 1000);
            activity.resendView.setSelected(true);
            activity.resendView.setClickable(false);
            activity.resendView.setText("" + activity.countdown + "秒后重发");
            activity.countdown--;
        }
        else {
            activity.resendView.setText("重新发送");
            activity.resendView.setClickable(true);
            activity.resendView.setSelected(false);
            activity.handler.removeCallbacks(this);
            // Reset to 59 so the next countdown starts from 59 seconds.
            activity.countdown = 59;
        }
	}

}
