/*
 * Long-press timer: message 201, posted by VoiceRecognitionController.startPress 150 ms after the
 * press, moves the controller to RECORDING with the up_endspeak hint, clears longPressed and
 * starts the engine with that false flag; other what values are ignored.
 */
package com.qualerel.train.voice;

import android.os.Handler;
import android.os.Message;

import com.qualerel.train.R;

class SpeechTimeoutHandler extends Handler
{
    final VoiceRecognitionController controller;

    SpeechTimeoutHandler(VoiceRecognitionController controller)
    {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 201 :
            {
            	controller.showRecordingHint(R.string.up_endspeak);
                controller.longPressed = false;
                /** 长按说话 */
                controller.engine.startListening(controller.longPressed);
            }
                break;
        }
    }

}
