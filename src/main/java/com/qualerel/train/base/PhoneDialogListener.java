/*
 * Button handler for the call prompt: the right button opens the dialer with the configured phone
 * number, while the left button and any other tag do nothing.
 */
package com.qualerel.train.base;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.R;

class PhoneDialogListener implements ButtonClickListener {

    final RequestController controller;

    PhoneDialogListener(RequestController requestController) {
        this.controller = requestController;
    }

    @Override
    public void onButtonClick(String tag) {
        if (!tag.equals("BTN_LEFT")) {
            if (tag.equals("BTN_RIGHT"))
                controller.callPhone(controller.getString(R.string.phone_number));
        }
    }
}
