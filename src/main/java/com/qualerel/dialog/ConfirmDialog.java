/*
 * Confirmation dialog with one button, centered on screen; onCreate inflates its layout and wires
 * the button. A click reports BTN_RIGHT to the optional listener, and every click then logs an
 * event and cancels the dialog.
 */
package com.qualerel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private Button confirmButton;

    private boolean enabled = true;

    private ButtonClickListener listener;

    public ConfirmDialog(Activity activity) {
        super(activity, R.style.MessageBox);
        this.activity = activity;
    }

    public ConfirmDialog(Activity activity, ButtonClickListener listener) {
        this(activity);
        this.activity = activity;
        this.listener = listener;
    }

    private void bindViews() {
        confirmButton = (Button) findViewById(R.id.btn_dialog);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Window animation, centered gravity and transparent background are set before show() so the
     * first display uses them; nothing is shown once the activity is finishing.
     */
    public void showCentered() {

        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wmlp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!activity.isFinishing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (confirmButton == v) {
            if (listener != null) {
                listener.onButtonClick("BTN_RIGHT");
            }
        }
        AppUtils.logEventType2(activity, 4193, null);
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_scenery_custom_dialog);
        bindViews();
    }

}
