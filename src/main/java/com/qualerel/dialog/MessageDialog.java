/*
 * Shows an HTML message with an optional row of up to two buttons and a close icon, and reports
 * which button was pressed to a ButtonClickListener. Constructor arguments are only stored. They
 * take effect in onCreate, where the layout is set and initViews uses buttonVisibility and mode to
 * decide button texts and which controls are visible. showCenter allows cancelling by back or by
 * touching outside; showPersistent allows neither.
 */
package com.qualerel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * <p>
 * 提示弹出框
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    public MessageDialog(Context context) {
        super(context, R.style.MessageBox);
        this.context = context;
    }

    /**
     * buttonVisibility is a View visibility constant applied to the whole button row. mode is "0",
     * "1" or "2", as handled in initViews.
     */
    public MessageDialog(Context context, ButtonClickListener listener, int buttonVisibility, String content, String leftText, String rightText, String mode) {
        this(context);
        this.listener = listener;
        this.buttonVisibility = buttonVisibility;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.mode = mode;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_dialog_content);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_dialog_btn);
        leftButton = (Button) findViewById(R.id.btn_dialog_left);
        rightButton = (Button) findViewById(R.id.btn_dialog_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeButton = (ImageButton) findViewById(R.id.imgbtn_guanbi);
        closeButton.setOnClickListener(this);
        // The content is read as HTML. Without the full constructor it stays the empty default.
        contentView.setText(Html.fromHtml(content));
        buttonLayout.setVisibility(buttonVisibility);
        // Mode "1" shows both buttons with their texts and keeps the close icon. Mode "0" shows
        // both buttons with the close icon invisible. Mode "2" shows only the right button with
        // the close icon invisible. Any other mode, or a hidden row, leaves the layout's own texts
        // and visibility.
        if (buttonVisibility == View.VISIBLE && "1".equals(mode)) {
            leftButton.setText(leftText);
            rightButton.setText(rightText);
        } else if (buttonVisibility == View.VISIBLE && "0".equals(mode)) {
            leftButton.setText(leftText);
            rightButton.setText(rightText);
            closeButton.setVisibility(View.INVISIBLE);
        } else if (buttonVisibility == View.VISIBLE && "2".equals(mode)) {
            leftButton.setVisibility(View.GONE);
            rightButton.setText(rightText);
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showCenter() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.show();
    }

    /**
     * Neither back nor an outside touch cancels, so the dialog closes only through onClick. In
     * modes "0" and "2" the close icon is invisible, so a button press is the only way out.
     */
    public void showPersistent() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.show();
    }

    @Override
    public void onClick(View v) {
        // The listener is told before cancel() and is called without a null check, so the buttons
        // need a listener. The close icon cancels without telling it.
        if (leftButton == v) {
            listener.onButtonClick("BTN_LEFT");
            cancel();
        } else if (rightButton == v) {
            listener.onButtonClick("BTN_RIGHT");
            cancel();
        } else if (closeButton == v) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so initViews must come after it.
        setContentView(R.layout.page_hotel_info_show);
        initViews();
    }

    private TextView contentView;

    private LinearLayout buttonLayout;

    private Button leftButton;

    private Button rightButton;

    private ImageButton closeButton;

    private ButtonClickListener listener;

    /**
     * This default hides the button row when the Context-only constructor is used.
     */
    private int buttonVisibility = View.GONE;

    private String content = "";

    private Context context;

    private String leftText;

    private String rightText;

    private String mode;
}
