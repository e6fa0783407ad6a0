/*
 * Binds the four bottom bar buttons of the hosting activity to one shared click listener and keeps
 * them in a list whose order fixes each tab's index: search 0, dynamic 1, price 2, group purchase
 * 3. getButtonIndex maps a clicked view back to that index and selectTab highlights it, so both
 * depend on the same order.
 */
package com.qualerel.train.flight.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 描述: 底部工具条控制器
 */
public class FlightBottomBarController {
    private Activity activity;
    private Button searchButton;
    private Button dynamicButton;
    private Button priceButton;
    private Button groupPurchaseButton;
    private View.OnClickListener clickListener;
    private int selectedTextColor;
    private ArrayList<Button> buttons = new ArrayList<Button>();


    public FlightBottomBarController(Activity activity, View.OnClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;

        searchButton = (Button) activity.findViewById(R.id.btn_flight_bottom_search);
        searchButton.setOnClickListener(clickListener);
        groupPurchaseButton = (Button) activity.findViewById(R.id.btn_flight_bottom_group_perchase);
        groupPurchaseButton.setOnClickListener(clickListener);
        dynamicButton = (Button) activity.findViewById(R.id.btn_flight_bottom_dynamic);
        dynamicButton.setOnClickListener(clickListener);
        priceButton = (Button) activity.findViewById(R.id.btn_flight_bottom_price);
        priceButton.setOnClickListener(clickListener);

        buttons.add(searchButton);
        buttons.add(dynamicButton);
        buttons.add(priceButton);
        buttons.add(groupPurchaseButton);

        // Resolved once here, while the unselected grey is looked up on each selectTab call.
        selectedTextColor = activity.getResources().getColor(R.color.green);
    }

    public int getButtonIndex(View view) {
        if (buttons != null && buttons.size() > 0) {
            // Returns -1 for any view that is not one of the four buttons.
            return buttons.indexOf(view);
        } else return -1;
    }

    /**
     * Resets every button to unselected, enabled and grey, then selects and disables the one at
     * index in green and logs that tab's event. Because the selected button is disabled, tapping
     * the current tab fires no click. Index must not be negative; an index of 4 or more clears
     * every tab and logs nothing.
     */
    public void selectTab(int index) {
        for (Button button : buttons) {
            button.setSelected(false);
            button.setEnabled(true);
            button.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark_grey));
        }
        if (buttons.size() > 0 && index < buttons.size()) {
            Button button = buttons.get(index);
            button.setSelected(true);
            button.setEnabled(false);
            button.setTextColor(selectedTextColor);
            // 按钮对应的统计事件
            if (index == 0) {  // 搜索航班
                AppUtils.logEventType0(activity, 3008, null);
            } else if (index == 1) { // 航班动态
                AppUtils.logEventType0(activity, 3009, null);
            } else if (index == 2) { // 价格
                AppUtils.logEventType0(activity, 3010, null);
            } else if (index == 3) { // 团购
                AppUtils.logEventType0(activity, 3011, null);
            }
        }
    }
}
