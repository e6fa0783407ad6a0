/*
 * Android screen for picking an international flight date on a scrolling calendar. onCreate reads
 * the current leave date and the isFromSearch flag, binds the views, and opens the calendar from
 * the first day of the current month up to five months after the leave date. The chosen date
 * arrives through onNewIntent. It is either sent, together with the leave date, back to the search
 * or list screen, or it replaces the leave date and a dialog asks about a return trip.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scrollcalendar.view.CalendarPickerView;

import java.util.Calendar;

public class FlightInternationalCalendarActivity extends MyBaseActivity {

	TextView leaveDateText;
	RelativeLayout leaveDateLayout;
	CalendarPickerView calendarView;

	private Calendar backDate;
	Calendar leaveDate;
	Calendar selectedStartDate;
	private Calendar tempDate;
	Calendar startDate;
	Calendar endDate;
	/**
	 * The calendar ends monthSpan - 1 months after the leave date; for example, a leave date of 10
	 * March gives an end of 10 August.
	 */
	private int monthSpan = 6;
	int calendarMode = 102;
	/**
	 * Chooses the onNewIntent branch: true forwards the picked date straight away, false asks
	 * about a return trip.
	 */
	boolean isSelectingLeave = true;
	private boolean isFromSearch = true;

	private void initialize() {
		leaveDateLayout = (RelativeLayout) findViewById(R.id.rl_leave_date);
		leaveDateText = (TextView) findViewById(R.id.tv_leave_date);
		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
	}

	private void clearTime(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	private void readExtras() {
		leaveDate = (Calendar) getIntent().getSerializableExtra("canlendar_leave");
		// Unboxing to boolean throws if the extra is missing, so callers must always supply it.
		isFromSearch = (Boolean) getIntent().getSerializableExtra("isFromSearch");
	}

	private void setupCalendar() {
		setActionBarTitle("出发日期");
		// leaveDate must already be set by readExtras, which is why onCreate calls readExtras
		// before this method.
		endDate = (Calendar) leaveDate.clone();
		endDate.add(Calendar.MONTH, monthSpan - 1);

		startDate = Calendar.getInstance();
		// Midnight on the first day of the current month, so earlier days of this month are still
		// displayed.
		startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMinimum(Calendar.DAY_OF_MONTH));
		clearTime(startDate);

		selectedStartDate = (Calendar) leaveDate.clone();
		tempDate = (Calendar) leaveDate.clone();

		calendarView.setCanUseStartDate(startDate.getTime());
		calendarView.init(selectedStartDate.getTime(), startDate.getTime(), endDate.getTime(), calendarMode, this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_international_calendar);
		readExtras();
		initialize();
		setupCalendar();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// A missing or zero activityCode means no date was picked, and the intent is ignored.
			int activityCode = intent.getIntExtra("activityCode", 0);
			Intent resultIntent = new Intent();
			if (activityCode != 0) {
				Calendar intentDate = (Calendar) intent.getSerializableExtra("reqData");
				if (intentDate != null) {
					if (isFromSearch) {
						resultIntent.setClass(this, FlightMainFragmentActivity.class);
					}else {
						resultIntent.setClass(this, FlightInternationalListActivity.class);
					}
					if (isSelectingLeave) {
						// The picked date goes out as the return date next to the unchanged leave
						// date. Clear-top plus single-top reuses an existing target screen instead
						// of stacking a new one.
						backDate = (Calendar) intentDate.clone();
						resultIntent.putExtra("calendar_leave", leaveDate);
						resultIntent.putExtra("calendar_back", backDate);
						resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(resultIntent);
						finish();
					} else {
						leaveDate = (Calendar) intentDate.clone();
						new AlertDialog.Builder(this).setMessage("是否选择返程？")
								.setNegativeButton("取消", new ClearTopRestartListener(this, resultIntent))
								.setPositiveButton("确定", new ReturnDateConfirmListener(this)).show();
					}
				}
			}
		}
	}

}
