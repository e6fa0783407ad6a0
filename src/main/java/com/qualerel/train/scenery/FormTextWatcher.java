package com.qualerel.train.scenery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of a traveller or contact field re-checks the real-name form and its submit button.
 */
class FormTextWatcher implements TextWatcher {
    final SceneryOrderByRealNameActivity activity;

    FormTextWatcher(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        this.activity.refreshFormState();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
