/*
 * Keeps AlterAccountActivity's counter label in step with accountInput, sharing state through the
 * activity's currentLength and remaining fields. Android calls the three callbacks in order on
 * each edit. beforeTextChanged shows the length before the edit. onTextChanged stores the new
 * length and how much of the limit is left. afterTextChanged rewrites the label from those stored
 * values as either count/limit or an over-limit message.
 */
package com.qualerel.train.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts characters against a limit of 16 or 26, chosen by accountType. Other item types leave the
 * label alone.
 */
class NameLengthTextWatcher implements TextWatcher {
    final AlterAccountActivity accountActivity;

    NameLengthTextWatcher(AlterAccountActivity activity) {
        accountActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With the 16 limit, 10 characters give remaining 6 and the label "10/16". 20 characters
        // give remaining -4, and the label is the prefix string followed by "4/16".
        if ("\u6635\u79F0".equals(accountActivity.accountType))
            if (accountActivity.remaining >= 0.0D)
                accountActivity.numberText.setText((new StringBuilder(String.valueOf(Math.round(accountActivity.currentLength)))).append("/16").toString());
            else
                accountActivity.numberText.setText((new StringBuilder("\u5B57\u6570\u8D85\u8FC7")).append(Math.round(Math.abs(16D - accountActivity.currentLength))).append("/16").toString());
        else
        if ("\u59D3\u540D".equals(accountActivity.accountType))
            if (accountActivity.remaining >= 0.0D)
                accountActivity.numberText.setText((new StringBuilder(String.valueOf(Math.round(accountActivity.currentLength)))).append("/26").toString());
            else
                accountActivity.numberText.setText((new StringBuilder("\u5B57\u6570\u8D85\u8FC7")).append(Math.round(Math.abs(26D - accountActivity.currentLength))).append("/26").toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if ("\u6635\u79F0".equals(accountActivity.accountType)) {
            // The length is a double, so the label briefly reads like "5.0/16" with the length
            // before the edit, until afterTextChanged rewrites it.
            double length = accountActivity.accountInput.getText().toString().length();
            accountActivity.numberText.setText((new StringBuilder(String.valueOf(length))).append("/16").toString());
        } else
        if ("\u59D3\u540D".equals(accountActivity.accountType)) {
            double length = accountActivity.accountInput.getText().toString().length();
            accountActivity.numberText.setText((new StringBuilder(String.valueOf(length))).append("/26").toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The CharSequence argument is replaced by the field's full text, so the count covers the
        // whole input and not only the changed span.
        s = accountActivity.accountInput.getText().toString();
        accountActivity.currentLength = s.length();
        // remaining is updated only for the two limited types; for any other type it keeps its
        // last value.
        if ("\u6635\u79F0".equals(accountActivity.accountType))
            accountActivity.remaining = 16D - accountActivity.currentLength;
        else
        if ("\u59D3\u540D".equals(accountActivity.accountType))
            accountActivity.remaining = 26D - accountActivity.currentLength;
    }
}
