/*
 * A RelativeLayout that inflates the error layout into itself and fills in a fixed network-failure
 * message and retry label. It hands retry taps to the listener given by the caller, which decides
 * what reload to run.
 */
package com.qualerel.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * 接口请求失败NetError视图
 *
 */
public class NetErrorView extends RelativeLayout {
    private Context context;

    private TextView errTipView;
    private TextView rebornButton;

    public NetErrorView(Context context, View.OnClickListener rebornListener) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.include_err_view, this);

        errTipView = (TextView) findViewById(R.id.errTip);
        rebornButton = (TextView) findViewById(R.id.reborn);

        errTipView.setText("网络不给力，请检查一下您的网络");
        rebornButton.setText("再试试");

        rebornButton.setOnClickListener(rebornListener);
    }
}
