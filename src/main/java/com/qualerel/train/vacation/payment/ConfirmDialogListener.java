/*
 * Reacts to a dialog button by its key string: "BTN_LEFT" returns at once without doing anything,
 * and a null key throws NullPointerException from equals.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 *  对话框按钮监听
 * 
 */
class ConfirmDialogListener implements ButtonClickListener 
{
    final VacationChoosePaymentActivity activity;

    ConfirmDialogListener(VacationChoosePaymentActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onButtonClick(String btnKey) 
	{
        if (btnKey.equals("BTN_LEFT"))
            return;
        if (btnKey.equals("BTN_RIGHT"))
        {
        }
	}
}
