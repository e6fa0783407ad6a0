/*
 * Keeps the search screen in step with the input box, always reading the box's text rather than
 * the callback arguments. Android calls beforeTextChanged, then onTextChanged, then
 * afterTextChanged for each edit. Together they arm autoCompleteReady when typing starts from an
 * empty box, request suggestions while the flag stays armed, and restore the history view and
 * disarm the flag when the box is emptied. For example, typing "a" into an empty box arms the flag
 * before the edit, then requests suggestions for "a".
 */
package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TravelKeyWordSearchTextWatcher implements TextWatcher {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordSearchTextWatcher(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

    public void afterTextChanged(Editable edt) {
        if ("".equals(activity.searchInput.getText().toString())) {
            activity.autoCompleteReady = false;
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.searchResultList.setVisibility(View.GONE);
            activity.refreshHistory();

        } else if (activity.autoCompleteReady) {
            activity.requestAutoComplete(activity.searchInput.getText().toString());
        }
    }

    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        String editCharSequence = activity.searchInput.getText().toString();
        if ("".equals(editCharSequence)) {
            activity.autoCompleteReady = true;
        }
    }

    /**
     * Whitespace-only text counts as empty here, so the OK button hides for "  "; afterTextChanged
     * does not trim.
     */
    public void onTextChanged(CharSequence cs, int start, int b, int c) {
        String csStr = cs.toString().trim();
        if ("".equals(csStr)) {
            activity.okButton.setVisibility(View.GONE);
        } else {
            activity.okButton.setVisibility(View.VISIBLE);
        }
    }
}
