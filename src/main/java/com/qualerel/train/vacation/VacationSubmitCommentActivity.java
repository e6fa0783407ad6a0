/*
 * Collects a free-text review and six star ratings for the order named in the launching Intent,
 * and sends them when the submit menu item is chosen. The text, ratings and Intent values are
 * packed into a VacationSubmitCommentReqBody and sent through the base class getData. The base
 * class then calls back setData or setErrData, and both act only when the tag matches
 * AppConfig.holidayApiTable[11][0]. Success opens CommentSuccessActivity and finishes this screen;
 * an error opens CommentFailureActivity. The Intent extras tag and coupon decide the title, the
 * analytics event and the success message.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.VacationSubmitCommentReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.CommentFailureActivity;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.ItemInfo;
import com.qualerel.train.common.ValueBean;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;

public class VacationSubmitCommentActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * One listener instance is shared by all six rating bars and is built with this activity when
	 * the field is initialised.
	 */
	private RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new CommentRatingChangeListener(this);
	private RatingBar tourGuideRating, tripRating, hotelRating, trafficRating, costRating, serviceRating;
	EditText commentContent;
	/**
	 * Read from the launching Intent; of these three, only orderId is put into the request.
	 */
	private String orderId, orderTitle, fromWhere;

	private VacationSubmitCommentReqBody reqBody;
	/** 0为出境度假，否则为豪华邮轮 */
	private int tag = 0;
	/**
	 * Coupon amount from the Intent: a positive value makes the success message name the cash
	 * coupon, while 0 or less gives the plain message.
	 */
	private int coupon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_submit_comment);
		setCanFlip(false);

		// Order matters: initialize fills tag before initViews picks the title from it, and
		// initViews creates commentContent before initHint sets its hint.
		initialize();
		initViews();
		initHint();
	}

	private void initialize() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		orderTitle = intent.getStringExtra("orderTitle");
		fromWhere = intent.getStringExtra("fromWhere");
		tag = intent.getIntExtra("tag", 0);
		coupon = intent.getIntExtra("coupon", 0);
	}

	private void initViews() {
		if (tag == 0) {
			setActionBarTitle("出境度假点评");
		} else {
			setActionBarTitle("豪华邮轮点评");
		}
		commentContent = (EditText) findViewById(R.id.vacation_comments_content);
		commentContent.addTextChangedListener(new CommentTextWatcher(this));
		tourGuideRating = (RatingBar) this.findViewById(R.id.vacation_rating_tourguide);
		tripRating = (RatingBar) this.findViewById(R.id.vacation_rating_trip);
		hotelRating = (RatingBar) this.findViewById(R.id.vacation_rating_hotel);
		trafficRating = (RatingBar) this.findViewById(R.id.vacation_rating_traffic);
		costRating = (RatingBar) this.findViewById(R.id.vacation_rating_cp);
		serviceRating = (RatingBar) this.findViewById(R.id.vacation_rating_service);
		tourGuideRating.setOnRatingBarChangeListener(ratingBarChangeListener);
		tripRating.setOnRatingBarChangeListener(ratingBarChangeListener);
		hotelRating.setOnRatingBarChangeListener(ratingBarChangeListener);
		trafficRating.setOnRatingBarChangeListener(ratingBarChangeListener);
		costRating.setOnRatingBarChangeListener(ratingBarChangeListener);
		serviceRating.setOnRatingBarChangeListener(ratingBarChangeListener);
	}

	private void initHint() {
		commentContent.setHint("请您在此发表对本次出行游玩的体验和感受。");
	}
	
	/**
	 * 根据星级设置默认文字
	 */
	private String getServiceText() {
		// Maps the service rating to a canned sentence, sent as the request content while the
		// typed text goes in feedback. Ratings 2 and 3 share one text, and 4 and 5 share another.
		// scoreOf returns only "1" to "5", so the empty default is never what comes back.
		String defaultText = "";
		String rate = scoreOf(serviceRating);
		if ("1".equals(rate)) {
			defaultText = "行程安排不太满意。";
		} else if ("2".equals(rate)) {
			defaultText = "行程安排还算合理。";

		} else if ("3".equals(rate)) {
			defaultText = "行程安排还算合理。";
		} else if ("4".equals(rate)) {
			defaultText = "行程安排的非常精彩，玩的很开心，真心觉得不错。";

		} else if ("5".equals(rate)) {
			defaultText = "行程安排的非常精彩，玩的很开心，真心觉得不错。";
		}
		return defaultText;
	}

	/**
	 * 获取评分为整数
	 */
	
	private String scoreOf(RatingBar rb) {
		// Only exact whole ratings 1 to 5 map to their digit. Any other value, such as 0 or 3.5,
		// falls through to "5".
		float rating = rb.getRating();
		if (rating == 1.0f) {
			return "1";
		} else if (rating == 2.0f) {
			return "2";
		} else if (rating == 3.0f) {
			return "3";
		} else if (rating == 4.0f) {
			return "4";
		} else if (rating == 5.0f) {
			return "5";
		} else
			return "5";
	}

	/**
	 * 推荐类型
	 * @return 1、2 或 3
	 */
	private int getLineScore() {
		// Derived from the trip rating alone: score 1 gives 1, scores 2 and 3 keep the default 2,
		// and 4 or 5 give 3. Example: a trip bar at 4 stars gives "4", which becomes 3 and is sent
		// as "3".
		int recommendType = 2;
		String score = scoreOf(tripRating);
		if ("1".equals(score)) {
			recommendType = 1;
		} else if ("2".equals(score)) {
		} else if ("3".equals(score)) {
		} else if ("4".equals(score)) {
			recommendType = 3;
		} else if ("5".equals(score)) {
			recommendType = 3;
		}
		return recommendType;
	}

	final void hideKeyboard() {
		// Hides the soft keyboard for the window of the currently focused view; onClick calls it
		// for any view that uses this listener.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void onClick(View v) {
		hideKeyboard();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		this.getSupportMenuInflater().inflate(R.menu.hotel_commont, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.hotel_comment_submit:
			// Length counts raw characters, spaces included. Empty text and text of 1 to 5
			// characters each show a toast and consume the event without sending; for example, a
			// 2-character comment gets the second toast.
			String commentText = commentContent.getText().toString();
			int wordNum = commentText.length();
			if (wordNum == 0) {
				this.showToast("您还没有输入内容，请输入点评内容", false);
				return true;
			} else if (wordNum <= 5) {
				this.showToast("亲，多评论点吧！", false);
				return true;
			}
			reqBody = new VacationSubmitCommentReqBody();
			// The member id sent to the server is the stored user token.
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setOrderId(orderId);
			reqBody.setContent(getServiceText());
			reqBody.setFeedback(commentText);
			reqBody.setGuideScore(scoreOf(tourGuideRating));
			reqBody.setHotelScore(scoreOf(hotelRating));
			reqBody.setTrafficScore(scoreOf(trafficRating));
			reqBody.setTravelScore(scoreOf(tripRating));
			reqBody.setCostScore(scoreOf(costRating));
			reqBody.setServiceScore(scoreOf(serviceRating));
			int recommend = getLineScore();
			reqBody.setLineAssess(recommend+"");
			// The type token tells getData how to parse the response body.
			Type type = new SubmitCommentTypeToken(this).getType();
			// The request is keyed by holidayApiTable[11], whose first element is the tag that
			// setData and setErrData compare against.
			getData(AppConfig.holidayApiTable[11], reqBody, type, R.string.vacation_submitting_comment, RequestMode.TYPE_FIRST);
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void setData(Object requestData, String tag) {
		super.setData(requestData, tag);
		// Only the response to this submit request acts here; any other tag passes through the
		// base implementation alone.
		if (tag.equals(AppConfig.holidayApiTable[11][0])) {
			Intent intent = new Intent();
			intent.setClass(this, CommentSuccessActivity.class);
			ItemInfo info = new ItemInfo();
			if (coupon > 0) {
				info.setTitle("您已获得¥" + coupon + "现金券，现金券将会在后台确认后三个工作日内给您返还~");
			} else {
				info.setTitle("点评已成功。");
			}
			// this.tag is the product kind from the Intent, not the request tag parameter. A value
			// of 0 logs one event and sets position 5; any other value logs another and sets
			// position 6.
			if (this.tag == 0) {
				AppUtils.logEventType1(this, 6095, null);
				info.setPosition(5);
			} else {
				AppUtils.logEventType1(this, 6099, null);
				info.setPosition(6);
			}
			// The success screen receives the ItemInfo under "bundle" and the product tag, and
			// finish removes this form from the back stack.
			intent.putExtra("bundle", info);
			intent.putExtra("tag", this.tag);
			startActivity(intent);
			finish();
		}

	}

	public void setDataMore(Object requestData, String tag) {
		super.setDataMore(requestData, tag);
	}

	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		// On an error for the submit request, an event is logged by product kind and the failure
		// screen opens with an empty ValueBean; this activity stays open underneath.
		if (tag.equals(AppConfig.holidayApiTable[11][0])) {
			if (this.tag == 0) {
				AppUtils.logEventType1(this, 6096, null);
			} else {
				AppUtils.logEventType1(this, 6100, null);
			}
			Intent intent = new Intent();
			intent.setClass(this, CommentFailureActivity.class);
			intent.putExtra("bundle", new ValueBean());
			intent.putExtra("tag", this.tag);
			startActivity(intent);
		}
	}
}
