/*
 * When the loading dialog is dismissed while its request thread is still running, posts a cancel
 * message (what 55, ErrMsg "Cancel", the thread name as key) to the controller's handler and marks
 * the thread finished so it does not post its own result.
 */
package com.qualerel.train.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

class RequestDismissListener implements DialogInterface.OnDismissListener {
    final RequestController controller;
    final RequestThread thread;

    RequestDismissListener(RequestController requestController,
                           RequestThread requestThread) {
        this.controller = requestController;
        this.thread = requestThread;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (thread.isAlive() && !thread.finished) {
            Bundle data = new Bundle();
            Message message = Message.obtain();
            data.putString("ErrMsg", "Cancel");
            data.putString("strParam", thread.getName());
            message.setData(data);
            message.what = 55;
            controller.handler.sendMessage(message);
            thread.finished = true;
        }
    }
}
