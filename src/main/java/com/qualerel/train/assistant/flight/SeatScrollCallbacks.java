package com.qualerel.train.assistant.flight;

public interface SeatScrollCallbacks {
    /**
     * scrollY is the vertical offset in pixels passed from ObservableScrollView.onScrollChanged.
     */
    public void onScrollChanged(int scrollY);
    /** Fired when the user touches the screen. */
    public void onDownMotionEvent();
    /** Fired when the user stops touching the screen, or when the touch gets cancelled. */
    public void onUpOrCancelMotionEvent();
}
