/*
 * Runs the resend-code countdown on the activity's handler: each run reposts itself one second
 * later and shows the seconds left on a locked button, and at zero it unlocks the button.
 */
package com.qualerel.train.setting;

class AlterPhoneCountdownTask implements Runnable {
    AlterPhoneCountdownTask(final AlterPhoneActivity a) {
        this.activity = a;
    }
    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            // The task is reposted before the button is updated, so ticks stay about one second
            // apart; from 59 the button shows 59 down to 1, and the next run resets it.
            this.activity.handler.postDelayed(this, 1000L);
            this.activity.codeButton.setSelected( true );
            this.activity.codeButton.setClickable(false);
            this.activity.codeButton.setText(this.activity.countdownSeconds +"秒后重发");
            this.activity.countdownSeconds--;
        } else {
            this.activity.codeButton.setText("重新发送");
            this.activity.codeButton.setClickable(true);
            this.activity.codeButton.setSelected(false);
            this.activity.handler.removeCallbacks(this);
            // Resetting to 59 means the next countdown, once started, begins again from 59
            // seconds.
            this.activity.countdownSeconds = 59;
        }
    }
    final AlterPhoneActivity activity;
}
