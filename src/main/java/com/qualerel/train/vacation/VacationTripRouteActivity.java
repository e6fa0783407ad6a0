/*
 * Shows a day-by-day trip itinerary from the serialized list "vacationTravelList", one day at a
 * time. refreshContent draws the day at currentIndex: its title, a day counter, the joined detail,
 * meal and lodging text, and an image pager. A horizontal swipe on the content layout moves
 * currentIndex and redraws the screen. Tapping the day counter opens a dropdown list of days,
 * whose clicks go to TripRouteItemClickListener. The helper listeners and adapters are built with
 * this activity.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.VacationRouteObject;
import com.qualerel.entity.resbodyvacation.VacationTravelObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.CirclePageIndicator;

import java.util.ArrayList;

public class VacationTripRouteActivity extends MyBaseActivity implements View.OnClickListener, View.OnTouchListener {
	private TextView totalDayView, tripDetailView, mealView, lodgeView, dayTitleView, destTitleView;
	ScrollView scrollView;
	private VacationTravelObject currentTravel;
	/**
	 * initialize replaces this with the Intent extra, which can be null; refreshContent returns
	 * early when the list is null or empty.
	 */
	private ArrayList<VacationTravelObject> travelList = new ArrayList<VacationTravelObject>();
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Index of the day being shown; onSwipe keeps it within 0 to size-1.
	 */
	int currentIndex = 0;
	private String title;
	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private RelativeLayout advLayout;
	private RoutePagerAdapter imageAdapter;
	private LinearLayout contentLayout;
	private String noDataText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_trip_route_layout);
		setCanFlip(false);
		initialize();
		initViews();
		refreshContent();
	}

	private void initialize() {
		Intent intent = getIntent();
		travelList = (ArrayList<VacationTravelObject>) intent.getSerializableExtra("vacationTravelList");
		title = intent.getStringExtra("title");
	}

	private void initViews() {
		setActionBarTitle(title);
		tripDetailView = (TextView) findViewById(R.id.tv_trip_detail);
		mealView = (TextView) findViewById(R.id.tv_trip_meal);
		lodgeView = (TextView) findViewById(R.id.tv_trip_lodge);
		dayTitleView = (TextView) findViewById(R.id.tv_day_title);
		totalDayView = (TextView) findViewById(R.id.tv_total_day);
		destTitleView = (TextView) findViewById(R.id.tv_dest_title);

		viewPager = (ViewPager) findViewById(R.id.view_pager_image);
		advLayout = (RelativeLayout) findViewById(R.id.rl_adv);

		// The banner height keeps a 541:302 ratio to the screen width, using integer maths. For
		// example, 1080 px wide gives 1080*302/541 = 602 px.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, dm.widthPixels * 302 / 541);
		advLayout.setLayoutParams(lp);

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		imageAdapter = new RoutePagerAdapter(this);
		viewPager.setAdapter(imageAdapter);
		viewPager.setOnTouchListener(touchListener);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.titles);
		pageIndicator.setViewPager(viewPager);
		popupView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.vacation_popup_city, null);
		popupView.setBackgroundResource(R.drawable.bg_popupwindow);
		popupView.setOnTouchListener(popupTouchListener);
		popupList = (ListView) popupView.findViewById(R.id.lv_popup);
		popupBg = (RelativeLayout) findViewById(R.id.rl_popup_bg);
		popupList.setOnItemClickListener(new TripRouteItemClickListener(this));
		totalDayView.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		contentLayout.setOnTouchListener(this);
		noDataText = getString(R.string.vacation_triprount_noDataString);
	}
	
	private ListView popupList;
	LinearLayout popupView;
	PopupWindow popupWindow;
	RelativeLayout popupBg;
	private VacationTripDayAdapter dayListAdapter;
	/**
	 * The popup window is built once and reused. Its width is a third of the screen but at least
	 * 190 px, so a 480 px screen gives 160, which is raised to 190. popupBg is shown while the
	 * popup is open and hidden by the dismiss listener. The popup opens 1 px below the anchor
	 * view.
	 */
	private void showPopup(View view) {
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			int minWidth = 190;
			int width = dm.widthPixels / 3;
			if (width < minWidth) {
				width = minWidth;
			}
			popupWindow.setWidth(width);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			// A background drawable is set together with outside-touchable so that a tap outside
			// the popup can dismiss it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setContentView(popupView);
			popupWindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					popupBg.setVisibility(View.GONE);
				}
			});
		}
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(view, 0, 1);
			popupBg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Static threshold that refreshContent recomputes as 50 dp in pixels, e.g. 100 px at density
	 * 2.0. It is set before the empty-list check, so it applies even without data.
	 */
	private static float SWIPE_THRESHOLD = 50;
	final void refreshContent() {
		SWIPE_THRESHOLD = 50 * getResources().getDisplayMetrics().density;
		if (travelList == null || travelList.size() == 0) {
			return;
		}
		currentTravel = travelList.get(currentIndex);
		destTitleView.setText(currentTravel.getTitle());
		// The labels use the day number stored on the item, not the index; the counter shows that
		// day over the list size.
		dayTitleView.setText("第" + currentTravel.getDay() + "天");
		totalDayView.setText(currentTravel.getDay() + "/" + travelList.size() + "天" + "  ");
		ArrayList<VacationRouteObject> vrList = currentTravel.getRouteList();
		StringBuffer detailBuffer = new StringBuffer();
		StringBuffer mealBuffer = new StringBuffer();
		StringBuffer lodgeBuffer = new StringBuffer();
		// Route entries are joined with no separator, and only the detail text is trimmed. When a
		// joined text is empty, the shared no-data string is shown instead.
		for (int i = 0; i < vrList.size(); i++) {
			VacationRouteObject vro = vrList.get(i);
			detailBuffer.append(vro.getDetail());
			mealBuffer.append(vro.getMeal());
			lodgeBuffer.append(vro.getLodge());
		}
		if (TextUtils.isEmpty(detailBuffer)) {
			tripDetailView.setText(noDataText);
		} else {
			tripDetailView.setText(detailBuffer.toString().trim());
		}
		if (TextUtils.isEmpty(mealBuffer)) {
			mealView.setText(noDataText);
		} else {
			mealView.setText(mealBuffer.toString());
		}
		if (TextUtils.isEmpty(lodgeBuffer)) {
			lodgeView.setText(noDataText);
		} else {
			lodgeView.setText(lodgeBuffer.toString());
		}
		// The adapter and indicator are notified after imageUrls is replaced. The banner is hidden
		// when there are no images, and the dots show only for more than one image.
		imageUrls = currentTravel.getImageUrlList();
		imageAdapter.notifyDataSetChanged();
		pageIndicator.notifyDataSetChanged();

		if (imageUrls.size() > 0) {
			advLayout.setVisibility(View.VISIBLE);
			if (imageUrls.size() > 1) {
				pageIndicator.setVisibility(View.VISIBLE);
			} else {
				pageIndicator.setVisibility(View.GONE);
			}
		} else {
			advLayout.setVisibility(View.GONE);
		}
		// The day list adapter is rebuilt on each refresh from the same travelList.
		dayListAdapter = new VacationTripDayAdapter(this, travelList);
		popupList.setAdapter(dayListAdapter);
	}

	public void onClick(View v) {
		if (v == totalDayView) {
			showPopup(totalDayView);
		} 
	}

	/**
	 * Set on ACTION_DOWN in onTouch and read by onSwipe on ACTION_UP or ACTION_CANCEL.
	 */
	private int touchStartX;

	View.OnTouchListener popupTouchListener = new TripRouteOutsideTouchListener(this);
	View.OnTouchListener touchListener = new TripRouteTouchListener(this);

	/**
	 * Moving right (positive distance) goes to the previous day and moving left goes to the next,
	 * clamped at both ends. Example with threshold 100: start 300, end 150 gives -150, so the next
	 * day is shown. Any move past the threshold redraws and scrolls to the top, even when the
	 * index is already at an end.
	 */
	private void onSwipe(int touchEndX) {
		float disX = touchEndX - touchStartX;
		if (Math.abs(disX) > SWIPE_THRESHOLD) {
			if (disX > 0) {
				currentIndex--;
				if (currentIndex < 0) {
					currentIndex = 0;
				}
			} else {
				currentIndex++;
				if (currentIndex >= travelList.size()) {
					currentIndex = travelList.size() - 1;
					if (currentIndex < 0) {
						currentIndex = 0;
					}
				}
			}
			refreshContent();
			scrollView.smoothScrollTo(0, 0);
		}
	}

	/**
	 * Uses screen X and falls back to view-local X if getRawX throws. CANCEL is treated like UP,
	 * so an interrupted gesture can still change the day. Returning true consumes the events, so
	 * the same view still receives the UP.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			try {
				touchStartX = (int) event.getRawX();
			} catch (IllegalArgumentException e) {
				touchStartX = (int) event.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int touchEndX = -1;
			try {
				touchEndX = (int) event.getRawX();
			} catch (IllegalArgumentException e) {
				touchEndX = (int) event.getX();
			}
			onSwipe(touchEndX);
			break;
		}
		return true;
	}
}
