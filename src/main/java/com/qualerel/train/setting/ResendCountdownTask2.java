package com.qualerel.train.setting;

/**
 * Runs once per second: each run reschedules itself and keeps the button disabled while the count
 * is above 0.
 */
class ResendCountdownTask2 implements Runnable {
    ResendCountdownTask2(final AlterPhoneActivity a) {
        this.activity = a;
    }
    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.countdownHandler.postDelayed(this, 1000L);
            this.activity.sendCodeButton.setSelected( true );
            this.activity.sendCodeButton.setClickable(false);
            this.activity.sendCodeButton.setText(this.activity.countdownSeconds +"秒后重发");
            // The count is lowered after it is shown, so a start of 59 shows 59 down to 1 before
            // the button is re-enabled.
            this.activity.countdownSeconds--;
        } else {
            this.activity.sendCodeButton.setText("重新发送");
            this.activity.sendCodeButton.setClickable(true);
            this.activity.sendCodeButton.setSelected(false);
            this.activity.countdownHandler.removeCallbacks(this);
            // Reset to 59 so the next send starts a fresh countdown.
            this.activity.countdownSeconds = 59;
        }
    }
    final AlterPhoneActivity activity;
}
