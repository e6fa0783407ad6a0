package com.qualerel.train.scenery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * The save button of a picture's description shows once the description is edited.
 */
class OkButtonTextWatcher implements TextWatcher {
    final UploadImagePagerAdapter adapter;
    final TextView okButton;

    OkButtonTextWatcher(UploadImagePagerAdapter adapter, TextView okButton) {
        this.adapter = adapter;
        this.okButton = okButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        okButton.setVisibility(View.VISIBLE);
    }
}
