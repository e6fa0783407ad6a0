/*
 * Shows a twelve-month picker whose year the user steps with arrow buttons, and returns the chosen
 * year and month through ResultCallback when OK is pressed. The shared DateCountHolder carries the
 * state. Its date gives the base year and the starting month, and its child count is the number of
 * years added to that base. That count never goes below 0, and it stops at the adult count when
 * the adult count is nonzero. Views are built in onCreate on first show, and a month is
 * highlighted by calling performClick on its label, which onClick routes to selectMonth.
 */
package com.qualerel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CalendarDialog extends Dialog implements View.OnClickListener {

    /**
     * Delegates to the Context constructor for the MessageBox theme. It then stores the activity
     * used for toasts, the callback that receives the OK result, and the holder whose date and
     * counts drive the picker, replacing the field's default holder.
     */
    public CalendarDialog(Activity activity, ResultCallback callback, DateCountHolder calendarModel) {
        this(activity);
        this.activity = activity;
        this.callback = callback;
        this.calendarModel = calendarModel;
    }

    /**
     * Only applies the theme and keeps the context. The OK path calls callback and selectMonth
     * toasts with activity, and both are set only by the three-argument constructor.
     */
    public CalendarDialog(Context context) {
        super(context, R.style.MessageBox);
        this.context = context;
    }

    /**
     * Centers the window with a transparent background and the center animation, lets a touch
     * outside cancel it, then shows it. The first show runs onCreate, which builds the views.
     */
    public void showCenter() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(layoutParams);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.show();
    }

    private void selectMonth(View view) {
        // Past months are rejected only in the base year (child count 0). The label's tag is
        // parsed as an int and compared with currentMonth, a 0-based Calendar.MONTH value. With
        // currentMonth 4, a tag of "4" or lower gets the toast and the old selection stays, while
        // "5" is accepted.
        if (calendarModel.getChildCount() == 0 && Integer.valueOf((String) view.getTag()).intValue() <= currentMonth) {
            ToastUtil.showToast("该时间已无效！", activity);
        } else {
            // The old selection gets the normal look back before the new one is highlighted.
            // Clicking the same label again, as performClick does, only highlights it again.
            if (selectedView != null) {
                if (selectedView != view) {
                    resetMonth(selectedView);
                }
            }
            highlightMonth(view);
            selectedView = (TextView) view;
        }
    }

    private void initViews() {
        monthTitleView = (TextView) findViewById(R.id.current_month_textview);
        leftButton = (ImageButton) findViewById(R.id.imgbtn_left);
        rightButton = (ImageButton) findViewById(R.id.imgbtn_right);
        okButton = (Button) findViewById(R.id.btn_ok);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        monthLabel1 = (TextView) findViewById(R.id.tv_month1);
        monthLabel2 = (TextView) findViewById(R.id.tv_month2);
        monthLabel3 = (TextView) findViewById(R.id.tv_month3);
        monthLabel4 = (TextView) findViewById(R.id.tv_month4);
        monthLabel5 = (TextView) findViewById(R.id.tv_month5);
        monthLabel6 = (TextView) findViewById(R.id.tv_month6);
        monthLabel7 = (TextView) findViewById(R.id.tv_month7);
        monthLabel8 = (TextView) findViewById(R.id.tv_month8);
        monthLabel9 = (TextView) findViewById(R.id.tv_month9);
        monthLabel10 = (TextView) findViewById(R.id.tv_month10);
        monthLabel11 = (TextView) findViewById(R.id.tv_month11);
        monthLabel12 = (TextView) findViewById(R.id.tv_month12);
        // Each label uses this dialog as its listener, so its click, real or from performClick,
        // reaches selectMonth through onClick's last branch.
        monthLabel1.setOnClickListener(this);
        monthLabel2.setOnClickListener(this);
        monthLabel3.setOnClickListener(this);
        monthLabel4.setOnClickListener(this);
        monthLabel5.setOnClickListener(this);
        monthLabel6.setOnClickListener(this);
        monthLabel7.setOnClickListener(this);
        monthLabel8.setOnClickListener(this);
        monthLabel9.setOnClickListener(this);
        monthLabel10.setOnClickListener(this);
        monthLabel11.setOnClickListener(this);
        monthLabel12.setOnClickListener(this);

        // The list order is the month order: index i holds the label for month i+1.
        // initCurrentMonth and updateMonthColors index it with 0-based month numbers, so the order
        // must not change.
        monthViews.add(monthLabel1);
        monthViews.add(monthLabel2);
        monthViews.add(monthLabel3);
        monthViews.add(monthLabel4);
        monthViews.add(monthLabel5);
        monthViews.add(monthLabel6);
        monthViews.add(monthLabel7);
        monthViews.add(monthLabel8);
        monthViews.add(monthLabel9);
        monthViews.add(monthLabel10);
        monthViews.add(monthLabel11);
        monthViews.add(monthLabel12);
    }

    private void highlightMonth(View view) {
        view.setBackgroundResource(R.drawable.calendar_item_sel_bg);
        ((TextView) view).setTextColor(Color.WHITE);
    }

    /**
     * Needs initViews to have filled monthViews first. If the holder has no date, the current time
     * is used and written back, so updateYearText and the OK path have a date to add the year
     * offset to.
     */
    private void initCurrentMonth() {
        Calendar calendar;
        if (calendarModel.getDate() == null) {
            calendar = Calendar.getInstance();
            calendarModel.setDate(calendar);
        } else {
            // 定位当前年
            calendar = (Calendar) calendarModel.getDate().clone();
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        }
        // currentMonth is the 0-based month of the base date. It picks the starting label and
        // marks where past months end in the base year.
        currentMonth = calendar.get(Calendar.MONTH);
        // 反白当前月
        selectedView = monthViews.get(currentMonth);
        monthTitleView.setText(dateFormat.format(calendar.getTime()));
        updateYearText();
        // updateMonthColors ends with a performClick on selectedView, which highlights the
        // starting month; the click below selects it once more.
        updateMonthColors();
        selectedView.performClick();
    }

    /**
     * Restores a label's unselected background and the normal text color, the same value
     * updateMonthColors uses for selectable months.
     */
    private void resetMonth(View view) {
        view.setBackgroundResource(R.drawable.calendar_item_bg);
        ((TextView) view).setTextColor(-12366246);
    }

    /**
     * The title shows the base year plus the child count: an offset of 2 shows the year two after
     * the base date's year, in the yyyy年 pattern. Working on a clone leaves the holder's date
     * unchanged.
     */
    private void updateYearText() {
        Calendar currentDate = (Calendar) calendarModel.getDate().clone();
        currentDate.set(Calendar.YEAR, currentDate.get(Calendar.YEAR) + calendarModel.getChildCount());
        monthTitleView.setText(dateFormat.format(currentDate.getTime()));
    }

    private void updateMonthColors() {
        // On returning to the base year, a selection whose tag is below currentMonth + 1 moves to
        // the current month's label, so a past month chosen in a later year does not stay
        // selected. With currentMonth 4, a selection tagged "3" moves to monthViews index 4.
        if (calendarModel.getChildCount() == 0 && Integer.valueOf((String) selectedView.getTag()).intValue() < (currentMonth + 1)) {
            selectedView = monthViews.get(currentMonth);
        }
        for (int i = 0; i < monthViews.size(); i++) {
            TextView textview = monthViews.get(i);
            // In the base year, labels before the current month get the plain background and a
            // dimmed color. In other years only the text color is reset and backgrounds are left
            // as they are.
            if (calendarModel.getChildCount() == 0) {
                if (i < currentMonth) {
                    textview.setBackgroundResource(R.drawable.calendar_item_bg);
                    textview.setTextColor(-7434610);
                } else {
                    textview.setTextColor(-12366246);
                }
            } else {
                textview.setTextColor(-12366246);
            }
        }
        // Re-applies the highlight through onClick and selectMonth, because the loop above reset
        // the selected label's text color.
        selectedView.performClick();
    }

    @Override
    public void onClick(View view) {
        if (view == leftButton) {
            // The left arrow steps one year back and stops at offset 0, the base year.
            int childYear = calendarModel.getChildCount();
            if (childYear != 0) {
                calendarModel.setChildCount(childYear - 1);
                updateYearText();
                updateMonthColors();
            }

        } else if (view == rightButton) {
            int childYear = calendarModel.getChildCount();
            // An adult count of 0 leaves the right arrow unbounded; otherwise the offset stops at
            // it. With adult count 2, offsets 0, 1 and 2 can be reached, and a third press shows
            // the toast.
            if (calendarModel.getAdultCount() != 0 && childYear == calendarModel.getAdultCount()) {
                ToastUtil.showToast("已经是最后一年！", context);
            } else {
                calendarModel.setChildCount(childYear + 1);
                updateYearText();
                updateMonthColors();
            }
        } else if (view == okButton) {
            // The result year is the base year plus the offset, sent as a decimal string together
            // with the selected label's tag string. The dialog is then cancelled.
            int year = ((Calendar) calendarModel.getDate().clone()).get(Calendar.YEAR) + calendarModel.getChildCount();
            String month = (String) selectedView.getTag();
            callback.onResult("" + year, month);
            cancel();
        } else {
            selectMonth(view);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initViews must run before
        // initCurrentMonth, which indexes monthViews.
        setContentView(R.layout.page_choose_creditcard_calender);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        initCurrentMonth();
    }

    private Context context;

    private Activity activity;

    private ResultCallback callback;

    private LayoutInflater inflater;

    private ImageButton leftButton;

    private ImageButton rightButton;

    private Button okButton;

    /**
     * The label currently highlighted; the OK branch reads its tag as the month.
     */
    private TextView selectedView;
    //当前显示的年
    private TextView monthTitleView;

    private TextView monthLabel1;

    private TextView monthLabel2;

    private TextView monthLabel3;

    private TextView monthLabel4;

    private TextView monthLabel5;

    private TextView monthLabel6;

    private TextView monthLabel7;

    private TextView monthLabel8;

    private TextView monthLabel9;

    private TextView monthLabel10;

    private TextView monthLabel11;

    private TextView monthLabel12;

    public static int yearIndex = 0;

    /**
     * The three-argument constructor replaces this holder. Its date and counts are read and
     * changed by the year and month steps.
     */
    public DateCountHolder calendarModel = new DateCountHolder();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年");

    /**
     * Filled once in initViews.
     */
    private ArrayList<TextView> monthViews = new ArrayList<TextView>();

    /**
     * Stays -1 until initCurrentMonth sets it from the base date.
     */
    private int currentMonth = -1;
}
