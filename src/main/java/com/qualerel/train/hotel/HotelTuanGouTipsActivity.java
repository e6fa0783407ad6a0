/*
 * Displays the special-notice or reminder text sent by the group-buy detail screen. onCreate reads
 * the extras and sets titles, listeners and visibility. onStart then fills in the text, so filling
 * runs again each time the screen returns to the foreground. Type "1" shows the special notice,
 * with the reminder below it when present. Any other type shows only the specTipsContent text in a
 * single styled block.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerel.dialog.LongPressPopup;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class HotelTuanGouTipsActivity extends MyBaseActivity<Object, Object> {
    private TextView specTipsTitleView;// 特别提示-标题
    private TextView warmTipsTitleView;// 温馨提示-标题
    private TextView specTipsContentView;// 特别提示-内容，温馨提示也会用这个TextView进行显示
    private TextView warmTipsContentView;// 温馨提示-内容
    private String tipType;// 提示类型，1:特别提示  2:温馨提示，由上级页面传递过来
    private String specTipsContent;// 特别提示的内容
    private String warmTipsContent;// 温馨提示的内容


    private void initialize() {
        tipType = getIntent().getStringExtra("type");//由上级页面传递过来
        specTipsContent = getIntent().getStringExtra("specTipsContent");
        warmTipsContent = getIntent().getStringExtra("warmTipsContent");
    }

    //初始化view
    private void initViews() {
        // Any value other than "1", including a missing extra, gets the reminder title.
        if (TextUtils.isEmpty(tipType) || !tipType.equals("1")) {//不是特别提示
            setActionBarTitle("温馨提醒");
        } else {
            setActionBarTitle("特别提示");
        }
        LongPressPopup longPress = new LongPressPopup(this,"1");
        specTipsTitleView = (TextView) findViewById(R.id.hotel_tuangou_specTips);
        specTipsTitleView.setOnLongClickListener(longPress);
        warmTipsTitleView = (TextView) findViewById(R.id.hotel_tuangou_warmTips);
        warmTipsTitleView.setOnLongClickListener(longPress);
        specTipsContentView = (TextView) findViewById(R.id.hotel_tuangou_specTips_content);
        specTipsContentView.setOnLongClickListener(longPress);
        warmTipsContentView = (TextView) findViewById(R.id.hotel_tuangou_warmTips_content);
        warmTipsContentView.setOnLongClickListener(longPress);
        // For special notices the reminder section survives only when its text is non-empty;
        // fillContent repeats the same hiding.
        if (tipType != null && tipType.equals("1")) {//特别提示
            if (TextUtils.isEmpty(warmTipsContent)) {//温馨提示为空则将标题和内容都隐藏
                warmTipsTitleView.setVisibility(View.GONE);
                warmTipsContentView.setVisibility(View.GONE);
            }
        } else {//温馨提示
            // For reminders the text arrives in specTipsContent, so the special-notice content
            // view is reused alone, with its own cell background and 10-pixel padding on every
            // side, while both reminder views are hidden.
            specTipsTitleView.setVisibility(View.GONE);
            specTipsContentView.setBackgroundResource(R.drawable.cell_dancell_up);
            specTipsContentView.setPadding(10, 10, 10, 10);
            warmTipsTitleView.setVisibility(View.GONE);
            warmTipsContentView.setVisibility(View.GONE);
        }
    }

    private void fillContent() {
        if ("1".equals(tipType)) {// 特别提示
            // Carriage returns are removed so CRLF text shows single line breaks.
            specTipsContentView.setText(specTipsContent.replaceAll("\r", ""));
            if (!TextUtils.isEmpty(warmTipsContent)) {
                warmTipsContentView.setText(warmTipsContent.replaceAll("\r", ""));
            } else {
                warmTipsTitleView.setVisibility(View.GONE);
                warmTipsContentView.setVisibility(View.GONE);
            }
        } else if ("2".equals(tipType)) {// 温馨提示
            specTipsContentView.setText(specTipsContent.replaceAll("\r", ""));
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_tuangou_tips_layout);
        initialize();
        initViews();
    }

    protected void onStart() {
        super.onStart();
        fillContent();
    }
}
