/*
 * Adapter for the sec-kill list. It merges the activity's currentKillList and nextKillList into
 * one list, with a header row before each non-empty group. Positions map to three view types: 0
 * for a product, 1 for the current-round header holding the shared countDownView, and 2 for the
 * next-round header. getView creates a SecKillHelper for each new row, stores it both as the row's
 * tag and in activity.secKillHelper, and binds through that field. Only product rows are enabled.
 */
package com.qualerel.train.travel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelSecKillObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

class SecKillAdapter extends BaseAdapter {

    final TravelSecKillActivity activity;

    // 当前抢购及未开抢
    SecKillAdapter(TravelSecKillActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Worked counts: 3 current and 2 next give 3+1+2+1 = 7 rows (header, 3 items, header, 2
     * items); 0 current and 2 next give 3; both lists empty give 0.
     */
    @Override
    public int getCount() {
        // 为0则显示为暂无数据
        return (activity.currentKillList.isEmpty() && activity.nextKillList.isEmpty()) ? 0 :
                // 当前列表为空时只显示下一期列表及其提示行
                (activity.currentKillList.isEmpty() ? activity.nextKillList.size() + 1
                        :
                        // 下一期列表为空时只显示当前列表；两个列表都有数据时各加一行提示
                        (activity.nextKillList.isEmpty() ? activity.currentKillList.size() + 1
                                :
                                activity.nextKillList.size() + 1 + activity.currentKillList.size()
                                        + 1));
    }

    /**
     * Header positions return null. With both lists filled, position p from 1 to current.size()
     * maps to currentKillList[p-1], and p past the second header maps to
     * nextKillList[p-current.size()-2]. With 3 current items, position 4 is the second header and
     * position 5 is nextKillList[0].
     */
    @Override
    public Object getItem(int postion) {
        Object result = null;
        if (activity.currentKillList.isEmpty() && activity.nextKillList.isEmpty()) {
            result = null;
        } else if (activity.currentKillList.isEmpty()) {
            // 本期列表为空，下一期列表有值
            result = (postion == 0 ? null : activity.nextKillList.get(postion - 1));
        } else if (activity.nextKillList.isEmpty()) {
            result = (postion == 0 ? null : activity.currentKillList.get(postion - 1));
        } else if (postion == 0 || postion == activity.currentKillList.size() + 1) {
            result = null;
        } else if (postion > 0 && postion < activity.currentKillList.size() + 1) {
            result = activity.currentKillList.get(postion - 1);
        } else if (postion > activity.currentKillList.size() + 1) {
            result = activity.nextKillList.get(postion - activity.currentKillList.size() - 2);
        }
        return result;
    }

    @Override
    public long getItemId(int postion) {

        return postion;
    }

    /**
     * Covers the three types returned for real rows, so the list only hands a recycled view back
     * to a row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * The -1 result arises only when both lists are empty, and getCount is 0 then, so no position
     * is requested. The branches follow the same order as getItem, so type 0 positions are the
     * ones with a list item.
     */
    @Override
    public int getItemViewType(int position) {
        int result = -1;
        if (activity.currentKillList.isEmpty() && activity.nextKillList.isEmpty()) {
            result = -1;
        } else if (activity.currentKillList.isEmpty()) {
            result = (position == 0 ? 2 : 0);
        } else if (activity.nextKillList.isEmpty()) {
            result = (position == 0 ? 1 : 0);
        } else if (position == 0) {
            result = 1;
        } else if (position == activity.currentKillList.size() + 1) {
            result = 2;
        } else if (position > 0 && position < activity.currentKillList.size() + 1) {
            result = 0;
        } else if (position > activity.currentKillList.size() + 1) {
            result = 0;
        }
        return result;
    }

    /**
     * Headers (types 1 and 2) are neither clickable nor selectable.
     */
    @Override
    public boolean isEnabled(int position) {

        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int postion, View contentView, ViewGroup viewGroup) {

        int type = getItemViewType(postion);

        View view = null;
        // A fresh SecKillHelper is made for each newly inflated row and kept as its tag. On reuse
        // the tag is put back into activity.secKillHelper, so the bind step below writes to the
        // views of the row being returned.
        if (contentView == null) {

            activity.secKillHelper = new SecKillHelper(activity);

            // Both header types inflate the same layout; the second switch decides which of its
            // parts show.
            switch (type) {
                case 1:

                    contentView = MyBaseActivity.layoutInflater.inflate(R.layout.travel_sec_kill_timer_hint, null);

                    activity.secKillHelper.notBeginText = (TextView) contentView.findViewById(R.id.tv_not_begin);

                    activity.secKillHelper.hintTitleText = (TextView) contentView.findViewById(R.id.tv_hint_title);

                    activity.secKillHelper.timerLayout = (LinearLayout) contentView.findViewById(R.id.ll_timer);

                    view = contentView;

                    break;

                case 2:

                    contentView = MyBaseActivity.layoutInflater.inflate(R.layout.travel_sec_kill_timer_hint, null);

                    activity.secKillHelper.notBeginText = (TextView) contentView.findViewById(R.id.tv_not_begin);

                    activity.secKillHelper.hintTitleText = (TextView) contentView.findViewById(R.id.tv_hint_title);

                    activity.secKillHelper.timerLayout = (LinearLayout) contentView.findViewById(R.id.ll_timer);

                    view = contentView;

                    break;

                case 0:

                    contentView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_sec_kill, null);

                    // Without a network the image area is hidden and image is not looked up; the
                    // bind step likewise loads an image only when isNetworkConnected is true.
                    if (activity.isNetworkConnected) {

                        activity.secKillHelper.image = (ImageView) contentView.findViewById(R.id.img_travel);
                    } else {

                        ((RelativeLayout) contentView.findViewById(R.id.travel_list_item_img_layout)).setVisibility(View.GONE);
                    }
                    activity.secKillHelper.nameText = (TextView) contentView.findViewById(R.id.tv_travel_name);

                    activity.secKillHelper.scoreText = (TextView) contentView.findViewById(R.id.tv_travel_score);

                    activity.secKillHelper.scheduleText = (TextView) contentView.findViewById(R.id.tv_travel_schedule);

                    activity.secKillHelper.priceText = (TextView) contentView.findViewById(R.id.tv_travel_price);

                    view = contentView;

                    break;
            }
            // view stays null only for a type outside 0 to 2, and then no tag is set.
            if (view != null) {
                view.setTag(activity.secKillHelper);
            }
        } else {

            activity.secKillHelper = (SecKillHelper) contentView.getTag();
            view = contentView;
        }

        switch (type) {

            case 1:

                activity.secKillHelper.notBeginText.setVisibility(View.GONE);

                activity.secKillHelper.timerLayout.setVisibility(View.VISIBLE);

                activity.secKillHelper.hintTitleText.setText(activity.title);

                activity.secKillHelper.hintTitleText.setTextColor(activity.getResources().getColor(R.color.orange));

                // The single countDownView is moved into a header's timer layout only once,
                // guarded by countDownAdded; later binds of a header leave the timer layout as it
                // is.
                if (!activity.countDownAdded) {

                    activity.secKillHelper.timerLayout.removeAllViews();

                    if (activity.countDownView != null) {

                        activity.secKillHelper.timerLayout.addView(activity.countDownView);

                        activity.countDownAdded = true;

                    }
                }

                break;

            case 2:

                // The next-round header shows the not-begun text and the fixed title 下期预告, with
                // the timer hidden.
                activity.secKillHelper.notBeginText.setVisibility(View.VISIBLE);
                activity.secKillHelper.timerLayout.setVisibility(View.GONE);
                activity.secKillHelper.hintTitleText.setText("下期预告");
                activity.secKillHelper.hintTitleText.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark_grey));
                break;

            case 0:

                // 列表页展示；
                TravelSecKillObject killObject = (TravelSecKillObject) getItem(postion);// 秒杀产品；

                // A product position without an item makes getView return null for that position.
                if (killObject == null) {

                    view = null;

                    break;
                }

                if (activity.isNetworkConnected) {

                    activity.imageLoaderForList.displayImage(killObject.getImg(), activity.activity, activity.secKillHelper.image);
                }

                activity.secKillHelper.nameText.setText(AppUtils.toHalfWidth(killObject.getSt())); // 产品名称；

                activity.secKillHelper.priceText.setText("¥" + killObject.getAd()); // 产品价格；

                // A trip length that is empty or "0" hides the schedule line; otherwise D "5"
                // shows 行程5日.
                if (TextUtils.isEmpty(killObject.getD()) || "0".equals(killObject.getD())) {

                    activity.secKillHelper.scheduleText.setVisibility(View.GONE);

                } else {

                    activity.secKillHelper.scheduleText.setText("行程" + killObject.getD() + "日");

                    activity.secKillHelper.scheduleText.setVisibility(View.VISIBLE);
                }

                activity.secKillHelper.scoreText.setText(killObject.getScore() + "分");

                break;
        }

        return view;
    }

}
