/*
 * State machine for press-and-hold speech input: handleTouch takes speak-button touches and drives
 * the VoiceDialogManager engine and the ChatActivity views. A press in INIT enters START and posts
 * message 201 for 150 ms later; if the finger is still down then, SpeechTimeoutHandler moves to
 * RECORDING and starts listening. A release removes the pending message and acts on state: START
 * returns to INIT with a long-press prompt, RECORDING stops listening and shows progress,
 * DECODEING cancels. CANCELABLE, ERROR and FINISHED all end in INIT.
 */
package com.qualerel.train.voice;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.R;

public class VoiceRecognitionController
{

    /**
     * transitionTo leaves this at INIT, START, RECORDING or DECODEING only, never at CANCELABLE,
     * ERROR or FINISHED.
     */
    public RecordState state = RecordState.INIT;
    private ChatActivity chatActivity = null;
    /** 长按标志 */
    boolean longPressed = false;
	/** 长按动作标识 */
	private final int longPressWhat = 201;
    /** 长按事件延时：ms */
    private final int longPressDelay = 150;

    VoiceDialogManager engine = null;// 识别引擎

    public VoiceRecognitionController(ChatActivity chatActivity,
        VoiceDialogManager engine)
    {
        this.chatActivity = chatActivity;
        this.engine = engine;
    }

    private void resetState()
    {
        // Cancel, error, finish and the INIT transition all come through here, which also
        // re-enables the speak button.
        state = RecordState.INIT;
        longPressed = false;
        chatActivity.enableSpeakButton();
    }

    /**
     * 改变状态时指定提示信息
     */
    void showRecordingHint(int recognizeResult)
    {
        chatActivity.onRecognizeStatus(recognizeResult);
        // Called both by the RECORDING transition and by the timer; either way the hint id goes to
        // ChatActivity.onRecognizeStatus.
        state = RecordState.RECORDING;
    }

    /** 长按后启动延迟 */
    private void startPress()
    {
        state = RecordState.START;
        // Message 201 reaches SpeechTimeoutHandler after 150 ms unless ACTION_UP removes it first;
        // this decides a short tap from a long press.
        timerHandler.sendEmptyMessageDelayed(longPressWhat, longPressDelay);
        chatActivity.showResultLayout();
    }

    /** 开始解码 */
    private void startDecoding()
    {
        state = RecordState.DECODEING;
        // Stops listening, then resetView swaps the volume layout for the progress bar.
        engine.stopListening();
        chatActivity.resetView();
    }

    /** 取消 */
    private void cancelDecoding()
    {
        engine.cancelListening();
        chatActivity.showStartState();
        resetState();
    }

    /** 异常 */
    private void showError()
    {
        engine.stopListening();
        chatActivity.showErrorState();
        resetState();
    }

    /** 完成识别 */
    private void finishRecognition()
    {
        resetState();
        chatActivity.showFinishedState();
    }

    /**
     * Created with the controller on the constructing thread's Looper, so the controller must be
     * built on a thread that has one.
     */
    Handler timerHandler = new SpeechTimeoutHandler(this);

    public void transitionTo(RecordState newstate)
    {

        switch (newstate)
        {
            case INIT:
            	resetState();
                break;
            case START:
            	startPress();
                break;
            case RECORDING:
            	showRecordingHint(R.string.speakEnd);
                break;
            case DECODEING:
            	startDecoding();
                break;
            case CANCELABLE:
            	cancelDecoding();
                break;
            case ERROR:
            	showError();
                break;
            case FINISHED:
            	finishRecognition();
                break;
        }
    }

    public boolean handleTouch(View v, MotionEvent event)
    {
        if (v.getId() == R.id.mClickMeToSpeak)
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                {

                    switch (state)
                    {
                        case INIT:
                        {
                            // Presses in any state other than INIT are ignored; the INIT case
                            // falls through to default, which only breaks.
                            longPressed = false;
                            transitionTo(RecordState.START);
                        }
                        default:
                            break;

                    }
                }
                    break;
                case MotionEvent.ACTION_UP:
                {
                    // Removed first, so a release before 150 ms keeps the timer from starting
                    // recording after the finger is up.
                    timerHandler.removeMessages(longPressWhat);
                    switch (state)
                    {
                        case START:
                        {
                            // Still in START means the timer has not fired, e.g. a release after
                            // 100 ms of the 150 ms delay; with longPressed false it goes back to
                            // INIT and asks for a long press.
                            if (longPressed)
                            {
                                transitionTo(RecordState.RECORDING);
                                engine.startListening(longPressed);
                            }
                            else
                            {
                                state = RecordState.INIT;
                                chatActivity.hideResultViews();
                                chatActivity.resultHintText.setVisibility(View.VISIBLE);
                                chatActivity.resultHintText.setText("请长按话筒说话");
                            }
                        }
                            break;
                        case RECORDING:
                        {
                            /** 松开后开始解码 */
                            transitionTo(RecordState.DECODEING);
                        }
                            break;
                        case DECODEING:
                        {
                        	// A release during decoding cancels the recognition, and the state
                        	// returns to INIT.
                        	transitionTo(RecordState.CANCELABLE);
                        }
                            break;
                        default:
                            break;
                    }
                }
                    break;
                default:
                    break;
            }
        }
        // Always true, so the view consumes the whole gesture and receives ACTION_UP after
        // ACTION_DOWN, also for other view ids.
        return true;
    }

}
