/*
 * Builds one row of the package list. The constructor inflates the row layout into this view and
 * caches its children in a PackageViewHolder. bindPackage fills those views from the activity's
 * packagesList at a given position: it sets names and prices, works out the cashback and saved
 * amounts, and attaches new book and row click listeners that carry the package's status. When
 * hasSecKill reports a sec-kill for the package, it also shows the countdown and colours the book
 * button to match the countdown status. A row can be bound again for another position; the price
 * lines and the timer block are reset on each call.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.TravelTimerStatusObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

/**
 * package的每项view
 */
class PackageListItemView extends LinearLayout {

    /**
     * Child views looked up once in the constructor; bindPackage and the two private helpers write
     * through this holder.
     */
    PackageViewHolder holder;

    final TravelPackageListActivity activity;

    public PackageListItemView(TravelPackageListActivity activty, Context context) {

        super(context);

        this.activity = activty;

        // Inflates with this view as root, so the layout's children become children of this view
        // and the findViewById calls below can find them.
        MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_package_exclusive_list, this);

        holder = new PackageViewHolder(activty);

        holder.packageName = (TextView) findViewById(R.id.tv_package_name);// 套号；
        holder.packageTitle = (TextView) findViewById(R.id.tv_package_title); // 套餐简称；
        holder.tcPrice = (TextView) findViewById(R.id.tv_tc_price); // 售价;
        holder.totalValue = (TextView) findViewById(R.id.tv_total_value); // 单项本来文字；
        // msPrice
        holder.backPrice = (TextView) findViewById(R.id.tv_travel_package_back_price); // 返现价格；
        holder.priceSaved = (TextView) findViewById(R.id.tv_price_saved); // 节省价格；
        holder.timerHour1 = (TextView) findViewById(R.id.tv_timer_hour1);
        holder.timerHour2 = (TextView) findViewById(R.id.tv_timer_hour2);
        holder.timerMin1 = (TextView) findViewById(R.id.tv_timer_min1);
        holder.timerMin2 = (TextView) findViewById(R.id.tv_timer_min2);
        holder.timerSec1 = (TextView) findViewById(R.id.tv_timer_sec1);
        holder.timerSec2 = (TextView) findViewById(R.id.tv_timer_sec2);
        holder.timerTitle = (TextView) findViewById(R.id.tv_timer_title); // 定时器标题；

        holder.payType = (TextView) findViewById(R.id.tv_payType);
        holder.bookLayout = (LinearLayout) findViewById(R.id.ll_book); // 预定布局；
        holder.backLayout = (LinearLayout) findViewById(R.id.ll_back); // 返现布局；

        holder.timerLayout = (LinearLayout) findViewById(R.id.ll_timer);
        holder.timersLayout = (LinearLayout) findViewById(R.id.ll_timers);

        holder.itemLayout = (RelativeLayout) findViewById(R.id.rl_item); // 每项大布局；
    }

    //更新 定时器显示；
    private void updateTimer(TravelTimerStatusObject countDown) {
        // Status 0 or 1 shows the digits, with showCountdown splitting each of hour, minute and
        // second across two text views. Any other status hides the digits, though the title is
        // still set.
        int hour = countDown.getHour();
        int min = countDown.getMin();
        int sec = countDown.getSec();

        holder.timerTitle.setText(countDown.getTitle());

        if (countDown.getStatus() == 1 || countDown.getStatus() == 0) {
            activity.showCountdown(hour, holder.timerHour1, holder.timerHour2);
            activity.showCountdown(min, holder.timerMin1, holder.timerMin2);
            activity.showCountdown(sec, holder.timerSec1, holder.timerSec2);
            holder.timersLayout.setVisibility(View.VISIBLE);
        } else {
            holder.timersLayout.setVisibility(View.GONE);
        }
    }

    // 更新按钮颜色
    private void updateButtonColor(boolean canBook) {
        // Orange marks a package that can be booked, frame_gray one that cannot; the button
        // background and the pay-type text always change together.
        if (canBook) {
            holder.bookLayout.setBackgroundColor(getResources().getColor(R.color.orange));
            holder.payType.setTextColor(getResources().getColor(R.color.orange));
        } else {
            holder.bookLayout.setBackgroundColor(getResources().getColor(R.color.frame_gray));
            holder.payType.setTextColor(getResources().getColor(R.color.frame_gray));
        }
    }

    /**
     * 设置部分；
     */
    public void bindPackage(int packagePosition) {

        // packagesList entries are cast to LPackagesObject, and packagePosition must lie within
        // the list.
        LPackagesObject packageObj = (LPackagesObject) activity.packagesList.get(packagePosition);

        // The status is read once and captured by both listeners, so a later status change reaches
        // them only when the row is bound again.
        final int status = activity.getStatusForPackage(packageObj.getpId());

        // Fresh listeners on each bind replace those left from whichever position this row showed
        // before.
        holder.bookLayout.setOnClickListener(new PackageBuyClickListener(this, packagePosition, status));

        holder.itemLayout.setOnClickListener(new PackageListItemClickListener(this, packagePosition, status));

        holder.packageName.setText(packageObj.getpName()); // 套餐号；

        holder.packageTitle.setText(packageObj.getPlName()); // 套餐简称；

        holder.tcPrice.setText("¥" + packageObj.getTcPrice()); // 售价；

        holder.totalValue.setText("价值¥" + packageObj.getMsPrice()); // 单项价格；

        // A price that does not parse as an integer skips the rest of this block and leaves the
        // cashback and saved lines hidden. The timer section below still runs.
        holder.backLayout.setVisibility(View.GONE);
        holder.priceSaved.setVisibility(View.GONE);
        try {
            // 返现价格；
            int dpPrice = Integer.valueOf(packageObj.getDpPrice());

            // Only a positive cashback shows the cashback line, e.g. DpPrice "30" shows ¥30 and
            // "0" hides it.
            if (dpPrice <= 0) {

                holder.backLayout.setVisibility(View.GONE);// 无返现；

            } else {

                holder.backLayout.setVisibility(View.VISIBLE);

                holder.backPrice.setText("¥" + dpPrice + ""); // 返现金额；

            }

            // 节省=总价-实际应付（售价）
            int tcPrice = Integer.valueOf(packageObj.getTcPrice());

            int msPrice = Integer.valueOf(packageObj.getMsPrice());

            // Saved is market price minus selling price, e.g. MsPrice 1200 and TcPrice 999 give
            // 节省¥201; zero or a negative result hides the line. If TcPrice or MsPrice fails to
            // parse here, the cashback line keeps the state set just above.
            int priceSaved = msPrice - tcPrice;

            if (priceSaved <= 0) {
                holder.priceSaved.setVisibility(View.GONE);
            } else {
                holder.priceSaved.setVisibility(View.VISIBLE);
                holder.priceSaved.setText("节省¥" + priceSaved + "");
            }

        } catch (Exception e) {

        }

        // A package with a sec-kill shows the timer block. If findTimerStatus returns null, the
        // block stays visible but its digits, title and button colour are not updated on this
        // bind.
        if (activity.hasSecKill(packageObj.getpId())) {

            holder.timerLayout.setVisibility(View.VISIBLE);

            TravelTimerStatusObject countDown = activity.findTimerStatus(packageObj);// 根据套餐获取时间状态；

            if (countDown != null) {

                updateTimer(countDown);

                // Only status 1 gives the bookable colour; status 0 still shows the countdown
                // digits but greys the button.
                if (1 == countDown.getStatus()) {
                    updateButtonColor(true);
                } else {
                    updateButtonColor(false);
                }
            }
        } else {
            // Without a sec-kill the button takes the bookable colour and the timer block is
            // hidden.
            updateButtonColor(true);
            holder.timerLayout.setVisibility(View.GONE);
        }
    }

}
