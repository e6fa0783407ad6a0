/*
 * Shows a detail page for either a scenery spot or a hotel, chosen by the "type" intent extra, and
 * fetches its data without a dialog through the base activity. onCreate reads the extras, binds
 * the views and styles them for the type, then loadData sends one primary request. Its reply
 * arrives in setDataMore, which fills the page and then chains more requests: price, comments and
 * an image list for scenery, or comments for a hotel. Each reply is routed by comparing the action
 * string with element 0 of an AppConfig table row. A failed primary request shows an error view
 * through showError, and taps on the address, comment, introduction and image rows open other
 * screens with the loaded data.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.entity.Hotel.Facilities;
import com.qualerel.entity.Hotel.HotelImage;
import com.qualerel.entity.Hotel.HotelInfoObject;
import com.qualerel.entity.Hotel.NavigationInfo;
import com.qualerel.entity.ReqBodyHotel.GetHotelCommentInfoReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelInfoReqBody;
import com.qualerel.entity.ReqBodyScenery.GetNewCommentListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryImageListReqBody;
import com.qualerel.entity.ReqBodyScenery.NewGetSceneryDetailReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryPriceSearchReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentInfoResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResBodyScenery.SceneryPriceSearchResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.hotel.HotelDetailCommentActivity;
import com.qualerel.train.hotel.HotelDetailIntroductionActivity;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.scenery.SceneryCommentActivity;
import com.qualerel.train.scenery.SceneryDetailIntroduceActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TravelBusinessInfoActivity extends MyBaseActivity implements OnClickListener {

	/**
	 * Starts as an empty object so the click handlers and follow-up requests can read it before
	 * any reply arrives; bindSceneryDetail fills in its id, coordinates and name from the detail
	 * reply.
	 */
	private Scenery scenery = new Scenery();
	/**
	 * Stays empty until bindHotelInfo replaces it with the hotel's base info; openNavigationMap
	 * reads its coordinates and name.
	 */
	private HotelInfoObject hotelInfo = new HotelInfoObject();

	// 景点下拉图片相关
	private ArrayList<ImageObject> sceneryImages = new ArrayList<ImageObject>();
	// 酒店下拉图片相关
	private ArrayList<HotelImage> hotelImages = new ArrayList<HotelImage>();
	// 酒店设施信息
	private ArrayList<Facilities> facilities = new ArrayList<Facilities>();

	// 模块显隐控制
	private RelativeLayout introductionLayout, commentLayout, addressLayout, errorLayout;
	private LinearLayout contentLayout, progressLayout, imageLayout;

	// 商家信息滚动view
	private ScrollView scrollView;
	private LinearLayout introIconLayout, bookingIntroLayout;
	// 图片控件
	private ImageView businessIcon, firstImage, secondImage, thirdImage;
	// 图片下载进度
	private ProgressBar firstImageProgress, secondImageProgress, thirdImageProgress;

	// 文本信息展示
	private TextView nameText, addressText, scoreText, commentCountText, introductionText, noticeText;
	// 评分 评论 数量（景点、酒店复用）
	private RatingBar ratingBar;

	/**
	 * Created on the first failure in showError and reused on later failures.
	 */
	private LoadStateHelper errorViewHelper;

	/**
	 * Copied from the "type" extra. "1" selects the scenery requests and click targets, while
	 * initialize applies hotel styling only for "0".
	 */
	private String businessType;
	private String businessId;

	/**
	 * These hold the latest replies so the click handlers can forward them to the detail screens;
	 * each stays null until its request answers.
	 */
	private NewGetSceneryDetailResBody sceneryDetail;
	private GetHotelInfoResBody hotelInfoBody;
	private GetHotelCommentInfoResBody hotelCommentInfo;

	/**
	 * Indexed by facility id minus one in showFacilityIcons, so the order must match ids 1 to 10.
	 */
	private int[] facilityIcons = { R.drawable.icon_hotelwifi, R.drawable.icon_hotelpark,
			R.drawable.icon_hotelhuiyishi, R.drawable.icon_hotelinternet, R.drawable.icon_hoteljieji,
			R.drawable.icon_hotelfitness, R.drawable.icon_hotelswim, R.drawable.icon_hotelrestaurant,
			R.drawable.icon_hotelfreepark, R.drawable.icon_hotelfreewifi };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_business_info_layout);
		setActionBarTitle("商家详情");
		readIntentExtras();
		initialize();
		loadData();
	}

	private void readIntentExtras() {
		Intent i = getIntent();
		businessType = i.getStringExtra("type");
		businessId = i.getStringExtra("id");
	}

	private void initialize() {
		introductionLayout = (RelativeLayout) findViewById(R.id.rl_introduction);
		bookingIntroLayout = (LinearLayout) findViewById(R.id.ll_booking_introduction);
		introIconLayout = (LinearLayout) findViewById(R.id.ll_introduction_icon);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress_bar);
		// Progress shows from the start and is hidden once a primary reply or error arrives.
		progressLayout.setVisibility(View.VISIBLE);
		firstImageProgress = (ProgressBar) findViewById(R.id.pb_img_loading_first);
		secondImageProgress = (ProgressBar) findViewById(R.id.pb_img_loading_second);
		thirdImageProgress = (ProgressBar) findViewById(R.id.pb_img_loading_third);
		scrollView = (ScrollView) findViewById(R.id.scroll_view_business_info);
		commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		nameText = (TextView) findViewById(R.id.tv_name);
		addressText = (TextView) findViewById(R.id.tv_addr);
		introductionText = (TextView) findViewById(R.id.tv_introduction);

		introductionLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);

		businessIcon = (ImageView) findViewById(R.id.img_bussiness_icon);
		// "0" gets hotel styling with the facility-icon row; any other value gets scenery styling
		// without it. The booking-notice block starts hidden in both cases, and only a price reply
		// that carries text reveals it.
		if ("0".equals(businessType)) {
			bookingIntroLayout.setVisibility(View.GONE);
			introIconLayout.setVisibility(View.VISIBLE);
			introductionText.setText("酒店简介");
			businessIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_selltrip_hotel));
		} else {
			bookingIntroLayout.setVisibility(View.GONE);
			introIconLayout.setVisibility(View.GONE);
			introductionText.setText("景点简介");
			businessIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_selltrip_scenery));
		}

		commentCountText = (TextView) findViewById(R.id.tv_comment_count);
		scoreText = (TextView) findViewById(R.id.tv_score);
		firstImage = (ImageView) findViewById(R.id.img_first);
		secondImage = (ImageView) findViewById(R.id.img_second);
		thirdImage = (ImageView) findViewById(R.id.img_third);
		imageLayout = (LinearLayout) findViewById(R.id.ll_img);
		imageLayout.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
		// 评分、点评
		ratingBar = (RatingBar) findViewById(R.id.rb_comment);
		// 预定须知
		noticeText = (TextView) findViewById(R.id.tv_scenery_notice);
	}

	/**
	 * 显示景点点评信息
	 * */
	private void showSceneryComment(GetNewCommentListResBody resBody) {
		try {
			// The counts arrive as strings. Missing comment info or a non-numeric value throws,
			// and the empty catch leaves the views as they were.
			int totalCommentCount = Integer.valueOf(resBody.getSceneryCommentInfo().getTotalNum());
			// The score is the share of good comments scaled to five: 80 good out of 100 gives 80
			// / 100 × 5 = 4.0. The zero check keeps the division from running when there are no
			// comments.
			float score = totalCommentCount == 0 ? 0 : (float) Integer.valueOf(resBody.getSceneryCommentInfo().getGoodNum()) / totalCommentCount
					* 5;
			DecimalFormat df = new DecimalFormat("##0.0");
			// With no comments the score text stays empty rather than "0.0", while the rating bar
			// shows 0.
			String avgScore = totalCommentCount == 0 ? "" : df.format(score);
			commentCountText.setText(totalCommentCount + "人点评");
			scoreText.setText(avgScore);
			ratingBar.setRating(score);
		} catch (Exception e) {

		}
	}

	@Override
	public void setDataMore(Object result, String action) {
		super.setDataMore(result, action);
		// Each branch casts the result to ResponseTObject and ignores a null one; only the
		// matching action's body type is read.
		if (AppConfig.hotelApiTable[5][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				hotelCommentInfo = (GetHotelCommentInfoResBody) rsp.getResBodyTObject();
				bindHotelCommentInfo();
			}
		} else if (AppConfig.sceneryApiTable[8][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				// This list is read from the response body rather than getResBodyTObject; a null
				// or empty list hides the image strip.
				sceneryImages = ((GetSceneryImageListResBody) rsp.getResponse().getBody()).getSceneryImageList();
				if (sceneryImages != null && sceneryImages.size() > 0) {
					loadSceneryImages();
				} else {
					imageLayout.setVisibility(View.GONE);
				}
			}
		} else if (AppConfig.sceneryApiTable[10][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				showSceneryComment((GetNewCommentListResBody) rsp.getResBodyTObject());
			}
		} else if (AppConfig.sceneryApiTable[41][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				String bookNotice = ((SceneryPriceSearchResBody) rsp.getResBodyTObject()).getBookInfo();
				// The book info is rendered as HTML, and only then is the booking-notice block
				// shown.
				if (!TextUtils.isEmpty(bookNotice)) {
					noticeText.setText(Html.fromHtml(bookNotice));
					bookingIntroLayout.setVisibility(View.VISIBLE);
				}
			}
		} else if (AppConfig.sceneryApiTable[7][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				// Switches from the spinner to the content before binding. bindSceneryDetail must
				// run before the three follow-up requests, because each one reads the scenery id
				// it stores.
				scrollView.setVisibility(View.VISIBLE);
				progressLayout.setVisibility(View.GONE);
				sceneryDetail = (NewGetSceneryDetailResBody) rsp.getResBodyTObject();
				contentLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				bindSceneryDetail();
				loadScenePrice();
				loadSceneryComments();
				loadSceneryImageList();
			}
		} else if (AppConfig.hotelApiTable[3][0].equals(action)) {
			ResponseTObject rsp = (ResponseTObject) result;
			if (rsp != null) {
				scrollView.setVisibility(View.VISIBLE);
				progressLayout.setVisibility(View.GONE);
				hotelInfoBody = (GetHotelInfoResBody) rsp.getResBodyTObject();
				contentLayout.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				// The comment request depends only on businessId. Its reply is bound later by
				// bindHotelCommentInfo.
				loadHotelComments();
				bindHotelInfo();
			}
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject res, String action) {
		super.setErrDataMore(res, action);
		// Only the two primary requests switch the page to the error view; this override does
		// nothing for failed follow-up requests, so the page keeps what it already shows.
		if (AppConfig.sceneryApiTable[7][0].equals(action)) {
			showError(res);
		} else if (AppConfig.hotelApiTable[3][0].equals(action)) {
			showError(res);
		}
	}

	final void loadData() {
		// Only "1" loads scenery; any other value, including null, loads a hotel.
		if ("1".equals(businessType)) {
			loadSceneryDetail();
		} else {
			loadHotelInfo();
		}
	}

	private void loadSceneryDetail() {
		NewGetSceneryDetailReqBody reqBody = new NewGetSceneryDetailReqBody();
		reqBody.setSceneryId(businessId);
		// The token's Type goes to getDataNoDialog together with the table row and body. The reply
		// comes back to setDataMore or setErrDataMore under this row's action.
		Type type = new SceneryDetailToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[7], reqBody, type);
	}

	private void loadHotelInfo() {
		GetHotelInfoReqBody reqBody = new GetHotelInfoReqBody();
		// The same businessId is later used for the hotel comment request.
		reqBody.setHotelId(businessId);
		reqBody.setCs("2");
		Type type = new HotelInfoTypeToken(this).getType();
		getDataNoDialog(AppConfig.hotelApiTable[3], reqBody, type);
	}

	private OnClickListener firstErrorListener = new TravelBusinessInfoClickListener(this);

	private void showError(ResponseHeaderObject res) {
		contentLayout.setVisibility(View.GONE);
		bookingIntroLayout.setVisibility(View.GONE);
		if (errorViewHelper == null) {
			errorViewHelper = new LoadStateHelper(errorLayout, this);
		}
		errorViewHelper.showResult(res, "抱歉,商家信息加载失败");

		// rspType stays 0 when the header value is missing or not numeric, so such errors take the
		// retry-button branch.
		int rspType = 0;
		try {
			rspType = Integer.valueOf(res.getRspType());
		} catch (Exception e) {
		}

		// Type 55 wires the helper's refresh-network button to firstErrorListener; every other
		// type wires its retry button to secondErrorListener.
		if (rspType == 55) {
			errorViewHelper.refreshNetButton.setOnClickListener(firstErrorListener);
		} else {
			errorViewHelper.retryButton.setOnClickListener(secondErrorListener);
		}

		// Content and the booking notice were hidden above, so once the spinner goes only the
		// error area remains visible.
		progressLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	private void bindSceneryDetail() {
		scenery.setSceneryId(businessId);
		scenery.setLatitude(sceneryDetail.getLatitude());
		scenery.setLongitude(sceneryDetail.getLongitude());
		scenery.setSceneryName(sceneryDetail.getSceneryName());
		// The row is clickable only when both coordinates are present, because openNavigationMap
		// parses them with Double.valueOf.
		if (!TextUtils.isEmpty(scenery.getLatitude()) && !TextUtils.isEmpty(scenery.getLongitude())) {
			addressText.setText("" + sceneryDetail.getAddress());
			addressLayout.setClickable(true);
		} else {
			addressText.setText("暂无地址信息");
			addressLayout.setClickable(false);
		}

		nameText.setText("" + sceneryDetail.getSceneryName());
	}

	private void bindHotelInfo() {
		// Photos and facilities are kept in fields so onClick can later pass the full photo list
		// to the viewer.
		hotelInfo = hotelInfoBody.getHotelBaseInfo();
		nameText.setText("" + hotelInfo.getHotelName());
		hotelImages = hotelInfoBody.getHotelPhotos();
		facilities = hotelInfoBody.getEstList();
		if (!TextUtils.isEmpty(hotelInfo.getLatitude()) && !TextUtils.isEmpty(hotelInfo.getLongitude())) {
			addressLayout.setClickable(true);
			addressText.setText("" + hotelInfo.getAddress());
		} else {
			addressText.setText("暂无地址信息");
			addressLayout.setClickable(false);
		}
		// The icons go into introIconLayout, which initialize made visible for hotels.
		showFacilityIcons();
		// A null photo list hides the strip; an empty one is handled in loadHotelImages.
		if (hotelImages != null) {
			loadHotelImages();
		} else {
			imageLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载酒店设施图标
	 * */
	private void showFacilityIcons() {
		// Ids 1 to 10 map to facilityIcons[id - 1], so id 3 gives facilityIcons[2]. Any other id
		// leaves imgSrc at 0 and is skipped. Each icon gets a 10-pixel right margin.
		for (int i = 0; i < facilities.size(); i++) {
			Facilities estItem = facilities.get(i);
			int imgSrc = 0;
			ImageView estIcon = new ImageView(mContext);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 10, 0);
			switch (estItem.getEstId()) {
			case 1:
				imgSrc = facilityIcons[0];
				break;
			case 2:
				imgSrc = facilityIcons[1];
				break;
			case 3:
				imgSrc = facilityIcons[2];
				break;
			case 4:
				imgSrc = facilityIcons[3];
				break;
			case 5:
				imgSrc = facilityIcons[4];
				break;
			case 6:
				imgSrc = facilityIcons[5];
				break;
			case 7:
				imgSrc = facilityIcons[6];
				break;
			case 8:
				imgSrc = facilityIcons[7];
				break;
			case 9:
				imgSrc = facilityIcons[8];
				break;
			case 10:
				imgSrc = facilityIcons[9];
				break;
			}
			if (imgSrc == 0) {
				continue;
			}
			estIcon.setImageDrawable(getResources().getDrawable(imgSrc));
			introIconLayout.addView(estIcon, params);
		}
	}

	private void loadHotelImages() {
		// Up to three thumbnails fill the fixed slots. With two photos, slots one and two load and
		// slot three is hidden with its spinner. Photos beyond the third are not shown here, but
		// all of them go to the viewer on tap.
		int imageCount = hotelImages.size();
		if (imageCount == 0) {
			imageLayout.setVisibility(View.GONE);
		} else if (imageCount >= 3) {
			// Each load gets its slot's progress bar and the shared handler.
			imageLoaderForList.displayImage(hotelImages.get(0).getUrl(), activity, firstImage, firstImageProgress, handler);
			imageLoaderForList.displayImage(hotelImages.get(1).getUrl(), activity, secondImage, secondImageProgress, handler);
			imageLoaderForList.displayImage(hotelImages.get(2).getUrl(), activity, thirdImage, thirdImageProgress, handler);
		} else if (imageCount == 1) {
			imageLoaderForList.displayImage(hotelImages.get(0).getUrl(), activity, firstImage, firstImageProgress, handler);
			secondImage.setVisibility(View.GONE);
			thirdImage.setVisibility(View.GONE);
			secondImageProgress.setVisibility(View.GONE);
			thirdImageProgress.setVisibility(View.GONE);
		} else if (imageCount == 2) {
			imageLoaderForList.displayImage(hotelImages.get(0).getUrl(), activity, firstImage, firstImageProgress, handler);
			imageLoaderForList.displayImage(hotelImages.get(1).getUrl(), activity, secondImage, secondImageProgress, handler);
			thirdImage.setVisibility(View.GONE);
			thirdImageProgress.setVisibility(View.GONE);
		}
	}

	private void loadSceneryImages() {
		// Follows the same slot rules as loadHotelImages but uses the small image URL; onClick
		// sends the full image URLs instead.
		int imageCount = sceneryImages.size();
		if (imageCount == 0) {
			imageLayout.setVisibility(View.GONE);
		} else if (imageCount >= 3) {
			imageLoaderForList.displayImage(sceneryImages.get(0).getSmallImageUrl(), activity, firstImage, firstImageProgress,
					handler);
			imageLoaderForList.displayImage(sceneryImages.get(1).getSmallImageUrl(), activity, secondImage, secondImageProgress,
					handler);
			imageLoaderForList.displayImage(sceneryImages.get(2).getSmallImageUrl(), activity, thirdImage, thirdImageProgress,
					handler);
		} else if (imageCount == 1) {
			imageLoaderForList.displayImage(sceneryImages.get(0).getSmallImageUrl(), activity, firstImage, firstImageProgress,
					handler);
			secondImage.setVisibility(View.GONE);
			thirdImage.setVisibility(View.GONE);
			secondImageProgress.setVisibility(View.GONE);
			thirdImageProgress.setVisibility(View.GONE);
		} else if (imageCount == 2) {
			imageLoaderForList.displayImage(sceneryImages.get(0).getSmallImageUrl(), activity, firstImage, firstImageProgress,
					handler);
			imageLoaderForList.displayImage(sceneryImages.get(1).getSmallImageUrl(), activity, secondImage, secondImageProgress,
					handler);
			thirdImage.setVisibility(View.GONE);
			thirdImageProgress.setVisibility(View.GONE);
		}
	}

	/**
	 * 酒店评论相关
	 * */
	private void bindHotelCommentInfo() {
		// The total and the four point values arrive as strings and are parsed with
		// Integer.valueOf and Float.valueOf.
		int totalCommentCount = Integer.valueOf(hotelCommentInfo.getTotalCount());
		commentCountText.setText(totalCommentCount + "人点评");
		// The shown score is the plain mean of the four point values: 4.5, 4.0, 5.0 and 4.5 sum to
		// 18.0, giving 18.0 / 4 = 4.5.
		float score = (Float.valueOf(hotelCommentInfo.getJiaotongPoint()) + Float.valueOf(hotelCommentInfo.getSheshiPiont())
				+ Float.valueOf(hotelCommentInfo.getWeishenPoint()) + Float.valueOf(hotelCommentInfo.getXinjiaPoint()))
				/ 4;
		DecimalFormat df = new DecimalFormat("##0.0");
		String avgScore = df.format(score);
		scoreText.setText(avgScore);
		ratingBar.setRating(score);
	}

	@Override
	public void onClick(View v) {
		// Views are matched by id. An analytics event with a per-type number is logged before each
		// screen opens.
		if (v.getId() == addressLayout.getId()) {
			openNavigationMap();
		} else if (v.getId() == commentLayout.getId()) {
			if ("1".equals(businessType)) {
				AppUtils.logEventType0(this, 5050, null);
				openSceneryComment();
			} else {
				AppUtils.logEventType0(this, 5046, null);
				openHotelComments();
			}
		} else if (v.getId() == introductionLayout.getId()) {
			if ("1".equals(businessType)) {
				AppUtils.logEventType0(this, 5049, null);
				openSceneryIntroduce();
			} else {
				AppUtils.logEventType0(this, 5045, null);
				openHotelIntroduction();
			}
		} else if (v.getId() == imageLayout.getId()) {
			if ("1".equals(businessType)) {
				AppUtils.logEventType0(this, 5051, null);
				// The viewer gets every image's full-size URL, not the small thumbnails used in
				// the strip; with no images a toast is shown instead.
				if (sceneryImages != null && sceneryImages.size() > 0) {
					ArrayList<String> images = new ArrayList<String>();
					for (int i = 0; i < sceneryImages.size(); i++) {
						images.add(sceneryImages.get(i).getImageUrl());
					}
					Intent intent = new Intent(this, CommonImageShowActivity.class);
					intent.putExtra("image_uris", images);
					startActivity(intent);
				} else {
					showToast("暂无景点图片信息", false);
				}
			} else {
				AppUtils.logEventType0(this, 5047, null);
				if (hotelImages != null && hotelImages.size() > 0) {
					ArrayList<String> images = new ArrayList<String>();
					for (int i = 0; i < hotelImages.size(); i++) {
						images.add(hotelImages.get(i).getUrl());
					}
					Intent intent = new Intent(this, CommonImageShowActivity.class);
					intent.putExtra("image_uris", images);
					// Hotels also pass the photo objects themselves under "hotelImageList".
					intent.putExtra("hotelImageList", hotelImages);
					startActivity(intent);
				} else {
					showToast("暂无酒店图片信息", false);
				}
			}
		}
	}

	/**
	 * 查看景点评论详情
	 * */
	private void openSceneryComment() {
		Intent intent = new Intent(this, SceneryCommentActivity.class);
		// Passes the scenery filled by bindSceneryDetail; before the detail reply it is still the
		// default-constructed object.
		intent.putExtra("scenery", scenery);
		startActivity(intent);
	}

	/**
	 * 查看景点介绍信息
	 * */
	private void openSceneryIntroduce() {
		Intent intent = new Intent(this, SceneryDetailIntroduceActivity.class);
		// sceneryDetail stays null until the detail reply arrives.
		intent.putExtra("sceneryDetailResBody", sceneryDetail);
		startActivity(intent);
	}

	/**
	 * 查看目的地地图
	 * */
	private void openNavigationMap() {
		// The map screen receives a list holding a single destination.
		Intent i = new Intent(activity, NavigationMapActivity.class);
		List<NavigationInfo> destinations = new ArrayList<NavigationInfo>();
		NavigationInfo destination = null;
		if ("1".equals(businessType)) {
			AppUtils.logEventType0(this, 5052, null);
			if (TextUtils.isEmpty(scenery.getLatitude()) || TextUtils.isEmpty(scenery.getLongitude())) {

			} else {
				destination = new NavigationInfo(Double.valueOf(scenery.getLatitude()),
						Double.valueOf(scenery.getLongitude()), scenery.getSceneryName());
			}
		} else {
			AppUtils.logEventType0(this, 5048, null);
			if (TextUtils.isEmpty(hotelInfo.getLatitude()) || TextUtils.isEmpty(hotelInfo.getLongitude())) {

			} else {
				destination = new NavigationInfo(Double.valueOf(hotelInfo.getLatitude()), Double.valueOf(hotelInfo
						.getLongitude()), hotelInfo.getHotelName());
			}
		}
		// destination stays null when a coordinate is missing; in that case the bind methods made
		// the address row non-clickable.
		destinations.add(destination);
		// The cast selects the Serializable overload of putExtra, since the List type itself is
		// not Serializable.
		i.putExtra("destinations", (Serializable) destinations);
		startActivity(i);
	}

	/**
	 * 查看酒店介绍信息
	 * */
	private void openHotelIntroduction() {
		Intent intent = new Intent(this, HotelDetailIntroductionActivity.class);
		// The "travel" flag is sent along with the hotel info reply.
		intent.putExtra("travel", true);
		intent.putExtra("resBody", hotelInfoBody);
		startActivity(intent);
	}

	/**
	 * 加载酒店点评信息
	 * */
	private void loadHotelComments() {
		GetHotelCommentInfoReqBody reqBody = new GetHotelCommentInfoReqBody();
		reqBody.setHotelId(businessId);
		// The reply is handled by the hotelApiTable[5] branch of setDataMore, which binds it
		// through bindHotelCommentInfo.
		Type type = new BusinessInfoCommentTypeToken(this).getType();
		getDataNoDialog(AppConfig.hotelApiTable[5], reqBody, type);
	}

	private void loadSceneryImageList() {
		GetSceneryImageListReqBody reqBody = new GetSceneryImageListReqBody();
		// Reads the id stored by bindSceneryDetail, which is why setDataMore binds before calling
		// this.
		reqBody.setSceneryId(scenery.getSceneryId());
		reqBody.setAppSysType("2");
		reqBody.setImageType("2");
		Type type = new SceneryImageListToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[8], reqBody, type);
	}

	/**
	 * 查看酒店评论详情
	 * */
	private void openHotelComments() {
		Intent intent = new Intent(this, HotelDetailCommentActivity.class);
		// hotelCommentInfo is null if the comment reply has not arrived yet.
		intent.putExtra("commentInfo", hotelCommentInfo);
		intent.putExtra("hotelId", businessId);
		startActivity(intent);
	}

	/**
	 * 加载景点评论列表
	 * */
	private void loadSceneryComments() {
		GetNewCommentListReqBody reqBody = new GetNewCommentListReqBody();
		if (scenery != null) {
			reqBody.setSceneryId(scenery.getSceneryId());
			// One comment on the first page is enough, because showSceneryComment uses only the
			// totals in the comment info.
			reqBody.setPage("1");
			reqBody.setPageSize("1");
			Type type = new CommentListTypeToken(this).getType();
			getDataNoDialog(AppConfig.sceneryApiTable[10], reqBody, type);
		}
	}

	/**
	 * 加载景点预订须知
	 * */
	private void loadScenePrice() {
		SceneryPriceSearchReqBody reqBody = new SceneryPriceSearchReqBody();
		// The reply's book info fills the booking-notice block in setDataMore's
		// sceneryApiTable[41] branch.
		reqBody.setSceneryId(scenery.getSceneryId());
		reqBody.setIsGetSaleData("1");
		reqBody.setbSelfTrip("1");
		Type type = new SceneryPriceTypeToken(this).getType();
		getDataNoDialog(AppConfig.sceneryApiTable[41], reqBody, type);
	}

	/**
	 * Field initializers run during construction, before onCreate, so these are ready when images
	 * load or errors show even though they are declared last.
	 */
	private Handler handler = new TravelBusinessProgressHandler(this);

	private OnClickListener secondErrorListener = new BusinessInfoBackClickListener(this);

}
