/*
 * Displays the locally stored one-yuan electronic tickets as ViewPager pages and lets a two-finger
 * downward swipe mark the current ticket as entered. initialize reads and sorts every ticket from
 * SceneryTicketDatabase and builds one page per ticket, with a QR code when the ticket has a short
 * number, so tickets and ticketViews share indices. handleTouch takes motion events with a
 * vertical band and calls enterTicket once a gesture qualifies. enterTicket saves the change,
 * restyles the page and calls submitTicket, and the server reply reaches setDataMore, which marks
 * the matching ticket submitted and stores it again.
 */
package com.qualerel.train.scenery;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.qualerel.database.SceneryTicketDatabase;
import com.qualerel.entity.ReqBodyScenery.SceneryYiYuanSubmitReqBody;
import com.qualerel.entity.ResBodyScenery.SceneryYiYuanSubmitResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.SceneryElectronTicketObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ElectronTicketComparator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SceneryElectronTicketActivity extends MyBaseActivity implements View.OnClickListener {

	private ViewPager ticketPager;
	private RelativeLayout mainLayout;
	private ElectronTicketPagerAdapter ticketAdapter;
	/**
	 * Holds one page per entry of tickets, in the same order, so an index into one list addresses
	 * the same ticket in the other.
	 */
	ArrayList<View> ticketViews = new ArrayList<View>();
	ArrayList<SceneryElectronTicketObject> tickets = new ArrayList<SceneryElectronTicketObject>();

	private GestureDetector gestureDetector = null;
	/**
	 * Index into both tickets and ticketViews that enterTicket acts on.
	 */
	int currentIndex = 0;
	/**
	 * Y positions of the first and second pointer at press and at release (or at the last move
	 * while two pointers are down); all are reset to 0 after each gesture.
	 */
	private float touchY1Up;
	private float touchY1Down;
	private float touchY2Up;
	private float touchY2Down;
	/**
	 * Whether each pointer went down inside the band given to handleTouch, and whether the second
	 * pointer moved more than 100 pixels down before lifting.
	 */
	private boolean y1InRange = false;
	private boolean y2InRange = false;
	private boolean y2Swiped = false;
	private boolean swipeUp = false;
	private int pointerCount = 0;
	private String orderId;
	int ticketPosition = 0;
	/**
	 * Screen density, used in initialize to turn the QR image size into pixels.
	 */
	float density;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_electron_ticket);
		setCanFlip(false);
		density = activity.getResources().getDisplayMetrics().density;
		// Optional; when present, initialize opens on the ticket with this order id.
		orderId = getIntent().getStringExtra("orderId");
		initialize();
	}

	private void initialize() {
		setActionBarTitle("我的1元电子票");
		ticketPager = (ViewPager) findViewById(R.id.vp_ticket);
		indexText = (TextView) findViewById(R.id.tv_index);
		
		mainLayout = (RelativeLayout) findViewById(R.id.scenery_electron_main);
		ticketAdapter = new ElectronTicketPagerAdapter(SceneryElectronTicketActivity.this);
		ticketPager.setAdapter(ticketAdapter);
		ticketPager.setOnPageChangeListener(new ElectronTicketPageListener(this));
		ticketPager.setOnTouchListener(new ElectronTicketTouchListener(this));
		mainLayout.setOnTouchListener(new ElectronTicketEdgeTouchListener(this));
		
		// The database is closed right after the read; the sorted list is then kept in memory and
		// saved back one ticket at a time.
		SceneryTicketDatabase db = new SceneryTicketDatabase(getApplicationContext());
		tickets = db.getAllTickets();
		db.close();
		Collections.sort(tickets, new ElectronTicketComparator());
		for (int i = 0; i < tickets.size(); i++) {
			SceneryElectronTicketObject ticket = tickets.get(i);
			// A ticket with a short number gets the QR layout; any other ticket gets the plain
			// layout, which enterTicket later restyles instead.
			if(!TextUtils.isEmpty(ticket.getShortNumber())){
				View item = layoutInflater.inflate(R.layout.scenery_electron_ticket_erweima_item, null);
				TextView orderId_tv = (TextView) item.findViewById(R.id.tv_orderId);
				TextView sname_tv = (TextView) item.findViewById(R.id.tv_name);
				TextView price_tv = (TextView) item.findViewById(R.id.tv_price);
				TextView date_tv = (TextView) item.findViewById(R.id.tv_date);
				ImageView isEnterImg = (ImageView) item.findViewById(R.id.img_yz);
				ImageView isBlackImg = (ImageView) item.findViewById(R.id.img_black);
				LinearLayout erweima_layout = (LinearLayout)item.findViewById(R.id.erweima_layout);
				ImageView erweima_img = new ImageView(mContext);
				// On screens 480 pixels wide or less the side is half the width times density,
				// e.g. 480 / 2 * 1.5 = 360; wider screens use 230 * density, e.g. 460 at density
				// 2.
				if(activity.getResources().getDisplayMetrics().widthPixels <= 480){
					int size = (int) (activity.getResources().getDisplayMetrics().widthPixels / 2 * density);
					erweima_img.setLayoutParams(new ViewGroup.LayoutParams(size, size));
				}else{
					int size = (int) (230 * density);
					erweima_img.setLayoutParams(new ViewGroup.LayoutParams(size, size));
				}
				erweima_layout.addView(erweima_img);
				orderId_tv.setText("编号：" + ticket.getOrderId());
				sname_tv.setText(ticket.getSceneryName());
				price_tv.setText(ticket.getPrice() + "元");
				// A date in yyyy-MM-dd form is shown with dots, as yyyy.MM.dd followed by the
				// valid-that-day text.
				if(!TextUtils.isEmpty(ticket.getDate()))
				date_tv.setText(ticket.getDate().replace("-", ".") + "当日有效");
				// A ticket already entered is shown with both stamp images from the start.
				if ("1".equals(ticket.getIsEnter())) {
					isEnterImg.setVisibility(View.VISIBLE);
					isBlackImg.setVisibility(View.VISIBLE);
				}
				// If encoding fails, the trace is printed and the page is still added without a QR
				// image, which keeps both lists aligned.
				try {
					erweima_img.setImageBitmap(Create2DCode(ticket.getShortNumber()));
				} catch (WriterException e) {
					e.printStackTrace();
				}
				ticketViews.add(item);
			}else{
				// The plain layout carries the same text fields plus the background and content
				// containers restyled for an entered ticket.
				View item = layoutInflater.inflate(R.layout.scenery_electron_ticket_item, null);
				TextView orderId_tv = (TextView) item.findViewById(R.id.tv_orderId);
				TextView sname_tv = (TextView) item.findViewById(R.id.tv_name);
				TextView price_tv = (TextView) item.findViewById(R.id.tv_price);
				TextView date_tv = (TextView) item.findViewById(R.id.tv_date);
				ImageView isEnterImg = (ImageView) item.findViewById(R.id.img_yz);
				ImageView isBlackImg = (ImageView) item.findViewById(R.id.img_black);
				RelativeLayout bgLayout = (RelativeLayout) item.findViewById(R.id.rl_bg);
				RelativeLayout contentLayout = (RelativeLayout) item.findViewById(R.id.rl_content);
				orderId_tv.setText("编号：" + ticket.getOrderId());
				sname_tv.setText(ticket.getSceneryName());
				price_tv.setText(ticket.getPrice() + "元");
				if(!TextUtils.isEmpty(ticket.getDate()))
					date_tv.setText(ticket.getDate().replace("-", ".") + "当日有效");
				// Same restyling as enterTicket applies, so a stored entered ticket looks the same
				// as one just entered.
				if ("1".equals(ticket.getIsEnter())) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 0, 0);
					contentLayout.setLayoutParams(params);
					bgLayout.setBackgroundResource(R.drawable.bg_menpiao_yisi);
					isEnterImg.setVisibility(View.VISIBLE);
					isBlackImg.setVisibility(View.VISIBLE);
				}
				ticketViews.add(item);
			}
			
		}
		// the pages were added after the adapter was set (support-v4 checks the count it last saw)
		ticketAdapter.notifyDataSetChanged();
		// The count uses tickets.size(), which equals the page count because each ticket adds
		// exactly one view.
		indexText.setText(1+"/"+tickets.size());
		
		// Searches for the first ticket whose order id matches; with no match, index stays 0 and
		// the first page is selected.
		if(!TextUtils.isEmpty(orderId)){
			int index = 0;
			for (int i = 0; i < tickets.size(); i++) {
				if(orderId.equals(tickets.get(i).getOrderId())){
					index = i;
					break;
				}
			}
			ticketPager.setCurrentItem(index);
		}
		
	}

	/**
	 * A gesture triggers enterTicket only when the first pointer goes down inside the band from
	 * height to decorHeight, a second pointer does the same, the second pointer lifts more than
	 * 100 pixels lower than it started, and the first pointer then lifts more than 100 pixels
	 * lower too. For example, down at 300 and up at 450 gives 150 > 100.
	 */
	final void handleTouch(MotionEvent ev, float height, float decorHeight) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			pointerCount = 1;
			touchY1Down = ev.getY();
			Log.e("y1down == ", "" + touchY1Down);
			// The band is inclusive: a pointer exactly at height or at decorHeight counts as in
			// range.
			if (touchY1Down < height || touchY1Down > decorHeight) {
				y1InRange = false;
			} else {
				y1InRange = true;
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			touchY2Down = ev.getY();
			Log.e("y2down == ", "" + touchY2Down);
			if (touchY2Down < height || touchY2Down > decorHeight) {
				y2InRange = false;
			} else {
				y2InRange = true;
			}
			pointerCount++;
			break;

		case MotionEvent.ACTION_UP:
			// The last pointer lifting ends the gesture, so every flag and position is cleared
			// below whether or not the ticket was entered.
			pointerCount = 0;
			touchY1Up = ev.getY();
			Log.e("y1up == ", "" + touchY1Up);
			if (touchY1Up - touchY1Down > 100) {
				swipeUp = true;
				if (y1InRange) {
					if (y2InRange) {
						if (y2Swiped) {
							enterTicket();
						}
					}
				}
			}
			y1InRange = false;
			y2InRange = false;
			y2Swiped = false;
			swipeUp = false;
			touchY1Down = 0;
			touchY1Up = 0;
			touchY2Down = 0;
			touchY2Up = 0;
			break;

		// Only the second pointer's movement is judged here, since its down position was stored in
		// POINTER_DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			pointerCount--;
			touchY2Up = ev.getY();
			Log.e("y2up == ", "" + touchY2Up);
			if (touchY2Up - touchY2Down > 100) {
				y2Swiped = true;
			} else {
				y2Swiped = false;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// With two or more pointers down, both up positions follow the event's y, so lifting
			// the first pointer is judged from the last move.
			if (pointerCount >= 2) {
				touchY2Up = ev.getY();
				touchY1Up = ev.getY();
			}
			break;
		}
	}

	/**
	 * Copies the ticket's order, scenery, date, member, mobile and price into the request; the
	 * reply comes back through setDataMore under the method name in sceneryApiTable[50][0].
	 */
	private void submitTicket(SceneryElectronTicketObject ticket) {
		SceneryYiYuanSubmitReqBody reqBody = new SceneryYiYuanSubmitReqBody();
		reqBody.setOrderId(ticket.getOrderId());
		reqBody.setSceneryId(ticket.getSceneryId());
		reqBody.setSceneryName(ticket.getSceneryName());
		reqBody.setCheckedTime(ticket.getDate());
		reqBody.setMemberId(ticket.getMemberId());
		reqBody.setMobile(ticket.getMobile());
		reqBody.setPrice(ticket.getPrice());
		Type caseType = new ElectronTicketSubmitTypeToken(SceneryElectronTicketActivity.this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[50], reqBody, caseType);
	}

	/**
	 * 二维码生成
	 */
	public Bitmap Create2DCode(String str) throws WriterException {
		// 生成二维矩阵,编码时指定大小
		BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 200, 200);
		// The size is read back from the matrix rather than assumed to be 200.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// 二维矩阵转为一维像素数组,也就是一直横着排了
		int[] pixels = new int[width * height];
		// The matrix is flattened row by row, so module (x, y) lands at y * width + x, e.g. (3, 2)
		// with width 200 lands at 403; unset modules stay 0, which is fully transparent in
		// ARGB_8888.
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					pixels[y * width + x] = Color.BLACK;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * Acts only when the current ticket's date parses as yyyy-MM-dd, falls on today and its
	 * entered flag is exactly "0"; a date that fails to parse returns with no change.
	 */
	public void enterTicket() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SceneryElectronTicketObject ticket = tickets.get(currentIndex);
		Date ticketDate = new Date();
		try {
			ticketDate = sdf.parse(ticket.getDate());
		} catch (ParseException e) {
			return;
		}
		Calendar ticketCal = Calendar.getInstance();
		ticketCal.setTime(ticketDate);
		
		if (DateUtils.isToday(ticketCal)) {
			View item = ticketViews.get(currentIndex);
			ImageView isEnterImg = (ImageView) item.findViewById(R.id.img_yz);
			ImageView isBlackImg = (ImageView) item.findViewById(R.id.img_black);
			RelativeLayout bgLayout = (RelativeLayout) item.findViewById(R.id.rl_bg);
			RelativeLayout contentLayout = (RelativeLayout) item.findViewById(R.id.rl_content);
			// The flag is set and saved before the view changes and the request, so the ticket
			// stays entered locally even if the request is never answered.
			if ("0".equals(ticket.getIsEnter())) {
				ticket.setIsEnter("1");
				SceneryTicketDatabase db = new SceneryTicketDatabase(getApplicationContext());
				db.upsertTicket(ticket);
				db.close();
				
				// Only plain-layout pages need the background swap; QR pages just show the stamp
				// images.
				if (TextUtils.isEmpty(tickets.get(currentIndex).getShortNumber())) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 0, 0);
					contentLayout.setLayoutParams(params);
					bgLayout.setBackgroundResource(R.drawable.bg_menpiao_yisi);
				}
				isEnterImg.setVisibility(View.VISIBLE);
				isBlackImg.setVisibility(View.VISIBLE);
				// The black overlay fades in over 300 ms from 10% to full opacity.
				Animation alphaAnim = new AlphaAnimation(0.1f, 1.0f);
				alphaAnim.setDuration(300);
				isBlackImg.setAnimation(alphaAnim);

				submitTicket(ticket);
			}

		}
	}

	/**
	 * Position text built in initialize as "current/total".
	 */
	TextView indexText;

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setDataMore(Object result, String method) {
		super.setDataMore(result, method);
		// Compares against the method name used in submitTicket, so other responses are passed
		// only to the base class.
		if (method.equals(AppConfig.sceneryApiTable[50][0])) {
			SceneryYiYuanSubmitResBody yiYuanSubmitResBody = (SceneryYiYuanSubmitResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			// Stops at the first ticket whose order id matches the reply; with no match, nothing
			// is saved.
			for (int i = 0; i < tickets.size(); i++) {
				if (tickets.get(i).getOrderId().equals(yiYuanSubmitResBody.getOrderId())) {
					SceneryElectronTicketObject ticket = tickets.get(i);
					// Both flags are set again because this may be the first save since the reply
					// confirmed the entry.
					ticket.setIsSubmit("1");
					ticket.setIsEnter("1");
					SceneryTicketDatabase db = new SceneryTicketDatabase(getApplicationContext());
					db.upsertTicket(ticket);
					db.close();
					break;
				}
			}
		}
	}
}
