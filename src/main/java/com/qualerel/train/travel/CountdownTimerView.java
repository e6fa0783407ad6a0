/*
 * A compound LinearLayout that inflates a timer layout and shows a day, hour, minute and second
 * countdown as two-digit TextView pairs. Callers set the time with setTime or setTimeWithDay,
 * which redraw at once. They then call start, which posts CountdownTickTask on the Handler after
 * intervalMillis; each tick runs tick, updateViews and checkDayRollover, and posts itself again
 * until isFinished. stop removes the pending task, and notifyFinished stops and then calls the
 * OnFinishedListener. The counters are plain fields shared with the tick task, which runs on the
 * looper of the thread that built the view.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class CountdownTimerView extends LinearLayout {

  private boolean hasDay;// 是否使用天
  private boolean hasSec;// 是否使用秒

  /**
   * Stops start from posting twice; start sets it and only stop clears it.
   */
  private boolean running;
  private long days; // 倒计时的天
  private long hours; // 倒计时的小时
  private long minutes; // 倒计时的分钟
  private long seconds; // 倒计时的秒
  /**
   * Seconds taken off per tick; getRate sets it to intervalMillis / 1000 in the constructor, e.g.
   * 1000 ms gives 1.
   */
  private long intervalSeconds = 1; // 每多少秒更新一次时间
  /**
   * Stays 1 unless the interval is 60 s or more, then becomes intervalSeconds / 60, e.g. 120000 ms
   * gives 2; tick takes this many minutes on a seconds borrow.
   */
  private long intervalMinutes = 1; // 每多少分钟更新一次时间
  /**
   * Also the delay passed to postDelayed by start and by CountdownTickTask, which is why it is
   * package-visible.
   */
  long intervalMillis;// 倒计时的间隔时间 毫秒
  /**
   * A single shared instance, so stop can cancel it with removeCallbacks.
   */
  Runnable tickTask = new CountdownTickTask(this);// 倒计时的任务
  private int leftPadding = 3; // 绘制时控件左边距填充
  private int rightPadding = 3; // 绘制时控件右边距填充
  private int leftMargin = 3; // 绘制时倒计时的距左边的边距
  private OnFinishedListener finishedListener;// 完成倒计时的监听器
  private OnDayFinishedListener dayFinishedListener;// 完成一天的监听器


  // 存放最终计算结果。0下标未使用，1，2，3分别存放时分秒
  private int[] currentTime = new int[4];
  /**
   * Only stored and returned through setState and getState.
   */
  private int state = -2; // 当前状态 默认为 -2
  private Context context;
  private LayoutInflater inflater;

  // UI相关控件
  private TextView titleView; // 倒计时的标题
  private TextView day1View; // 倒计时的第一位天
  private TextView day2View; // 倒计时的第二位天
  private TextView hour1View; // 倒计时的第一位小时
  private TextView hour2View; // 倒计时的第二位小时
  private TextView min1View; // 倒计时的第一位分钟
  private TextView min2View; // 倒计时的第二位分钟
  private TextView sec1View; // 倒计时的第一位秒
  private TextView sec2View; // 倒计时的第二位秒
  private TextView dayLabelView; // 天的Label
  private TextView secLabelView; // 秒的Label
  private TextView hourLabelView; // 小时的Label
  private TextView minLabelView; // 分钟的Label
  private LinearLayout dayLayout; // 天的布局
  private LinearLayout secLayout; // 秒的布局
  private LinearLayout hourLayout; // 小时的布局
  private LinearLayout minLayout; // 分钟的布局
  private LinearLayout timerLayout; // timer组合的布局
  /**
   * Created in the constructor and shared with CountdownTickTask for reposting.
   */
  Handler handler;

  /**
   * millisInFuture becomes the tick interval, not the total duration; the time to count down comes
   * from setTime or setTimeWithDay.
   */
  public CountdownTimerView(Context context, long millisInFuture) {
    super(context);
    this.context = context;
    this.intervalMillis = millisInFuture;
    // 根据间隔时间计算更新频率
    getRate();

    inflater =
        (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating into this view attaches the layout as children, which findViews needs before it
    // can look up the digit views.
    inflater.inflate(R.layout.travel_timer_layout, this);

    // 组装控件
    findViews();
    // A Handler built without a Looper argument binds to the calling thread's Looper, so ticks run
    // on the thread that constructed the view.
    handler = new Handler();
  }

  /**
   * 设置倒计时时间
   * 
   * @param nums 倒计时时间
   * @param twoDigitsView1 显示十位的组件
   * @param twoDigitsView2 显示个位的组件
   */
  private void setDigits(long nums, TextView twoDigitsView1, TextView twoDigitsView2) {
    // Values above 9 split into tens and units, e.g. 27 gives 2 and 7; 0 to 9 get a leading 0,
    // e.g. 5 gives 0 and 5. A value of 100 or more puts several digits in the tens view, e.g. 123
    // gives 12 and 3.
    if (nums > 9) {
      twoDigitsView1.setText(String.valueOf(nums / 10));
      twoDigitsView2.setText(String.valueOf(nums % 10));
    } else {
      twoDigitsView1.setText("0");
      twoDigitsView2.setText(String.valueOf(nums));
    }
  }

  /**
   * 获得控件
   */
  private void findViews() {
    // Every other method uses these fields, so this must run right after inflation.
    titleView = (TextView) findViewById(R.id.tv_timer_title);
    day1View = (TextView) findViewById(R.id.tv_timer_day1);
    day2View = (TextView) findViewById(R.id.tv_timer_day2);
    hour1View = (TextView) findViewById(R.id.tv_timer_hour1);
    hour2View = (TextView) findViewById(R.id.tv_timer_hour2);
    min1View = (TextView) findViewById(R.id.tv_timer_min1);
    min2View = (TextView) findViewById(R.id.tv_timer_min2);
    sec1View = (TextView) findViewById(R.id.tv_timer_sec1);
    sec2View = (TextView) findViewById(R.id.tv_timer_sec2);
    dayLabelView = (TextView) findViewById(R.id.tv_day_label);
    hourLabelView = (TextView) findViewById(R.id.tv_hour_label);
    minLabelView = (TextView) findViewById(R.id.tv_min_label);
    secLabelView = (TextView) findViewById(R.id.tv_sec_label);
    dayLayout = (LinearLayout) findViewById(R.id.ll_timer_day);
    hourLayout = (LinearLayout) findViewById(R.id.ll_timer_hour);
    minLayout = (LinearLayout) findViewById(R.id.ll_timer_min);
    secLayout = (LinearLayout) findViewById(R.id.ll_timer_sec);
    timerLayout = (LinearLayout) findViewById(R.id.ll_timer);
  }

  /*
   * 倒计时执行,每次按步长递减
   */
  final void tick() {
    // Borrow chain: seconds below zero add 60 * intervalMinutes and take intervalMinutes minutes,
    // minutes below zero add 60 and take an hour, and hours below zero take a day when hasDay, or
    // else everything clamps to 0. Example with 1 s steps: 1:00:00 gives seconds -1 then 59,
    // minutes -1 then 59, hours 0, so 0:59:59.
    seconds -= intervalSeconds;
    if (seconds < 0) {
      seconds += 60 * intervalMinutes;
      minutes -= intervalMinutes;
      if (minutes < 0) {
        minutes += 60;
        hours -= 1;
        if (hours < 0) {
          if (hasDay) {
            hours += 24;
            days -= 1;
            // Running out of days clamps all four units to 0, which isFinished then reports as
            // finished.
            if (days < 0) {
              days = 0;
              hours = 0;
              minutes = 0;
              seconds = 0;
            }
          } else {
            hours = 0;
            minutes = 0;
            seconds = 0;
          }
        }
      }
    }
  }

  /**
   * 倒计时结束调用
   */
  final void notifyFinished() {
    // Clears running so a later start can post again; the listener is optional.
    stop();
    if (finishedListener != null) {
      finishedListener.onFinished();
    }
  }

  /**
   * 计算更新频率
   */
  private void getRate() {
    // Integer division, e.g. 1500 ms gives 1 second and 500 ms gives 0.
    intervalSeconds = intervalMillis / 1000;
    if (intervalSeconds >= 60) {
      intervalMinutes = intervalSeconds / 60;
    }
  }


  // 刷新显示
  private void refresh() {
    // The same steps as a tick but without decrementing, so a newly set time is drawn and an
    // all-zero time finishes at once.
    updateViews();
    checkDayRollover();
    if (isFinished()) {
      notifyFinished();
    }
  }

  final void updateViews() {

    // The day pair is written only when hasDay; hours, minutes and seconds are always written.
    if (hasDay) {
      setDigits(days, day1View, day2View);
    }
    setDigits(hours, hour1View, hour2View);
    setDigits(minutes, min1View, min2View);
    setDigits(seconds, sec1View, sec2View);
  }

  /**
   * 检查返回是否需要跨天
   */
  final void checkDayRollover() {
    // Fires every time days is 0 and some time remains, so it runs on each refresh and tick in
    // that state, not only once at the change.
    if (days == 0) {
      if (hours > 0 || seconds > 0 || minutes > 0) {
        onDayRollover();
      }
    }
  }

  private void onDayRollover() {
    // When days are shown but seconds are not, the day pair is swapped for the seconds pair once
    // less than a day remains.
    if (hasDay && !hasSec) {
      dayLayout.setVisibility(View.GONE);
      secLayout.setVisibility(View.VISIBLE);
    }
    if (dayFinishedListener != null) {
      dayFinishedListener.onDayFinished();
    }
  }

  /**
   * 判断是否已经结束
   * 
   * @return true 已经结束 false 未结束
   */
  final boolean isFinished() {
    // Finished when no unit is positive, so a time holding negative values also counts as
    // finished.
    return !(days > 0 || hours > 0 || minutes > 0 || seconds > 0);
  }


  /**
   * 处理控件填充
   */
  private void applyPadding() {
    // One shared LayoutParams gives each second digit the leftMargin, which spaces the pairs; the
    // first digit is padded left/right and the second with the mirror values.
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    params.setMargins(leftMargin, 0, 0, 0);
    day1View.setPadding(leftPadding, 0, rightPadding, 0);
    day2View.setPadding(rightPadding, 0, leftPadding, 0);
    day2View.setLayoutParams(params);
    hour1View.setPadding(leftPadding, 0, rightPadding, 0);
    hour2View.setPadding(rightPadding, 0, leftPadding, 0);
    hour2View.setLayoutParams(params);
    min1View.setPadding(leftPadding, 0, rightPadding, 0);
    min2View.setPadding(rightPadding, 0, leftPadding, 0);
    min2View.setLayoutParams(params);
    sec1View.setPadding(leftPadding, 0, rightPadding, 0);
    sec2View.setPadding(rightPadding, 0, leftPadding, 0);
    sec2View.setLayoutParams(params);
  }

  /**
   * View隐藏
   */
  public void hide() {
    // Hides only the inner timer layout and does not stop a running countdown.
    timerLayout.setVisibility(View.GONE);
  }

  /**
   * 设置时分秒
   * 
   * @param hours 时
   * @param mins 分
   * @param secs 秒
   */
  public void setTime(int hours, int mins, int secs) {
    this.hours = hours;
    this.minutes = mins;
    this.seconds = secs;
    this.days = 0;
    // This hides the day pair and clears the day count.
    this.setHasDay(false);
    // refresh draws the new values and, for an all-zero time, calls notifyFinished straight away.
    refresh();// 刷新
  }

  /**
   * 设置时分秒
   * 
   * @param days 天
   * @param hours 时
   * @param mins 分
   * @param secs 秒
   */
  public void setTimeWithDay(int days, int hours, int mins, int secs) {
    this.days = days;
    this.hours = hours;
    this.minutes = mins;
    this.seconds = secs;
    // The day pair is made visible before refresh so that updateViews writes the day digits.
    this.setHasDay(true);
    refresh();// 刷新
  }

  /**
   * 启动倒计时
   */
  public void start() {
    // Any negative unit hides the whole view instead of starting; a second call while running is
    // ignored.
    if (days >= 0 && hours >= 0 && minutes >= 0 && seconds >= 0) {

      if (!running) {
        running = true;
        // The first tick comes after one full interval, so the starting values stay on screen for
        // that long.
        handler.postDelayed(tickTask, intervalMillis);
      }
    } else {
      this.setVisibility(View.GONE);
    }
  }

  /**
   * 储存相关样式属性
   * 
   * @param colorId 倒计时背景色
   * @param margin 倒计时左边距
   * @param padding 倒计时字体边距
   * @param numMargin 倒计时字体左边距
   */
  public void setStyle(int colorId, int margin, int padding, int numMargin) {
    Resources res = getResources();
    // colorId is a color resource id, not a color value.
    int color = res.getColor(colorId);
    day1View.setBackgroundColor(color);
    day2View.setBackgroundColor(color);
    hour1View.setBackgroundColor(color);
    hour2View.setBackgroundColor(color);
    min1View.setBackgroundColor(color);
    min2View.setBackgroundColor(color);
    sec1View.setBackgroundColor(color);
    sec2View.setBackgroundColor(color);
    // margin becomes the gap before each second digit, and numMargin becomes rightPadding, the
    // inner padding between the two digits of a pair.
    leftMargin = margin;
    leftPadding = padding;
    rightPadding = numMargin;
    // Padding is applied only here and in setTimerBg, so new padding values take effect through
    // one of them.
    applyPadding();
  }

  /**
   * 停止倒计时
   */
  public void stop() {
    // Repeated calls do nothing once running is false.
    if (running) {
      handler.removeCallbacks(tickTask);
      running = false;
    }
  }

  /**
   * 返回当前的计时是否运行
   * 
   * @return boolean
   */
  public boolean isRunning() {
    return running;
  }

  /**
   * 获取当前时间数组
   * 
   * @return 返回当前的时分秒
   */
  public int[] getCurrentTime() {
    // Reads the time back from the displayed digit text, not from the counters, into slots 1 to 3.
    // A parse error is ignored and leaves the later slots as they were. The internal array itself
    // is returned, so callers share it.
    try{
      currentTime[1] =
          Integer.parseInt(hour1View.getText().toString()) * 10 + Integer
              .parseInt(hour2View.getText().toString());
      currentTime[2] =
          Integer.parseInt(min1View.getText().toString()) * 10 + Integer
              .parseInt(min2View.getText().toString());
      currentTime[3] =
          Integer.parseInt(sec1View.getText().toString()) * 10 + Integer
              .parseInt(sec2View.getText().toString());
    } catch (Exception e) {
    }
    return currentTime;
  }

  /**
   * 获取完成一天监听器
   * 
   * @return OnDayFinishedListener 返回监听器
   */
  public OnDayFinishedListener getOnDayFinishedListener() {
    return this.dayFinishedListener;
  }

  /**
   * 获取完成监听器
   * 
   * @return OnFinishedListener 返回完成监听器
   */
  public OnFinishedListener getOnFinishedListener() {
    return this.finishedListener;
  }

  /**
   * 获取当前状态
   * 
   * @return 当前状态
   */
  public int getState() {
    return this.state;
  }

  /**
   * 获取当前标题
   * 
   * @return 当前标题
   */
  public String getTitle() {
    return titleView.getText().toString();
  }

  /**
   * 设置当前时间数组
   * 
   * @param currentTime 当前时间数组
   */
  public void setCurrentTime(int[] currentTime) {
    // Replaces the array that getCurrentTime writes into; it needs at least four slots, since
    // indexes 1 to 3 are written.
    this.currentTime = currentTime;
  }

  /**
   * Sets days and draws only the day pair, with no refresh or finish check.
   */
  public void setDay(int day) {
    this.days = day;
    this.setHasDay(true);
    setDigits(day, day1View, day2View);
  }

  /**
   * Only sets the flag and the day pair's visibility; days itself is unchanged.
   */
  public void setHasDay(boolean hasDay) {
    this.hasDay = hasDay;
    if (this.hasDay) {
      dayLayout.setVisibility(View.VISIBLE);
    } else {
      dayLayout.setVisibility(View.GONE);
    }
  }

  /**
   * hasSec also decides whether onDayRollover swaps the day pair for the seconds pair.
   */
  public void setHasSec(boolean hasSec) {
    this.hasSec = hasSec;
    if (this.hasSec) {
      secLayout.setVisibility(View.VISIBLE);
    } else {
      secLayout.setVisibility(View.GONE);
    }
  }

  public void setIcon(int iconId) {
    Resources res = getResources();
    Drawable drawable = res.getDrawable(iconId);
    // setCompoundDrawables needs explicit bounds, so the drawable is first sized to its minimum
    // width and height.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    titleView.setCompoundDrawables(drawable, null, null, null);
  }

  public void setOnDayFinishedListener(OnDayFinishedListener onDayFinishedListener) {
    this.dayFinishedListener = onDayFinishedListener;
  }

  public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
    this.finishedListener = onFinishedListener;
  }

  public void setState(int state) {
    this.state = state;
  }

  /**
   * 设置格式
   * 
   * @param value 参数值
   */
  public void setTimeFormatWithColon(boolean value) {
    // Colon mode makes the day, hour and minute labels into ":" separators and hides the seconds
    // label; otherwise the unit labels are restored and shown.
    if (value) {
      dayLabelView.setText(":");
      hourLabelView.setText(":");
      minLabelView.setText(":");
      secLabelView.setVisibility(View.GONE);
    } else {
      dayLabelView.setText("天");
      hourLabelView.setText("时");
      minLabelView.setText("分");
      secLabelView.setText("秒");
      secLabelView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 设置倒计时背景
   * 
   */
  public void setTimerBg(int color) {
    // The same recolouring as setStyle, but it keeps the stored padding and margin values.
    Resources res = getResources();
    int bgcolor = res.getColor(color);
    day1View.setBackgroundColor(bgcolor);
    day2View.setBackgroundColor(bgcolor);
    hour1View.setBackgroundColor(bgcolor);
    hour2View.setBackgroundColor(bgcolor);
    min1View.setBackgroundColor(bgcolor);
    min2View.setBackgroundColor(bgcolor);
    sec1View.setBackgroundColor(bgcolor);
    sec2View.setBackgroundColor(bgcolor);
    applyPadding();
  }

  /**
   * 设置TextView的文字样式
   * 
   * @param color 字体颜色的资源id
   */
  public void setTimerTextColor(int color) {
    // Only the digit views change colour; labels and the title keep theirs.
    Resources res = getResources();
    int textcolor = res.getColor(color);
    day1View.setTextColor(textcolor);
    day2View.setTextColor(textcolor);
    hour1View.setTextColor(textcolor);
    hour2View.setTextColor(textcolor);
    min1View.setTextColor(textcolor);
    min2View.setTextColor(textcolor);
    sec1View.setTextColor(textcolor);
    sec2View.setTextColor(textcolor);

  }

  public void setTitle(String title) {
    titleView.setText(title);
  }


  /**
   * 标题颜色设定
   * 
   * @param color 颜色选择
   */
  public void setTitleColor(int color) {
    int c = getResources().getColor(color);
    titleView.setTextColor(c);
  }
}
