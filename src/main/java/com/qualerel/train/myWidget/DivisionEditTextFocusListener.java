/*
 * Calls updateCursor(0) on its DivisionEditText each time that field gains focus; losing focus
 * does nothing.
 */
package com.qualerel.train.myWidget;

import android.view.View;

class DivisionEditTextFocusListener
    implements android.view.View.OnFocusChangeListener
{

    public void onFocusChange(View v, boolean hasFocus)
    {
        if(hasFocus)
            editText.updateCursor(0);
    }

   final DivisionEditText editText;

    DivisionEditTextFocusListener(DivisionEditText editText)
    {
        super();
        this.editText = editText;
    }
}
