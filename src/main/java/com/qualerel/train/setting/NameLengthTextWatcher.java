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
        // A non-negative remaining shows "length/limit". Otherwise it shows the overflow: 19
        // characters against 16 give 3, then "/16".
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
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        if ("\u6635\u79F0".equals(accountActivity.accountType)) {
            // The length is a double here, so 5 characters display as "5.0/16" until
            // afterTextChanged rounds it.
            double d = accountActivity.accountInput.getText().toString().length();
            accountActivity.numberText.setText((new StringBuilder(String.valueOf(d))).append("/16").toString());
        } else
        if ("\u59D3\u540D".equals(accountActivity.accountType)) {
            double d1 = accountActivity.accountInput.getText().toString().length();
            accountActivity.numberText.setText((new StringBuilder(String.valueOf(d1))).append("/26").toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // onTextChanged runs before afterTextChanged, so currentLength and remaining are set
        // before the label is redrawn.
        charsequence = accountActivity.accountInput.getText().toString();
        accountActivity.currentLength = charsequence.length();
        if ("\u6635\u79F0".equals(accountActivity.accountType))
            accountActivity.remaining = 16D - accountActivity.currentLength;
        else
        if ("\u59D3\u540D".equals(accountActivity.accountType))
            accountActivity.remaining = 26D - accountActivity.currentLength;
    }
}
