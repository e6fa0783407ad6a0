/*
 * Shows one train's detail and seat prices for a query date, lets the user step or pick the date,
 * and, when opened with a pair of trains, switch between them. onCreate reads the intent to set
 * currentTrain and queryCalendar, then requests the detail (trainApiTable[8]), the insurance list
 * ([13]) and the stop schedule ([0]). Answers come back through setData, setDataMore and
 * setErrData, keyed by the first entry of each API row. A seat recheck ([9]) either opens the
 * order form with the detail, price and insurance, or redraws the seats. currentTrain,
 * queryCalendar and seatsResBody are shared by every handler, so readIntent must run before any
 * load, and seatsResBody must be filled before loadSeats or the SMS menu reads it.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ReqBody.GetTrainScheduleByNoReqBody;
import com.qualerel.entity.ReqBodyTrain.GetTrainSeatsByNoReqBody;
import com.qualerel.entity.ResBody.GetTrainScheduleByNoResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainInsurancesResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainSeatsByNoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.CCItemObject;
import com.qualerel.entity.Train.TrainSeatInfo;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 车次详情页面
 */
public class TrainDetailActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
    private ScrollView scrollView;
    /**
     * Today at midnight; the lower bound for stepping back and the base for the 20-day limit.
     */
    private Calendar todayCalendar;
    private TextView stopsText;
    private TextView beginDateText, endDateText;
    /**
     * Date being queried, always at midnight; each change is copied into currentTrain's query date
     * string before a reload.
     */
    private Calendar queryCalendar;
    private TextView queryDateText, queryWeekdayText;
    private LinearLayout queryDateLayout;
    private TextView noticeText;
    private LoadStateHelper errorView;
    private LinearLayout allLayout;
    private TextView beginImgText;
    private RelativeLayout errorLayout;
    /**
     * Stops from the schedule answer; stays null until setDataMore fills it, which the SMS menu
     * checks.
     */
    private ArrayList<CCItemObject> ccItems;
    private TextView endImgText;
    private TextView preDayText, nextDayText;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Last detail answer; read by fillDetail, loadSeats, the SMS menu and the order hand-off.
     */
    GetTrainSeatsByNoResBody seatsResBody;// 详情对象
    private GetTrainInsurancesResBody insuranceResBody;
    private TextView trainNoText, beginPlaceText, endPlaceText, sortText, beginTimeText, endTimeText, totalMileText,
            totalTimeText;
    /**
     * Set once the user changes the date, so a failed detail load rolls the date back with a toast
     * instead of replacing the page with the error view.
     */
    private boolean dateChanged;
    private LinearLayout totalPriceLayout;

    public Button btn_trian_cc_01, btn_trian_cc_02;

    /**
     * Train whose detail is shown: either the "data" extra or whichever of leftTrain and
     * rightTrain is selected.
     */
    TrainDetailParams currentTrain;
    private TrainDetailParams leftTrain, rightTrain;
    /**
     * A value of 1 starts on leftTrain; any other value starts on rightTrain.
     */
    private int selectIndex = 1;

    // 预订车票 传参
    String selectedSeatType;
    String selectedSeatName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_detail);
        setActionBarTitle("车次详情");
        initialize();
        readIntent();

        // With a "data" extra there is a single train, so the two-train switch is hidden;
        // otherwise the pair selection sets currentTrain and loads the detail.
        if (currentTrain == null) {
            if (selectIndex == 1) {
                checkBtnLeft();
            } else {
                checkBtnRight();
            }
        } else {
            findViewById(R.id.ll_train_cc).setVisibility(View.GONE);
            loadDetail();
        }
        // Both load without a dialog and need currentTrain, which every branch above sets first.
        loadInsurance();
        loadSchedule();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.action_bar_train_stops_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_msg:
                // Returns without calling super when the detail has not arrived.
                if (seatsResBody == null) {
                    showToast("未获取到车次详情", false);
                    return true;
                } else if (ccItems == null) {
                    showToast("未获取到停靠站点", false);
                } else {
                    String msgDetail = "";

                    // 添加经停站点短信
                    int k = 0;
                    // Builds one numbered line per stop, such as "1.<place> <time>" followed by a
                    // newline.
                    for (CCItemObject cItemObject : ccItems) {
                        k++;
                        msgDetail = msgDetail + k + "." + cItemObject.getPlace() + " " + cItemObject.getFromTime()
                                + "\n";
                    }

                    // 拼装短信信息
                    msgDetail = currentTrain.getTrainNo() + "[" + beginPlaceText.getText().toString().trim() + "-"
                            + endPlaceText.getText().toString().trim() + "] " + beginTimeText.getText().toString()
                            + "发车，" + endTimeText.getText().toString() + "抵达。\n\n" + msgDetail
                            + "【示例出行】点击 http://m.travel.example/m/1/281 下载示例出行客户端，您的最佳旅行助手。";

                    // 调起系统短信功能
                    Uri smsToUri = Uri.parse("smsto:");
                    // ACTION_SENDTO with a bare "smsto:" opens the messaging app with no
                    // recipient; the text goes in the "sms_body" extra.
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    mIntent.putExtra("sms_body", msgDetail);
                    startActivity(mIntent);
                }
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 初始化状态 */
    private void initialize() {
        errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
        scrollView = (ScrollView) findViewById(R.id.sv_all);
        trainNoText = (TextView) findViewById(R.id.tv_trainNo);
        beginPlaceText = (TextView) findViewById(R.id.tv_beginPlace);
        endPlaceText = (TextView) findViewById(R.id.tv_endPlace);
        sortText = (TextView) findViewById(R.id.tv_sort);
        beginTimeText = (TextView) findViewById(R.id.tv_beginTime);
        endTimeText = (TextView) findViewById(R.id.tv_endTime);
        totalMileText = (TextView) findViewById(R.id.tv_totalMile);
        totalTimeText = (TextView) findViewById(R.id.tv_totaltime);
        preDayText = (TextView) findViewById(R.id.tv_pre_day);
        nextDayText = (TextView) findViewById(R.id.tv_next_day);
        queryDateText = (TextView) findViewById(R.id.tv_query_date);
        queryWeekdayText = (TextView) findViewById(R.id.tv_query_weekday);
        stopsText = (TextView) findViewById(R.id.tv_stops);
        beginDateText = (TextView) findViewById(R.id.tv_beginDate);
        endDateText = (TextView) findViewById(R.id.tv_endDate);
        noticeText = (TextView) findViewById(R.id.train_detail_notice);
        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        totalPriceLayout = (LinearLayout) findViewById(R.id.ll_totalPrice);
        queryDateLayout = (LinearLayout) findViewById(R.id.ll_query_date);
        preDayText.setOnClickListener(this);
        nextDayText.setOnClickListener(this);
        queryDateLayout.setOnClickListener(this);
        stopsText.setOnClickListener(this);

        allLayout = (LinearLayout) findViewById(R.id.ll_all);
        beginImgText = (TextView) findViewById(R.id.img_begin);
        endImgText = (TextView) findViewById(R.id.img_end);

        btn_trian_cc_01 = (Button) findViewById(R.id.btn_trian_cc_01);
        btn_trian_cc_02 = (Button) findViewById(R.id.btn_trian_cc_02);
        btn_trian_cc_01.setOnClickListener(this);
        btn_trian_cc_02.setOnClickListener(this);

        // Content stays hidden until the first detail answer, which makes it visible in setData.
        allLayout.setVisibility(View.INVISIBLE);

    }

    /** 加载列车座次信息 */
    void loadSeats(String date) {
        // Builds the seat recheck for the current train and date; the date argument is not read.
        GetTrainSeatsByNoReqBody reqBody = new GetTrainSeatsByNoReqBody();
        reqBody.setQueryDate(currentTrain.getQueryDate());
        reqBody.setTrainNo(currentTrain.getTrainNo());

        // A stop count of 0 takes the endpoints from the last detail answer, so seatsResBody must
        // not be null here.
        if (currentTrain.getStopCount() == 0) {
            reqBody.setSrcCity(seatsResBody.getBeginPlace());
            reqBody.setDestCity(seatsResBody.getEndPlace());
        } else {
            reqBody.setSrcCity(currentTrain.getFromStation());
            reqBody.setDestCity(currentTrain.getToStation());
        }

        // 传递拼音
        reqBody.setToPlacepy(seatsResBody.getToPlacepy());
        reqBody.setFromPlacepy(seatsResBody.getFromPlacepy());

        Type mResType = new TrainSeatsResultTypeToken(this).getType();
        // The answer arrives in setData or setErrData under trainApiTable[9].
        getData(AppConfig.trainApiTable[9], reqBody, mResType, R.string.loading_train_seat, RequestMode.TYPE_SECOND);

    }

    /**
     * 显示查询日期是今天、明天、后天或星期几
     */
    private void updateWeekLabel(Calendar calendar) {
        // Compares yyyy-MM-dd strings, so the time of day is ignored; a query date two days after
        // today matches afterTomorrowDate and shows "后天", while three days after shows the
        // weekday.
        try {
            String strCurrDate;

            // This local calendar hides the field and is advanced one day at a time to get
            // tomorrow and the day after.
            Calendar todayCalendar = Calendar.getInstance();
            strCurrDate = dateFormat.format(calendar.getTime());
            String todayDate = dateFormat.format(todayCalendar.getTime());

            todayCalendar.add(Calendar.DATE, 1);
            String tomorrowDate = dateFormat.format(todayCalendar.getTime());

            todayCalendar.add(Calendar.DATE, 1);
            String afterTomorrowDate = dateFormat.format(todayCalendar.getTime());

            String queryDate;
            if (strCurrDate.equals(todayDate)) {
                queryDate = "今天";
            } else if (strCurrDate.equals(tomorrowDate)) {
                queryDate = "明天";
            } else if (strCurrDate.equals(afterTomorrowDate)) {
                queryDate = "后天";
            } else {
                queryDate = getWeekOfDate(calendar.getTime());
            }

            queryWeekdayText.setText(queryDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 加载经停站点 */
    private void loadSchedule() {
        // The schedule answer is handled in setDataMore, which fills ccItems.
        GetTrainScheduleByNoReqBody reqBody = new GetTrainScheduleByNoReqBody();
        reqBody.setTrainNo(currentTrain.getTrainNo());
        Type mResType = new TrainDetailScheduleTypeToken(this).getType();
        getDataNoDialog(AppConfig.trainApiTable[0], reqBody, mResType, RequestMode.TYPE_SECOND);
    }

    /** 读取意图 */
    private void readIntent() {
        Intent intent = getIntent();
        currentTrain = (TrainDetailParams) intent.getSerializableExtra("data");

        queryCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();
        try {
            // Formatting then parsing drops the time to midnight, so after() and daysBetween
            // compare whole days.
            todayCalendar.setTime(dateFormat.parse(dateFormat.format(todayCalendar.getTime())));// 时分秒置零
            // Without a date the query is of today, at midnight like the dates parsed below.
            queryCalendar.setTime(todayCalendar.getTime());
            if (currentTrain != null && currentTrain.getQueryDate() != null) {
                queryCalendar.setTime(dateFormat.parse(currentTrain.getQueryDate()));
            }
        } catch (ParseException e) {
            queryCalendar.setTime(todayCalendar.getTime());
            e.printStackTrace();
        }
        queryDateText.setText(dateFormat.format(queryCalendar.getTime()));

        // Pair mode: only used when there is no single "data" train; getInt returns 0 when
        // "select" is absent, which starts on the right train.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (currentTrain == null) {
                leftTrain = (TrainDetailParams) bundle.getSerializable("data1");
                rightTrain = (TrainDetailParams) bundle.getSerializable("data2");
                selectIndex = bundle.getInt("select");
                // The pair carries the date of the list it came from.
                if (leftTrain != null && leftTrain.getQueryDate() != null) {
                    try {
                        queryCalendar.setTime(dateFormat.parse(leftTrain.getQueryDate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    queryDateText.setText(dateFormat.format(queryCalendar.getTime()));
                }
            }
        }
    }

    /** 加载详细详情 */
    final void loadDetail() {
        // Sends the current train's number, stations and query date; called on start, on every
        // date change and on each train switch.
        GetTrainSeatsByNoReqBody reqBody = new GetTrainSeatsByNoReqBody();
        reqBody.setQueryDate(currentTrain.getQueryDate());
        reqBody.setSrcCity(currentTrain.getFromStation());
        reqBody.setDestCity(currentTrain.getToStation());
        reqBody.setTrainNo(currentTrain.getTrainNo());
        Type mResType = new TrainSeatsTypeToken(this).getType();
        // The answer is handled in setData or setErrData under trainApiTable[8].
        getData(AppConfig.trainApiTable[8], reqBody, mResType, R.string.loading_train_detail, RequestMode.TYPE_SECOND);
    }

    /** 加载保险 */
    private void loadInsurance() {
        // The answer is kept only to pass to the order form; if it never arrives, no insurance is
        // passed.
        Type mResType = new TrainInsurancesTypeToken(this).getType();
        EmptyReqBody reqBody = new EmptyReqBody();
        getDataNoDialog(AppConfig.trainApiTable[13], reqBody, mResType, RequestMode.TYPE_SECOND);
    }

    /** 填充详情和座位 */
    private void fillDetail() {
        // Redraws the whole detail from seatsResBody; it is called again after a failed recheck.
        trainNoText.setText(seatsResBody.getNo());
        sortText.setText(seatsResBody.getSort());
        beginPlaceText.setText(seatsResBody.getFromplace());
        endPlaceText.setText(seatsResBody.getToPlace());
        beginTimeText.setText(seatsResBody.getFromTime());
        endTimeText.setText(seatsResBody.getToTime());
        totalMileText.setText("里程：" + seatsResBody.getBothMile() + "公里");
        totalTimeText.setText("耗时：" + seatsResBody.getBothTime());
        noticeText.setText(seatsResBody.getNoticeInfo());
        // Clearing first keeps a reload from stacking a second set of seat rows.
        totalPriceLayout.removeAllViews();
        // The begin and end markers and dates are set only when the stop count is 1; otherwise
        // they keep their previous text.
        if (currentTrain.getStopCount() == 1) {
            Resources resources = getResources();

            if (currentTrain.getFromStation().equals(currentTrain.getDepartTime())) {
                beginImgText.setText("始");
                beginImgText.setBackgroundColor(resources.getColor(R.color.lable_green));
            } else {
                beginImgText.setText("过");
                beginImgText.setBackgroundColor(resources.getColor(R.color.orange));
            }
            if (currentTrain.getToStation().equals(currentTrain.getArriveTime())) {
                endImgText.setText("终");
                endImgText.setBackgroundColor(resources.getColor(R.color.calendar_weekdaytext));
            } else {
                endImgText.setText("过");
                endImgText.setBackgroundColor(resources.getColor(R.color.orange));
            }

            // Parsing then formatting normalises both dates to yyyy-MM-dd; if the first parse
            // fails, the end date is not set either.
            try {
                beginDateText.setText(dateFormat.format(dateFormat.parse(seatsResBody.getQueryDate())));
                endDateText.setText(dateFormat.format(dateFormat.parse(seatsResBody.getToDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 取座位数据
        if ((seatsResBody.getSeatInfo() != null) && (!seatsResBody.getSeatInfo().isEmpty())) {
            for (final TrainSeatInfo seatInfo : seatsResBody.getSeatInfo()) {
                View itemView = layoutInflater.inflate(R.layout.train_seat_item, null);
                TextView typeText = (TextView) itemView.findViewById(R.id.train_seat_item_name);
                TextView priceText = (TextView) itemView.findViewById(R.id.train_seat_item_price);
                Button bookBtn = (Button) itemView.findViewById(R.id.train_seat_item_book);

                // A seat can be booked only when its own flag and the train's flag are both "1";
                // otherwise its button is disabled.
                if (("1".equals(seatInfo.getSeatBook())) && ("1".equals(seatsResBody.getCanBook()))) {
                    bookBtn.setOnClickListener(new TrainSeatClickListener(this, seatInfo));
                } else {
                    bookBtn.setEnabled(false);

                }

                typeText.setText(seatInfo.getSeatName() + "：");
                priceText.setText("¥" + seatInfo.getSeatPrice());
                totalPriceLayout.addView(itemView);

            }
            // When the train as a whole cannot be booked, its notice is also shown as a toast.
            if (!"1".equals(seatsResBody.getCanBook())) {
                showToast(seatsResBody.getNoticeInfo(), true);
            }
        } else {
            // No seat data gives a single "暂无数据" row in place of the prices.
            View itemView = layoutInflater.inflate(R.layout.train_price_item, null);
            TextView priceText = (TextView) itemView.findViewById(R.id.tv_total_price);
            priceText.setText("暂无数据");
            totalPriceLayout.addView(itemView);
        }
    }

    /**
     * Marks the left button and disables it so tapping it again does not reload; leftTrain must
     * not be null.
     */
    public void checkBtnLeft() {

        btn_trian_cc_01.setSelected(true);
        btn_trian_cc_01.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
        btn_trian_cc_02.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
        btn_trian_cc_02.setSelected(false);
        btn_trian_cc_01.setEnabled(false);// 可用状态。
        btn_trian_cc_02.setEnabled(true);

        // Switching trains keeps the current query date, which is applied to the selected train.
        currentTrain = leftTrain;
        currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));

        loadDetail();
    }

    /**
     * Mirror of checkBtnLeft for rightTrain, which must not be null.
     */
    public void checkBtnRight() {

        btn_trian_cc_01.setSelected(false);
        btn_trian_cc_02.setSelected(true);
        btn_trian_cc_01.setEnabled(true);
        btn_trian_cc_02.setEnabled(false);
        btn_trian_cc_01.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
        btn_trian_cc_02.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);

        currentTrain = rightTrain;
        currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));

        loadDetail();
    }

    /**
     * 获取指定日期是星期几
     */
    public String getWeekOfDate(Date date) {
        String[] weekOfDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        return weekOfDays[date.getDay()];

    }

    /**
     * 日历
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 157 is the date picker; the picked date is accepted when it is fewer than
        // 20 days after today, so 19 days passes and 20 shows the limit toast.
        if ((data != null) && (requestCode == 157)) {
            Calendar calendar = (Calendar) data.getSerializableExtra("reqData");
            int days = DateUtils.daysBetween(todayCalendar, calendar);
            if (days < 20) {
                queryCalendar = calendar;
                currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));
                loadDetail();
            } else {
                showToast("您好，暂时只能查看20日内的车票信息哦", false);
            }
        } else if ((requestCode == 333) && (resultCode == RESULT_OK)) {
            // A confirmed return under code 333 rechecks the seats, which needs seatsResBody to be
            // set.
            loadSeats(seatsResBody.getQueryDate());
        }
    }

    @Override
    public void onClick(View v) {

        if (v == btn_trian_cc_01) {
            checkBtnLeft();
        } else if (v == btn_trian_cc_02) {
            checkBtnRight();
        } else if (v == preDayText) {
            AppUtils.logEventType3(this, 7007, null);
            // Set before the request so that setErrData can roll back if the new date fails.
            dateChanged = true;

            // Both calendars are at midnight, so stepping back stops at today.
            if (queryCalendar.after(todayCalendar)) {
                queryCalendar.add(Calendar.DATE, -1);
                currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));
                loadDetail();

            } else {
                showToast("已经是当天", false);
            }
        } else if (v == nextDayText) {
            AppUtils.logEventType3(this, 7007, null);
            dateChanged = true;
            // Steps forward only while the gap is under 19 days: at 18 it moves to 19, and at 19
            // it shows the limit toast, the same bound the picker uses.
            if (DateUtils.daysBetween(todayCalendar, queryCalendar) < 19) {
                queryCalendar.add(Calendar.DATE, 1);
                currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));
                loadDetail();
            } else {
                showToast("您好，暂时只能查看20日内的车票信息哦", false);
            }
        } else if (v == queryDateLayout) {
            dateChanged = true;
            Intent intent = new Intent();
            intent.setClass(this, ScrollCalendarActivity.class);
            // The picker starts on the current query date and returns through onActivityResult
            // under 157.
            intent.putExtra("startDate", queryCalendar);
            intent.putExtra("activityCode", 157);
            startActivityForResult(intent, 157);

        } else if (v == stopsText) {// 经停站点
            AppUtils.logEventType3(this, 7006, null);
            // Passes the header texts already shown, so the stops page needs no second lookup for
            // them.
            Intent intent = new Intent(this, TrainStopsActivity.class);
            intent.putExtra("no", currentTrain.getTrainNo());
            intent.putExtra("from", beginPlaceText.getText().toString().trim());
            intent.putExtra("to", endPlaceText.getText().toString().trim());
            intent.putExtra("from_time", beginTimeText.getText().toString());
            intent.putExtra("to_time", endTimeText.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void setData(Object data, String key) {
        super.setData(data, key);
        // Each API row's first entry is the key that tells the answers apart.
        if (AppConfig.trainApiTable[8][0].equals(key)) {

            seatsResBody = (GetTrainSeatsByNoResBody) ((ResponseTObject) data).getResBodyTObject();
            fillDetail();
            // The date label changes only on success, so it always holds the last date that
            // loaded.
            queryDateText.setText(dateFormat.format(queryCalendar.getTime()));
            updateWeekLabel(queryCalendar);
            errorLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
        } else if (AppConfig.trainApiTable[9][0].equals(key)) {

            GetTrainSeatsByNoResBody body = (GetTrainSeatsByNoResBody) ((ResponseTObject) data)
                    .getResBodyTObject();
            // 确定座位是否可预订
            if ((body.getSeatInfo() != null) && (selectedSeatType != null)) {
                // The first bookable seat of the chosen type opens the order form, after the query
                // key and price from the recheck are copied into seatsResBody.
                for (TrainSeatInfo info : body.getSeatInfo()) {
                    if ((selectedSeatType.equals(info.getSeatType())) && ("1".equals(info.getSeatBook()))) {
                        Intent intent = new Intent(this, TrainWriteOrderActivity.class);
                        seatsResBody.settQueryKey(body.gettQueryKey());
                        seatsResBody.setPrice(info.getSeatPrice());
                        intent.putExtra("GetTrainSeatsByNoResBody", seatsResBody);// 序列化对象
                        intent.putExtra("begin", beginImgText.getText().toString());
                        intent.putExtra("end", endImgText.getText().toString());
                        intent.putExtra("time", endTimeText.getText().toString());
                        intent.putExtra("begin_date", beginDateText.getText().toString());
                        intent.putExtra("end_date", endDateText.getText().toString());
                        intent.putExtra("seatName", selectedSeatName);
                        intent.putExtra("fromPY", seatsResBody.getFromPlacepy());
                        intent.putExtra("toPY", seatsResBody.getToPlacepy());

                        if (insuranceResBody != null) {
                            intent.putExtra("insurance", insuranceResBody.getInsuranceInfo());
                        }
                        startActivity(intent);
                        return;
                    }
                }
                // 座位已不可预订，刷新详情
                seatsResBody = body;
                fillDetail();
            }
        }
    }

    @Override
    public void setDataMore(Object data, String key) {
        super.setDataMore(data, key);
        if (AppConfig.trainApiTable[13][0].equals(key)) {
            insuranceResBody = (GetTrainInsurancesResBody) ((ResponseTObject) data).getResBodyTObject();
        } else if (AppConfig.trainApiTable[0][0].equals(key)) {
            GetTrainScheduleByNoResBody scheduleResBody = (GetTrainScheduleByNoResBody) ((ResponseTObject) data)
                    .getResBodyTObject();
            // The stop list is nested two levels down in the schedule answer.
            ccItems = scheduleResBody.getCcTrainList().getCcItem();
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject headerObject, String key) {
        super.setErrData(headerObject, key);
        if (AppConfig.trainApiTable[8][0].equals(key)) {
            // After a date change, the query date is reset from the label, which holds the last
            // good date; for example, stepping from day 3 to day 4 and failing resets both back to
            // day 3.
            if (dateChanged) {
                try {
                    queryCalendar.setTime(dateFormat.parse(queryDateText.getText().toString()));
                    currentTrain.setQueryDate(dateFormat.format(queryCalendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                showToast(headerObject.getRspDesc(), false);
            } else {
                // The error view is created once, on the first failure, and reused.
                if (errorView == null) {
                    errorView = new LoadStateHelper(errorLayout, this);
                }
                errorView.showResult(headerObject, "没有搜索到火车详细信息");
                // Response type "55" gets a refresh button that runs TrainDetailActionListener;
                // any other type hides the retry button.
                if ("55".equals(headerObject.getRspType())) {
                    errorView.refreshNetButton.setOnClickListener(new TrainDetailActionListener(this));

                } else {
                    errorView.retryButton.setVisibility(View.GONE);
                }
                scrollView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        } else if (AppConfig.trainApiTable[9][0].equals(key)) {
            // A failed recheck only shows a toast and leaves the detail as it was.
            showToast("验证失败，请重新预订", false);
        }
    }

}
