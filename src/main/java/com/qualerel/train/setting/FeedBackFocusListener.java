/*
 * Hides an EditText's hint while it has focus and puts the hint back when focus leaves. It must
 * only be attached to EditText views.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.widget.EditText;

class FeedBackFocusListener implements View.OnFocusChangeListener {
    FeedBackFocusListener(final ClientFeedBackActivity a) { this.activity = a; }
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        final EditText et = (EditText) view;
        if (!hasFocus) {
            // The hint is read back from the tag saved on focus gain, so a focus loss with no
            // earlier gain leaves a null tag here.
            et.setHint(et.getTag().toString());
        } else {
            // Saving the hint in the view's tag lets the same listener serve several fields, each
            // keeping its own hint.
            et.setTag(et.getHint().toString());
            et.setHint("");
        }
    }
    final ClientFeedBackActivity activity;
}
