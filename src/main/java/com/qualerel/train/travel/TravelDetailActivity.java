/*
 * Shows the detail screen for one travel line and drives it from network responses. The Intent
 * supplies a TravelLineObject and an optional booking date, and loadPackages requests the line's
 * packages. When that response reaches setDataMore, it fills the header and footer views and
 * starts follow-up requests for itinerary, buy notices, favourite status, line images, comments
 * and related lines. Each result or failure is routed in setData, setDataMore, setErrData or
 * setErrDataMore by comparing the request id with the first entry of an AppConfig API array. A
 * flash-sale package gets a CountdownTimerView, and its state decides what the book area does.
 * packagesBody and selectedPackageIndex are the shared state that the booking and package screens
 * read.
 */
package com.qualerel.train.travel;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.ActionBarSherlock.OnOptionsItemSelectedListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.LongPressPopup;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.dialog.SingleButtonDialog;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLineBuyNoticeReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLineImageListReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLineListReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLinePackagesReqBody;
import com.qualerel.entity.ReqBodyTravel.GetLonLatByLineIdReqBody;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripHSImageListReqBody;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripPlayReqBody;
import com.qualerel.entity.ReqBodyTravel.GetTravelCommentReqBody;
import com.qualerel.entity.ResBodyTravel.GetLineBuyNoticeResBody;
import com.qualerel.entity.ResBodyTravel.GetLineImageListResBody;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.ResBodyTravel.GetLonLatByLineIdResBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripHSImageListResBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripPlayResBody;
import com.qualerel.entity.ResBodyTravel.GetTravelCommentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.entity.Travel.BuyNoticeObject;
import com.qualerel.entity.Travel.HSImgObject;
import com.qualerel.entity.Travel.HsListObject;
import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.LineImgObject;
import com.qualerel.entity.Travel.ResLonLanObject;
import com.qualerel.entity.Travel.SecKillObject;
import com.qualerel.entity.Travel.SelfTripPlayObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelPlayDayObject;
import com.qualerel.entity.Travel.TravelTrafficInfo;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for every clickable view it wires up. onClick tells them apart by
 * view identity or by view id, so one listener instance serves the whole screen.
 */
public class TravelDetailActivity extends MyBaseActivity implements OnClickListener,OnOptionsItemSelectedListener{
	/**
	 * Request code for a login started from booking. A result of RESULT_OK or 1245 continues
	 * straight to the order screen.
	 */
	public static final int LOGIN_FLAG = 101;
	/**
	 * Request code for a login started from the favourite action. Whatever the result, favourite
	 * status is queried again, and that query does nothing unless the user is logged in.
	 */
	public static final int LOGIN_FLAG_COLLECTED = 102;
	private LinearLayout progressBar,backPriceLayout,weatherLayout,bookLayout;
	LinearLayout timerLayout;
	private RelativeLayout moreRouteLayout,exclusiveLayout,trafficGuideLayout,imageLayout,commentLayout,morePackageLayout,buyNoticeLayout;
	RelativeLayout showMoreLayout;
	private ScrollView scrollView;
	private RelativeLayout errorLayout;
	private View headerView,footerView;
	private LoadStateHelper errorPage;
	private ImageView headerImage;
	private String lineId;
	String htmlUrl;
	private TextView titleView,orderIdView,orderDaysView,showMoreButton,moreRouteView,scoreView,
				priceNowView,priceBeforeView,lineNameView,totalPriceView,priceView,savedPriceView,
					backPriceView,payTypeView,packageNameView,noticeView,packageCountView,
						commentCountView,moreIntroduceView,weixinTagView;
	private LinearLayout detailMoreLayout,aboutLineTitleLayout,allLayout,featuresLayout,featuresTitleLayout,introduceLayout,routeLayout,routeContainer;
	private MyListView aboutLineList;
	TextView featuresView;
	String firstPicUrl;
	/**
	 * Line limit that toggleFeatures applies when the features text is expanded.
	 */
	int featuresMaxLines;
	/**
	 * Tracks whether the features text is currently expanded. onClick flips it after calling
	 * toggleFeatures.
	 */
	private boolean featuresExpanded = false;
	/** 保存行程图片地址数据用以传值 */
	private ArrayList<LineImgObject> lineImages = new ArrayList<LineImgObject>();
	/**
	 * Resource entries from the packages response. parsePackages and loadRelatedLines read the
	 * type and id of each entry.
	 */
	private ArrayList<HsListObject> hsList = new ArrayList<HsListObject>();
	/**
	 * hotelIds/hotelNames and sceneryIds/sceneryNames are parallel lists filled by parsePackages.
	 * They hold entries whose tcId is non-empty and not "0", and they are appended to, never
	 * cleared.
	 */
	private ArrayList<String> hotelIds = new ArrayList<String>();
	private ArrayList<String> hotelNames = new ArrayList<String>();
	private ArrayList<String> sceneryIds = new ArrayList<String>();
	private ArrayList<String> sceneryNames = new ArrayList<String>();
	private ArrayList<BuyNoticeObject> buyNotices = new ArrayList<BuyNoticeObject>();
	/**
	 * Bit mask built from ROUTE_HOTEL and ROUTE_SCENERY. It decides which image requests run and
	 * in what order.
	 */
	private int defaultRouteType;
	private final int collapsedMaxLines = 4;
	/**
	 * Code of the buy notice that showBuyNotice prefers for the footer preview.
	 */
	private final String defaultNoticeCode = "1000";
	private Button bookButton;
	// 保存详细行程数据
	GetLinePackagesResBody packagesBody = new GetLinePackagesResBody();
	TravelLineObject line;
	ShareHelper shareHelper;
	/**
	 * Stays false until the favourite state is settled, or the user is known to be logged out.
	 * Only then does onCreateOptionsMenu add the "more" item.
	 */
	private boolean menuDirty = false;
	private Calendar bookingDate;
	/**
	 * Milliseconds until the server's system time, as computed by TravelDateUtils.getMillisUntil.
	 * It is passed on to the package screens.
	 */
	private long timeDistance;
	/**
	 * Favourite state, set from the status query and from the add/remove responses. It picks the
	 * label in showMoreMenu and which request toggleFavorite sends.
	 */
	private boolean isCollected = false;
	//选中套餐的下标
	private int selectedPackageIndex = -1;
	/**
	 * Stays null unless a flash-sale package was shown. A non-null timer routes book clicks
	 * through onBookClick and enables the reload check in onResume.
	 */
	CountdownTimerView killTimer;
	private OnFinishedListener timerFinishListener;
	/**
	 * pausedAt and resumedAt are wall-clock times compared in onResume to decide whether the
	 * packages are stale.
	 */
	private long pausedAt;
	private long resumedAt;
	private ArrayList<ResLonLanObject> lonLatList = new ArrayList<ResLonLanObject>();
	private ArrayList<SelfTripPlayObject> selfTripPlays = new ArrayList<SelfTripPlayObject>();
	private RatingBar ratingBar;
	private final int presetCount = 5;
	GetLineListResBody relatedLineBody = new GetLineListResBody();
	private TravelDetailLineAdapter aboutLineAdapter;
	private ArrayList<HSImgObject> hotelImages = new ArrayList<HSImgObject>();
	private ArrayList<HSImgObject> sceneryImages = new ArrayList<HSImgObject>();
	private GetSelfTripHSImageListResBody hotelImageBody;
	private GetSelfTripHSImageListResBody sceneryImageBody;
	private GetLineImageListResBody lineImageBody = new GetLineImageListResBody();
	/**
	 * Attached to the error page's buttons by setErrDataMore when the packages request fails.
	 */
	private OnClickListener retryClickListener = new TravelDetailActionClickListener(this);
	private OnClickListener refreshClickListener = new TravelDetailBackClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The steps run in a fixed order. initialize reads the Intent before loadPackages needs
		// line and bookingDate. initViews binds errorLayout, progressBar and scrollView before
		// loadPackages toggles them.
		setContentView(R.layout.travel_detail);
		shareHelper = new ShareHelper(this);
		setActionBarTitle("周边游详情");
		initialize();
		initViews();
		loadPackages();
		// Dereferences line, so the Intent must carry a TravelLineObject.
		EventTracker.track(this, "4", "4", "itemId", line.getlId());
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		String tag = intent.getStringExtra("tag");
		if(tag!=null&&tag.equals("submit")){
			loadFavoriteStatus();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		case LOGIN_FLAG:
			// Either result code counts as a successful login before moving on to the order
			// screen.
			if(resultCode==RESULT_OK||resultCode==1245){
				goToWriteOrder();
			}
			break;
		case LOGIN_FLAG_COLLECTED:
			loadFavoriteStatus();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Falls back to the plain line images when neither hotel nor scenery images were collected.
	 * Otherwise both response bodies go to the image screen. The hotel body stays null when only
	 * scenery images were requested, and the scenery body stays null until a scenery request has
	 * succeeded.
	 */
	private void openImageGallery() {
		if (hotelImages.isEmpty() && sceneryImages.isEmpty()) {
			openLineImages();
		} else {
			AppUtils.logEventType0(this,5037, null);
			Intent intent = new Intent(activity,TravelImageMainActivity.class);
			intent.putExtra("hotelImageListResBody", hotelImageBody);
			intent.putExtra("sceneryImageListResBody", sceneryImageBody);
			startActivity(intent);
		}
	}
	/**
	 * Builds two parallel lists in the same order as lineImages, one ImagePictureObject and one
	 * URL per image, for the common image viewer. With no images it only shows a toast.
	 */
	private void openLineImages() {
		if (lineImages==null || lineImages.isEmpty()) {
			showToast("对不起，暂无相关图片信息", false);
			return;
		}
		Intent intent = new Intent(this, CommonImageShowActivity.class);
		ArrayList<ImagePictureObject> imageObjectList = new ArrayList<ImagePictureObject>();
		ArrayList<String> imageUrlList = new ArrayList<String>();
		for (int i = 0; i < lineImages.size(); ++i) {
			addLineImage(imageObjectList, imageUrlList, lineImages.get(i));
		}

		intent.putExtra("image_obj", imageObjectList);
		intent.putExtra("image_uris", imageUrlList);
		startActivity(intent);
	}
	/**
	 * Asks a logged-out user to log in first. onActivityResult then resumes the order under
	 * LOGIN_FLAG.
	 */
	private void checkLoginAndBook() {
		if (!AppConfig.loggedIn) {
			startLogin(LOGIN_FLAG, true);
		} else {
			goToWriteOrder();
		}
	}
	/**
	 * Indexes getlPackages() with selectedPackageIndex, so a default package must already have
	 * been selected. orderCount is added only when the flash-sale list has an entry for that
	 * package.
	 */
	private void goToWriteOrder() {
		Intent intent = new Intent();
		intent.setClass(this, TravelWriteOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("TravelLineObject", line);
		bundle.putSerializable("LPackagesObject", packagesBody.getlPackages().get(selectedPackageIndex));
		bundle.putSerializable("GetLinePackagesResBody", packagesBody);
		if(getOrderCount(packagesBody.getlPackages().get(selectedPackageIndex).getpId())!=null){
			bundle.putString("orderCount", getOrderCount(packagesBody.getlPackages().get(selectedPackageIndex).getpId()));
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * Joins adult and child counts into a per-portion label, skipping empty or "0" counts. For
	 * example, ("2","1") gives "2成人+1儿童/份", ("0","1") gives "+1儿童/份", and ("0","") gives "".
	 */
	private String formatTravelerCount(String adultCount, String childCount) {
		String travelers = "";

		if (!TextUtils.isEmpty(adultCount) && !"0".equals(adultCount)) {
			travelers += adultCount + "成人";
		}
		if (!TextUtils.isEmpty(childCount) && !"0".equals(childCount)) {
			travelers += "+" + childCount + "儿童";
		}

		if (!travelers.equals("")) {
			travelers += "/份";
		}

		return travelers;
	}
	/**
	 * bookingDate may be absent, in which case the packages request goes without a date.
	 */
	private void initialize() {
		line = (TravelLineObject) getIntent().getSerializableExtra("TravelLineObject");
		bookingDate = (Calendar)getIntent().getSerializableExtra("bookingDate");
	}

	/**
	 * Only state 1, an open sale with stock left, paints the book area and pay-type text orange.
	 * Every other state greys them.
	 */
	final void updateBookButtonState(int state) {
		if (state == 1) {
			bookLayout.setBackgroundColor(getResources().getColor(R.color.orange));
			payTypeView.setTextColor(getResources().getColor(R.color.orange));
		} else {
			bookLayout.setBackgroundColor(getResources().getColor(
				R.color.frame_gray));
			payTypeView.setTextColor(getResources().getColor(
				R.color.frame_gray));
		}
	}

	/**
	 * Booking logins carry fromMode 106 and TAG "submit". Favourite logins carry fromMode 101.
	 */
	private void startLogin(int requestCode, boolean isSubmit) {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		if (isSubmit) {
			intent.putExtra("fromMode", 106);
			intent.putExtra("TAG", "submit");
		} else {
			intent.putExtra("fromMode", 101);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Expects a non-empty notice list, which the caller checks. It stores the list for
	 * openBuyNoticeList and previews the first notice with code "1000", falling back to the first
	 * notice.
	 */
	private void showBuyNotice(GetLineBuyNoticeResBody buyNoticeResBody) {
		introduceLayout.setVisibility(View.VISIBLE);
		buyNoticeLayout.setVisibility(View.VISIBLE);
		buyNotices = buyNoticeResBody.getBuyNoticeList();

		boolean found = false;
		for (int i = 0; i < buyNotices.size(); ++i) {
			if (defaultNoticeCode.equals(buyNotices.get(i).getCode())) {
				noticeView.setText(AppUtils.toHalfWidth(buyNotices.get(i).getContent()));
				found = true;
				break;
			}
		}

		if (!found) {
			noticeView.setText(AppUtils.toHalfWidth(buyNotices.get(0).getContent()));
		}
	}

	/**
	 * Sorts resource entries by rType, with "0" as hotel and "1" as scenery, then derives the
	 * route mask. For example, one hotel and one scenery entry give ROUTE_HOTEL | ROUTE_SCENERY =
	 * ROUTE_ALL (3).
	 */
	private void parsePackages(GetLinePackagesResBody body) {
		hsList = body.getHsList();
		for (int i = 0; i < hsList.size(); i++) {
			HsListObject obj = hsList.get(i);
			if ("0".equals(obj.getrType())) {
				if (!TextUtils.isEmpty(obj.getTcId())&&!"0".equals(obj.getTcId())) {
					hotelIds.add(obj.getTcId());
					hotelNames.add(obj.getTcName());
				}
			} else if ("1".equals(obj.getrType())) {
				if (!TextUtils.isEmpty(obj.getTcId())&&!"0".equals(obj.getTcId())) {
					sceneryIds.add(obj.getTcId());
					sceneryNames.add(obj.getTcName());
				}
			}
		}
		// The mask is reset before bits are set, so it reflects the lists as they stand after this
		// call.
		defaultRouteType = ROUTE_EMPTY;

		if (hotelIds.size() > 0) {
			defaultRouteType |= ROUTE_HOTEL;
		}

		if (sceneryIds.size() > 0) {
			defaultRouteType |= ROUTE_SCENERY;
		}
	}
	
	/**
	 * Both numbers are parsed before any view changes. Any parse failure or missing comment info
	 * therefore leaves the footer untouched. For example, score "4.56" shows as "4.6" through the
	 * "##0.0" pattern, while the rating bar gets 4.56.
	 */
	private void showComment(GetTravelCommentResBody commentResBody) {
		try {
			int num = Integer.valueOf(commentResBody.getCommentInfo().getTotalNum());
			float s_num = Float.valueOf(commentResBody.getCommentInfo().getScore());  
			DecimalFormat decimalFormat = new DecimalFormat("##0.0");
			String score = decimalFormat.format(s_num);
			commentCountView.setText(num+"人点评");
			scoreView.setText(""+score);
			ratingBar.setRating(s_num);
		} catch (Exception e) {

		}
	}
	/**
	 * Null is ignored. Both msPrice and tcPrice must parse as integers. For example, 399 and 299
	 * show "节省¥100". A dpPrice of "0" hides the cash-back row. A package that is not in peList is
	 * presented as a flash sale, with no package arrow and no "more packages" link, and it shows
	 * its traveler counts.
	 */
	private void showPackage(LPackagesObject l, boolean isFirstLoad) {
		if (l==null) {
			return;
		}
		exclusiveLayout.setVisibility(View.VISIBLE);
		packageNameView.setText(l.getpName());
		lineNameView.setText(l.getPlName());
		totalPriceView.setText("价值¥"+l.getMsPrice());
		priceView.setText("¥"+l.getTcPrice());
		savedPriceView.setText("节省¥"+(Integer.parseInt(l.getMsPrice())-Integer.parseInt(l.getTcPrice())));
		if("0".equals(l.getDpPrice())){
			backPriceLayout.setVisibility(View.GONE);
		}else{
			backPriceLayout.setVisibility(View.VISIBLE);
			backPriceView.setText("¥"+l.getDpPrice());
		}
		if(!isInPackageList(l.getpId())){
			packageNameView.setCompoundDrawables(null, null, null, null);
			payTypeView.setText("限时抢购");
			packageCountView.setVisibility(View.VISIBLE);
			packageCountView.setText(formatTravelerCount(l.getaCount(),l.getcCount()));
			morePackageLayout.setVisibility(View.GONE);
		}
		
		// Only the flash-sale path passes true. It stops the timer of an earlier load, builds a new
		// timer ticking every 1000 ms and evaluates the sale window.
		if (isFirstLoad) {
			if (killTimer != null) {
				killTimer.stop();
			}
			killTimer = new CountdownTimerView(mContext, 1000);
			// Reads packagesBody, so setDataMore must assign the new response before this path
			// runs.
			updateSecKill(packagesBody.getKdList(),packagesBody.getSysDateTime());
		}
	}
	/**
	 * Looks only at the first flash-sale entry and the server time. Case 0 counts down to the
	 * start, and case 1 counts down to the end while stock remains. For example, totalCount 10 and
	 * saleCount 10 leave 0, which gives state 3 (sold out). Cases 2 and -1 hide the countdown.
	 * Both counts must parse as integers.
	 */
	final void updateSecKill(ArrayList<SecKillObject> secKillAry,String sysDate) {
		switch (TravelDateUtils.compareDateTimes(sysDate, secKillAry.get(0).getStartTime(), secKillAry.get(0).getEndTime()))
		{
		case 0:
			//抢购开始时间减去系统时间
			killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
			killTimer.setState(0);
			updateTimer(TravelDateUtils.getTimeDiffParts(sysDate, secKillAry.get(0).getStartTime()),0);
			
			updateBookButtonState(0);
			break;
		case 1:
			if (Integer.parseInt(secKillAry.get(0).getTotalCount())-Integer.parseInt(secKillAry.get(0).getSaleCount()) >0) {
				killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
				killTimer.setState(1);
				updateTimer(TravelDateUtils.getTimeDiffParts(sysDate, secKillAry.get(0).getEndTime()),1);
				updateBookButtonState(1);
			}else{
				killTimer.setState(3);
				killTimer.setTitleColor(R.color.c_tcolor_light_grey);
				updateTimer(null, 3);
				updateBookButtonState(3);
			}
			
			break;
		case 2:
			killTimer.setState(2);
			killTimer.setTitleColor(R.color.c_tcolor_light_grey);
			updateTimer(null,2);
			updateBookButtonState(2);
			break;
		case -1:
			killTimer.setTitleColor(R.color.c_tcolor_light_grey);
			killTimer.setState(-1);
			updateTimer(null, -1);
			updateBookButtonState(-1);
			break;
		}
	}
	
	private void addLineImage(ArrayList<ImagePictureObject> imageObjectList,
			ArrayList<String> imageUrlList, LineImgObject l) {
		ImagePictureObject obj = new ImagePictureObject();
		obj.setImageUrl(l.getImg());
		imageObjectList.add(obj);
		imageUrlList.add(l.getImg());
	}

	/**
	 * A non-null timeDiffParts needs four values, passed in order to setTimeWithDay, and starts
	 * the countdown. null hides it. The finish listener is made once and set on each new timer.
	 * The timer view replaces whatever timerLayout held before.
	 */
	private void updateTimer(int[] timeDiffParts,int state) {
		// Sets the title text and colour for the state. A state not listed leaves the title as it
		// was.
		switch (state)
		{
		case -1:
			killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
			killTimer.setTitle("尚未开始");
			break;
		case 0:
			killTimer.setTitle("距离开始");
			killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
			break;
		case 1:
			killTimer.setTitle("距离结束");
			killTimer.setTitleColor(R.color.c_tcolor_dark_grey);
			break;
		case 2:
			killTimer.setTitleColor(R.color.c_tcolor_light_grey);
			killTimer.setTitle("已结束");
			break;
		case 3:
			killTimer.setTitleColor(R.color.c_tcolor_light_grey);
			killTimer.setTitle("已抢完");
			break;
		}
		if (timeDiffParts != null) {
			killTimer.setTimeWithDay(timeDiffParts[0], timeDiffParts[1],
					timeDiffParts[2], timeDiffParts[3]);
			killTimer.start();
		} else {
			killTimer.hide();
		}

		if (timerFinishListener == null) {
			timerFinishListener = new TravelDetailCountdownListener(this);
		}
		killTimer.setOnFinishedListener(timerFinishListener);

		// Styling is reapplied on every call because killTimer may be a new instance from
		// showPackage.
		killTimer.setStyle(R.color.green, 0, 3, 0);
		killTimer.setTimeFormatWithColon(true);
		killTimer.setTimerTextColor(R.color.white);

		timerLayout.removeAllViews();
		timerLayout.addView(killTimer);
	}


	/**
	 * Linear scan comparing pId with each entry in peList. Returns false when peList is null. pId
	 * must be non-null.
	 */
	private boolean isInPackageList(String pId) {
		if(packagesBody.getPeList()!=null){
			for (int i = 0; i < packagesBody.getPeList().size(); i++) {
				if (pId.equals(packagesBody.getPeList().get(i))) {
					return true;
				}
			}
		}
		
		return false;
	}
	/**
	 * Returns the order count of the flash-sale entry whose pId matches, or null when the list is
	 * missing or has no match.
	 */
	private String findSecKillOrderCount(String pId){
		ArrayList<SecKillObject> secKillList = packagesBody.getKdList();
		if(secKillList!=null){
			for (int i = 0; i < secKillList.size(); i++) {
				if(pId.equals(secKillList.get(i).getpId())){
					return secKillList.get(i).getOrderCount();
				}
			}
		}else{
			return null;
		}
		return null;
	}
	private void initViews() {
		scrollView = (ScrollView)findViewById(R.id.scroll_view_travel_detail);
		allLayout = (LinearLayout)findViewById(R.id.ll_all);
		// Header and footer are inflated unattached. They appear on screen only once initDetail
		// adds them to allLayout.
		footerView = layoutInflater.inflate(R.layout.travel_detail_list_footer, null);
		headerView = layoutInflater.inflate(R.layout.travel_detail_list_header, null);
		progressBar = (LinearLayout) findViewById(R.id.ll_progress_bar );
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);

		// One long-press popup instance is shared by the title, features and notice views.
		LongPressPopup p = new LongPressPopup(this, "5");

		bookButton = (Button) headerView.findViewById(R.id.btn_travel_detail_book);
		bookButton.setOnClickListener(this);
		priceNowView = (TextView)headerView.findViewById(R.id.tv_travel_price_now);
		priceBeforeView = (TextView)headerView.findViewById(R.id.tv_travel_price_before);
		// Strikes through the former price. ANTI_ALIAS_FLAG is included because setFlags replaces
		// all paint flags.
		priceBeforeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		titleView = (TextView)headerView.findViewById(R.id.tv_travel_title);
		weixinTagView = (TextView)headerView.findViewById(R.id.tv_weixin_tag);
		titleView.setOnLongClickListener(p);
		orderDaysView = (TextView)headerView.findViewById(R.id.tv_order_days);
		orderIdView = (TextView)headerView.findViewById(R.id.tv_order_id);
		showMoreButton = (TextView)headerView.findViewById(R.id.tv_more_features);
		showMoreButton.setOnClickListener(this);
		showMoreLayout = (RelativeLayout)headerView.findViewById(R.id.rl_show_more);
		featuresView = (TextView)headerView.findViewById(R.id.tv_features);
		featuresView.setOnLongClickListener(p);
		// The features view reports each layout pass to TravelDetailLayoutListener.
		featuresView.getViewTreeObserver().addOnGlobalLayoutListener(new TravelDetailLayoutListener(this));
		exclusiveLayout = (RelativeLayout)headerView.findViewById(R.id.rl_exclusive_layout);
		exclusiveLayout.setOnClickListener(this);
		lineNameView = (TextView)headerView.findViewById(R.id.tv_line_name);
		totalPriceView = (TextView)headerView.findViewById(R.id.tv_all_price);
		priceView = (TextView)headerView.findViewById(R.id.tv_price);
		savedPriceView = (TextView)headerView.findViewById(R.id.tv_shao_price);
		backPriceView = (TextView)headerView.findViewById(R.id.tv_back_price);
		timerLayout = (LinearLayout)headerView.findViewById(R.id.ll_timer);
		bookLayout = (LinearLayout)headerView.findViewById(R.id.ll_book);
		bookLayout.setOnClickListener(this);
		payTypeView = (TextView)headerView.findViewById(R.id.tv_payType); 
		packageNameView = (TextView)headerView.findViewById(R.id.tv_package_name); 
		morePackageLayout = (RelativeLayout)headerView.findViewById(R.id.rl_morepackage);
		morePackageLayout.setOnClickListener(this);
		backPriceLayout = (LinearLayout)headerView.findViewById(R.id.ll_back);
		packageCountView = (TextView)headerView.findViewById(R.id.tv_thenumberof_packages);
	
		imageLayout = (RelativeLayout)headerView.findViewById(R.id.rl_image);
		RelativeLayout.LayoutParams params = null;
		// The image area keeps a 500:270 aspect at full screen width, using integer division. For
		// example, 1080 px wide gives 1080*270/500 = 583 px high.
		int width = dm.widthPixels;
		int height =width*270/500;
		params = new RelativeLayout.LayoutParams(width,height);
		headerImage = (ImageView)headerView.findViewById(R.id.iv_travel_image);
		
		imageLayout.setLayoutParams(params);
		
		detailMoreLayout = (LinearLayout)headerView.findViewById(R.id.ll_view_more_detail);
		detailMoreLayout.setOnClickListener(this);
		trafficGuideLayout = (RelativeLayout)footerView.findViewById(R.id.rl_travel_traffic_guide);
		trafficGuideLayout.setOnClickListener(this);
		moreRouteView = (TextView)footerView.findViewById(R.id.tv_travel_more_route);
		routeLayout = (LinearLayout)footerView.findViewById(R.id.ll_view_route);
		moreRouteLayout = (RelativeLayout)footerView.findViewById(R.id.rl_more_route);
		// Route views stay hidden until showRoutes receives itinerary data.
		routeLayout.setVisibility(View.GONE);
		moreRouteLayout.setVisibility(View.GONE);
		moreRouteView.setOnClickListener(this);
		commentLayout = (RelativeLayout)footerView.findViewById(R.id.rl_travel_comment);
		commentLayout.setOnClickListener(this);
		noticeView = (TextView)footerView.findViewById(R.id.tv_travel_notice);
		noticeView.setOnLongClickListener(p);
		scoreView = (TextView)footerView.findViewById(R.id.tv_travel_score);
		commentCountView = (TextView)footerView.findViewById(R.id.tv_travel_comment_count);
		ratingBar = (RatingBar) footerView.findViewById(R.id.rb_travel_detail_comment);
		moreIntroduceView = (TextView)footerView.findViewById(R.id.tv_travel_more_introduce);
		moreIntroduceView.setOnClickListener(this);
		featuresLayout = (LinearLayout)headerView.findViewById(R.id.ll_features);
		featuresTitleLayout = (LinearLayout)headerView.findViewById(R.id.ll_features_title);
		routeContainer = (LinearLayout)footerView.findViewById(R.id.ll_travel_route);
		
		weatherLayout = (LinearLayout)headerView.findViewById(R.id.ll_travel_weather);
		weatherLayout.setOnClickListener(this);
		
		introduceLayout = (LinearLayout)footerView.findViewById(R.id.ll_travel_introduce);
		buyNoticeLayout = (RelativeLayout)footerView.findViewById(R.id.rl_view_more_notice);
		// The notice section stays hidden until showBuyNotice has a notice to preview.
		introduceLayout.setVisibility(View.GONE);
		buyNoticeLayout.setVisibility(View.GONE);

		aboutLineTitleLayout = (LinearLayout)footerView.findViewById(R.id.ll_about_line_title);
		aboutLineList = (MyListView)footerView.findViewById(R.id.lv_about_line);
		aboutLineList.setOnItemClickListener(new TravelDetailRelatedLineClickListener(this));
	}

	final void openWebView(String url, String title) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("isSupportZoom", true);
		intent.putExtra("flag", 1);
		startActivity(intent);
	}

	/**
	 * 根据产品编号获取秒杀套餐的订单数
	 */
	private String getOrderCount(String pId) {
		String orderCount = null;
		// Missing flash-sale list or no matching pId both yield null.
		if (packagesBody.getKdList() == null) {
			return orderCount;
		}
		for (int i = 0; i < packagesBody.getKdList().size(); i++) {
			if (pId.equals(packagesBody.getKdList().get(i).getpId())) {
				orderCount = packagesBody.getKdList().get(i).getOrderCount();
				break;
			}
		}
		return orderCount;
	}

	/**
	 * The response arrives in setDataMore under travelApis[1] and feeds initImageList.
	 */
	private void loadLineImages(){
		GetLineImageListReqBody body = new GetLineImageListReqBody();
		body.setLineId(line.getlId());
		Type type = new TravelDetailLineImageTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelApis[1], body, type);
	}

	/**
	 * Shows only the spinner while the request runs. setDataMore or setErrDataMore later swaps in
	 * the content or the error page. The booking date is sent as "yyyy-MM-dd" when present.
	 */
	final void loadPackages(){
		errorLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		GetLinePackagesReqBody body = new GetLinePackagesReqBody();
		if (line!=null) {
			lineId = line.getlId();
			body.setLineId(lineId);
			body.setOpenStRes("1");
			if (bookingDate != null) {
				String bookingDate_str = (new SimpleDateFormat("yyyy-MM-dd"))
						.format(bookingDate.getTime());
				body.setBookingDate(bookingDate_str);
			}
		
			Type type = new TravelDetailPackagesTypeToken(this).getType();
			getDataNoDialog(AppConfig.travelApis[2], body, type);
		}
	}
	
	/**
	 * The response arrives in setDataMore under travelApis[3]. The footer preview appears only for
	 * a non-empty list.
	 */
	private void loadBuyNotice(){
		GetLineBuyNoticeReqBody body = new GetLineBuyNoticeReqBody();
		body.setLineId(line.getlId());
		Type type = new TravelDetailBuyNoticeTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelApis[3], body, type);
	}
	/**
	 * The response arrives in setDataMore under travelApis[26] and feeds showRoutes. A failure
	 * hides the route section.
	 */
	private void loadSelfTripPlay(){
		GetSelfTripPlayReqBody body = new GetSelfTripPlayReqBody();
		body.setLineId(line.getlId());
		Type type = new TravelDetailPlayTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelApis[26], body, type);
	}
	
	
	/**
	 * Requires a selected package. cannotBook is false when there is no timer or the sale is
	 * running (state 1), and true for every other timer state.
	 */
	private void openPackageDetail() {
		AppUtils.logEventType3(this, 5108, null);
		Intent intent  = new Intent(mContext, TravelPackageDetailActivity.class);
		LPackagesObject l = packagesBody.getlPackages().get(selectedPackageIndex);
		intent.putExtra("TravelLineObject", line);
		intent.putExtra("LPackagesObject", l);
		intent.putExtra("GetLinePackagesResBody", packagesBody);
		intent.putExtra("timeDistance", timeDistance);
		String orderCount = findSecKillOrderCount(l.getpId());
		if(!TextUtils.isEmpty(orderCount)){
			intent.putExtra("orderCount", orderCount);
		}
		if(killTimer!=null){
			if(killTimer.getState() == 1){
				intent.putExtra("cannotBook", false);
			}else{
				intent.putExtra("cannotBook", true);
			}
		}else{
			intent.putExtra("cannotBook", false);
		}
		
		intent.putExtra("firstPic", firstPicUrl);
		startActivity(intent);
	}
	/**
	 * Requires a non-null peList. It keeps the packages whose pId appears in peList, in peList
	 * order, inside a clone of the response. If cloning fails, no screen is opened.
	 */
	private void openFilteredPackageList() {
		if (packagesBody.getPeList().size()>0) {
			ArrayList<LPackagesObject> filteredPackages = new ArrayList<LPackagesObject>();
			for (int i = 0; i < packagesBody.getPeList().size(); i++) {
				for (int j = 0; j < packagesBody.getlPackages().size(); j++) {
					if (packagesBody.getlPackages().get(j).getpId().equals(packagesBody.getPeList().get(i))) {
						filteredPackages.add(packagesBody.getlPackages().get(j));
					}
				}	
			}
			GetLinePackagesResBody filteredPackagesResBody = new GetLinePackagesResBody();
			try {
				filteredPackagesResBody  = (GetLinePackagesResBody) packagesBody.clone();
				filteredPackagesResBody.setlPackages(filteredPackages);
				Intent intent = new Intent(mContext, TravelPackageListActivity.class);
				intent.putExtra("TravelLineObject", line);
				intent.putExtra("GetLinePackagesResBody", filteredPackagesResBody);
				intent.putExtra("timeDistance", timeDistance);
				intent.putExtra("firstPic", firstPicUrl);
				if(AppConfig.loggedIn){
				intent.putExtra("isCollected", isCollected);
				}
				startActivity(intent);
			} catch (CloneNotSupportedException e) {
			}
		}
	}

	private void onBookClick() {
		// States -1 and 0 both mean not started yet, 2 means ended and 3 means sold out. Only
		// state 1 proceeds to login and order.
		switch (killTimer.getState())
		{
		case -1:
			new SingleButtonDialog(this,new TravelDetailEmptyCallback(this),
				"抢购还没有开始，请耐心等待","我知道了").showCentered();
			break;

		case 0:
			new SingleButtonDialog(this,new TravelDetailEmptyCallback(this),
				"抢购还没有开始，请耐心等待","我知道了").showCentered();
			break;

		case 1:
			checkLoginAndBook();
			break;

		case 2:
			new SingleButtonDialog(this,new TravelDetailEmptyCallback(this),
				"秒杀活动已结束，下次再来哦","我知道了").showCentered();

			break;
		case 3:
			new SingleButtonDialog(this,new TravelDetailEmptyCallback(this),
					"此产品已被抢光了","我知道了").showCentered();
			 break;
		}
	}

	private void showWifiDialog(){
		// Warns about data use before loading the rich detail page off WiFi. The choice is handled
		// by TravelDetailShareCallback.
		new MessageDialog2(this,new TravelDetailShareCallback(this),View.VISIBLE,
			"可能会耗费较多流量，建议在wifi情况下查看",
			"取消", "继续查看").showCenteredHideClose();
	}

	private void openBuyNoticeList() {
		Intent intent = new Intent(activity, TravelBuyNoticeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("buyNoticeList",buyNotices);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Only the first scenery id and first hotel id, when present, are passed to the comment
	 * screen.
	 */
	private void openComments() {
		Intent intent = new Intent(activity,TravelCommentActivity.class);
		intent.putExtra("lineId",line.getlId());
		if (sceneryIds.size() > 0) {
			intent.putExtra("sceneryId",sceneryIds.get(0));
		}
		if (hotelIds.size() > 0) {
			intent.putExtra("hotelId",hotelIds.get(0));
		}
		startActivity(intent);
		
	}
	
	/**
	 * Unlike openFilteredPackageList, this passes the full packages response. The favourite flag
	 * is sent only to logged-in users.
	 */
	private void openAllPackages() {
		Intent intent = new Intent(mContext, TravelPackageListActivity.class);
		intent.putExtra("TravelLineObject", line);
		intent.putExtra("GetLinePackagesResBody", packagesBody);
		intent.putExtra("timeDistance", timeDistance);
		intent.putExtra("firstPic", firstPicUrl);
		if(AppConfig.loggedIn){
			intent.putExtra("isCollected", isCollected);
		}
		startActivity(intent);

	}
	
	/**
	 * Shows the day list of the first play entry only. The caller ensures the list is non-empty.
	 */
	private void openRoute() {
		Intent intent = new Intent(TravelDetailActivity.this,TravelRouteActivity.class);
		intent.putExtra("playDayList", selfTripPlays.get(0).getPlayDayList());
		startActivity(intent);
	}
	
	/**
	 * Uses the dialog-showing getData, so the response arrives in setData rather than setDataMore,
	 * under travelApis[20].
	 */
	private void loadTrafficInfo() {
		GetLonLatByLineIdReqBody getLonLatByLineIdReqBody = new GetLonLatByLineIdReqBody();
		getLonLatByLineIdReqBody.setLineId(line.getlId());
		Type type = new TravelDetailLonLatTypeToken(this).getType();
		getData(AppConfig.travelApis[20], getLonLatByLineIdReqBody, type,R.string.travel_detail_loading_traffic_info,
				RequestMode.TYPE_SECOND);
	}
	
	/**
	 * Does nothing for logged-out users. A success response sets isCollected false and an error
	 * response sets it true, and both then reveal the menu item.
	 */
	private void loadFavoriteStatus() {
		if(AppConfig.loggedIn){
			PublicMembershipFavariteReqBody body = new PublicMembershipFavariteReqBody();
			body.setMemberId(AppConfig.userToken);
			body.setProductType("4");
			body.setSelfTripId(line.getlId());
			Type type = new TravelDetailObjectTypeToken(this).getType();
			getDataNoDialog(AppConfig.membershipApis[12], body, type);
		}
	}
	
	/**
	 * Sends the remove request (membershipApis[9]) when collected, otherwise the add request
	 * (membershipApis[8]). Logged-out users are sent to log in first.
	 */
	final void toggleFavorite(){
		if(!AppConfig.loggedIn){
			startLogin(LOGIN_FLAG_COLLECTED,false);
		}else{
			PublicMembershipFavariteReqBody body = new PublicMembershipFavariteReqBody();
			body.setMemberId(AppConfig.userToken);
			body.setProductType("4");
			body.setSelfTripId(line.getlId());
			Type type = new TravelDetailObjectTypeToken(this).getType();
			if(isCollected){
				getDataNoDialog(AppConfig.membershipApis[9], body, type);
			}else{
				getDataNoDialog(AppConfig.membershipApis[8], body, type);
			}
		}
	}
	/**
	 * 根据限时抢购确定是否显示某套餐内容
	 */
	private void selectDefaultPackage() {
		if(packagesBody!=null&&packagesBody.getlPackages()!=null){
			ArrayList<LPackagesObject> packages = packagesBody.getlPackages();
			// A flash-sale entry takes priority and its package is shown with a new countdown. If
			// its pId matches no package, nothing is selected and selectedPackageIndex stays -1.
			if (packagesBody.getKdList()!=null&&packagesBody.getKdList().size() > 0) {
				String defaultPackageId = packagesBody.getKdList().get(0).getpId();
				for (int i = 0; i < packages.size(); ++i) {
					LPackagesObject l = packages.get(i);
					if (defaultPackageId.equals(l.getpId())) {
						showPackage(l, true);
						selectedPackageIndex = i;
						break;
					}
				}
			}
			else {
				if(packagesBody.getPeList()!=null&&!packagesBody.getPeList().isEmpty()){
					// With exactly one package in peList there is nothing else to pick, so the
					// "more packages" link is hidden.
					if(packagesBody.getPeList().size()==1){
						morePackageLayout.setVisibility(View.GONE);
					}
					String defaultPackageId = packagesBody.getPeList().get(0);
					for (int i = 0; i < packages.size(); ++i) {
						LPackagesObject l = packages.get(i);
						if (defaultPackageId.equals(l.getpId())) {
							showPackage(l, false);
							selectedPackageIndex = i;
							break;
						}
					}
				}else{
					// With neither flash-sale nor peList packages, the package card is hidden.
					exclusiveLayout.setVisibility(View.GONE);
				}
				
			}
		}
	}

	/**
	 * Requires a non-null tips list. The tag shows when any tip equals the WeChat discount text,
	 * and is hidden otherwise.
	 */
	private void updateWeixinTag() {
		ArrayList<String> tips = packagesBody.getTips();
		for (int i = 0; i < tips.size(); ++i) {
			if ("微信支付立减".equals(tips.get(i))) {
				weixinTagView.setVisibility(View.VISIBLE);
				weixinTagView.setText("微信支付立减");
				return;
			}
		}
		
		weixinTagView.setVisibility(View.GONE);		
	}
	/**
	 * Asks for a single comment on page 1 with hasCommentInfo "1". Only the summary count and
	 * score are used, by showComment.
	 */
	private void loadComments() {
		GetTravelCommentReqBody body = new GetTravelCommentReqBody();
		body.setLineId(line.getlId());
		body.setPage(String.valueOf(1));
		body.setPageSize(String.valueOf(1));
		body.setDpStatus("0");
		body.setHasCommentInfo("1");
		Type type = new TravelDetailCommentTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelApis[16], body, type);
	}
	
	/**
	 * Finds lines near the first scenery resource, or the first hotel resource when no scenery
	 * entry exists, with a page size of 6. Unlike parsePackages, entries are not filtered by tcId
	 * here.
	 */
	private void loadRelatedLines() {
		Type type = new TravelDetailLineListTypeToken(this).getType();
		GetLineListReqBody body = new GetLineListReqBody();
		body.setPageSize(String.valueOf(6));
		int size = hsList.size();
		for (int i = 0; i < size; i++) {
			HsListObject obj = hsList.get(i);
			if ("1".equals(obj.getrType())) {
				body.setResTp("1");
				body.setResTcRid(obj.getTcId());
				break;
			}
		}
		if (TextUtils.isEmpty(body.getResTcRid())) {
			for (int i = 0; i < size; i++) {
				HsListObject obj = hsList.get(i);
				if ("0".equals(obj.getrType())) {
					body.setResTp("0");
					body.setResTcRid(obj.getTcId());
					break;
				}
			}
		}
		getDataNoDialog(AppConfig.travelApis[0], body, type);
	}
	
	/**
	 * Shows only the first day of the first play entry. The "more" link is hidden when that
	 * itinerary has exactly one day and the item is not expanded.
	 */
	private void showRoutes(){
		if (selfTripPlays == null || selfTripPlays.size() == 0) {
			routeLayout.setVisibility(View.GONE);
			moreRouteLayout.setVisibility(View.GONE);
		} else{
			routeLayout.setVisibility(View.VISIBLE);
			moreRouteLayout.setVisibility(View.VISIBLE);	
			RouteItemView routeItemView = new RouteItemView(this,true);
			routeItemView.setLineVisible(false);
			ArrayList<TravelPlayDayObject> selfTripPlays2 =  selfTripPlays.get(0).getPlayDayList();
			if(selfTripPlays2!=null){
				if(!routeItemView.isExpanded()&&selfTripPlays2.size() == 1){
					moreRouteLayout.setVisibility(View.GONE);
				}else{
					moreRouteLayout.setVisibility(View.VISIBLE);
				}
				routeItemView.setDay(selfTripPlays2.get(0).getDay());
				routeItemView.setRouteDesc(selfTripPlays2.get(0).getPlayDesc());
				routeContainer.removeAllViews();
				routeContainer.addView(routeItemView);
			}
		}
	}
	
	
	/**
	 * Item 0 is the favourite toggle labelled by the current state, and item 1 is share. Clicks go
	 * to TravelDetailShareDialogListener by index.
	 */
	private void showMoreMenu() {
		String[] all_menu_item = null;
		if(isCollected){
			all_menu_item = new String[] {"取消收藏", "分享"};
		}else{
			all_menu_item = new String[] {"收藏","分享"};
		}
		
		new AlertDialog.Builder(this).setTitle("更多").setItems(all_menu_item,
				new TravelDetailShareDialogListener(this)).show().setCanceledOnTouchOutside(true);
	}
	
	/**
	 * With no hotel or scenery ids, the gallery opens directly and falls back to line images. A
	 * scenery-only route requests scenery images. Every other mask starts with hotel images, which
	 * setData chains onward.
	 */
	private void onImageAreaClick() {
		if (hotelIds.isEmpty() && sceneryIds.isEmpty()) {
			openImageGallery();
		} else {
			switch (defaultRouteType) {
				case ROUTE_EMPTY:
					loadHotelImages();
					break;
				case ROUTE_HOTEL:
					loadHotelImages();
					break;
				case ROUTE_SCENERY:
					loadSceneryImages();
					break;
				case ROUTE_ALL:
					loadHotelImages();
					break;
			}
		}

	}

	/**
	 * Joins ids with a leading comma and then strips it. For example, ["12","34"] builds ",12,34"
	 * and then "12,34". The response arrives in setData under travelApis[21].
	 */
	private void loadHotelImages(){
		GetSelfTripHSImageListReqBody body = new GetSelfTripHSImageListReqBody();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < hotelIds.size(); ++i) {
			buffer = buffer.append("," + hotelIds.get(i));
		}
		String ids = buffer.toString();
		if (ids.startsWith(",")) {
			ids = ids.substring(1);
		}
		body.setTcIds(ids);
		body.setResTp("0");
		body.setResIds(lineId);
		Type type = new TravelDetailSelfTripImageTypeToken(this).getType();
		getData(AppConfig.travelApis[21], body, type,R.string.travel_loading_package_img,RequestMode.TYPE_SECOND);
	}
	
	/**
	 * Same id joining as loadHotelImages, but with resource type "1". The response arrives in
	 * setData under travelApis[22].
	 */
	private void loadSceneryImages(){
		GetSelfTripHSImageListReqBody body = new GetSelfTripHSImageListReqBody();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < sceneryIds.size(); ++i) {
			buffer = buffer.append("," + sceneryIds.get(i));
		}
		String ids = buffer.toString();
		if (ids.startsWith(",")) {
			ids = ids.substring(1);
		}
		body.setTcIds(ids);

		body.setResTp("1");
		body.setResIds(lineId);
		Type type = new TravelDetailSelfTripImageTypeToken(this).getType();
		getData(AppConfig.travelApis[22], body, type,R.string.travel_loading_package_img,RequestMode.TYPE_SECOND);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases sharing and stops the countdown so neither outlives the screen.
		shareHelper.stopShare();
		if(killTimer!=null){
			killTimer.stop();
		}
	}

	/**
	 * The "more" item (favourite, share) shows once menuDirty says the favourite state is known.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (menuDirty) {
			getSupportMenuInflater().inflate(R.menu.travel_detail, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the "more" item has an action here. Every item still goes on to the superclass.
		switch (item.getItemId()) {
		case R.id.travel_detail_more:
			AppUtils.logEventType0(this,5028, null);
			showMoreMenu();
			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Recorded so onResume can measure how long the screen was away.
		pausedAt = System.currentTimeMillis();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		resumedAt = System.currentTimeMillis();
		if(killTimer!=null){
			// reload data
			if(resumedAt-pausedAt>=300*1000){
				loadPackages();
			}
		}
	}
	
	/**
	 * Bit flags for defaultRouteType. ROUTE_ALL is both bits, value 3.
	 */
	private static final int ROUTE_EMPTY = 0x00;
	private static final int ROUTE_HOTEL = 0x01;
	private static final int ROUTE_SCENERY = 0x02;
	private static final int ROUTE_ALL = ROUTE_HOTEL | ROUTE_SCENERY;
	
	/**
	 * Fills the header from the packages response. originalPrice must parse as an integer, and a
	 * value of 0 or less hides the struck-through price.
	 */
	public void initDetail(GetLinePackagesResBody dResBody){
		htmlUrl = dResBody.getHtmlurl();
		if (!TextUtils.isEmpty(htmlUrl)) {
			detailMoreLayout.setVisibility(View.VISIBLE);
		}else {
			detailMoreLayout.setVisibility(View.GONE);
		}
		if (dResBody.getlId()!=null) {
			orderIdView.setText("产品编号："+dResBody.getlId());
		}
		
		// Nights are days minus one for trips longer than a day. For example, "3" gives
		// "行程天数：3天2夜" and "1" gives "行程天数：1天". An unparsable value leaves the view unchanged.
		if (dResBody.getDays()!=null) {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append("行程天数："+dResBody.getDays()+"天");
			try {
				int day = Integer.parseInt(dResBody.getDays());
				if (day>1) {
					day--;
					stringBuffer.append(day+"夜");
					
				}
				orderDaysView.setText(stringBuffer);
			} catch (Exception e) {
			}
		}
		// The line's own title from the Intent takes priority over the response's title.
		if (!TextUtils.isEmpty(line.getSt())) {
			titleView.setText(AppUtils.normalizePunctuation(AppUtils.toHalfWidth(line.getSt())));
		} else {
			if (dResBody.getMt()!=null) {
				titleView.setText(AppUtils.normalizePunctuation(AppUtils.toHalfWidth(dResBody.getMt())));
			}
		}
		
		
		priceNowView.setText("¥"+dResBody.getLowerPrice());
		if (Integer.parseInt(dResBody.getOriginalPrice())<=0) {
			priceBeforeView.setVisibility(View.GONE);	
		}else {
			priceBeforeView.setText("¥"+dResBody.getOriginalPrice());
		}
		
		String features = dResBody.getFeatures();
		if (!TextUtils.isEmpty(features)) {
			featuresLayout.setVisibility(View.VISIBLE);
			featuresTitleLayout.setVisibility(View.VISIBLE);
			featuresView.setText(AppUtils.toHalfWidth(AppUtils.normalizePunctuation(features)));				
		}else {
			featuresLayout.setVisibility(View.GONE);
			featuresTitleLayout.setVisibility(View.GONE);
		}
		// Clearing first means a reload replaces the header and footer instead of stacking a
		// second copy.
		allLayout.removeAllViews();
		allLayout.addView(headerView);
		allLayout.addView(footerView);
	}
	
	/**
	 * Pass true to collapse to collapsedMaxLines (4) with an end ellipsis, or false to expand to
	 * featuresMaxLines without one. The button text and arrow icon change to match.
	 */
	private void toggleFeatures(boolean collapsed) {
		Drawable drawable;
		if (collapsed) {
			featuresView.setMaxLines(collapsedMaxLines);
			featuresView.setEllipsize(TruncateAt.valueOf("END"));
			showMoreButton.setText(R.string.vacation_detail_show_more);
			
			drawable = getResources().getDrawable(R.drawable.icon_vacation_show_more_down);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			showMoreButton.setCompoundDrawables(null, null, drawable, null);
		} else {
			featuresView.setMaxLines(featuresMaxLines);
			featuresView.setEllipsize(null);
			showMoreButton.setText(R.string.vacation_detail_hide);
			
			drawable = getResources().getDrawable(R.drawable.icon_vacation_show_more_up);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			showMoreButton.setCompoundDrawables(null, null, drawable, null);
		}
	}

	/**
	 * Expects a non-empty list, which the caller checks. The first image becomes both the header
	 * picture and firstPicUrl. The header becomes clickable only at this point.
	 */
	public void initImageList(ArrayList<LineImgObject> lineImgList){
		lineImages = lineImgList;
		firstPicUrl = lineImgList.get(0).getImg();
		imageLoader.displayImage(lineImgList.get(0).getImg(), this, headerImage);
		headerImage.setOnClickListener(this);
	}
	
	/**
	 * Handles the requests sent through getData: traffic, hotel images and scenery images.
	 */
	@Override
	public void setData(Object result, String id) {
		super.setData(result, id);
		if (AppConfig.travelApis[20][0].equals(id)) {
			ResponseTObject<GetLonLatByLineIdResBody> resTObject = (ResponseTObject<GetLonLatByLineIdResBody>) result;
			if (resTObject != null) {
				GetLonLatByLineIdResBody resBody = (GetLonLatByLineIdResBody) resTObject.getResBodyTObject();
				lonLatList = resBody.getResLonLatList();
				Intent intent = new Intent(activity,TravelTrafficInfoActivity.class);
				List<TravelTrafficInfo> destinations = new ArrayList<TravelTrafficInfo>();
				// Entries with rType "1" get the scenery marker and all others the hotel marker.
				// Latitude and longitude must parse as doubles.
				for (int i = 0; i < lonLatList.size(); i++) {
					ResLonLanObject llo = lonLatList.get(i);
					if ("1".equals(llo.getrType())) {
						TravelTrafficInfo traInfo = new TravelTrafficInfo(Double.valueOf(llo.getLat()), Double.valueOf(llo.getLon()),
								llo.getrName(), R.drawable.icon_scenery_yellow,llo.getrType(),llo.getTcId());
						destinations.add(traInfo);
					}else{
						TravelTrafficInfo traInfo = new TravelTrafficInfo(Double.valueOf(llo.getLat()), Double.valueOf(llo.getLon()),
								llo.getrName(), R.drawable.icon_hotel_blue,llo.getrType(),llo.getTcId());
						destinations.add(traInfo);
					}
				}
				intent.putExtra("destinations", (Serializable) destinations);
				startActivity(intent);
			}
		}else if (AppConfig.travelApis[21][0].equals(id)) {
			ResponseTObject<GetSelfTripHSImageListResBody> resTObject = (ResponseTObject<GetSelfTripHSImageListResBody>) result;
			if (resTObject != null) {
				hotelImageBody = (GetSelfTripHSImageListResBody) resTObject.getResBodyTObject();
				hotelImages = hotelImageBody.getHsImgList();
				// Hotel images arrived, so the chain continues. ROUTE_ALL and ROUTE_EMPTY go on to
				// scenery images, and ROUTE_HOTEL opens the gallery.
				switch (defaultRouteType) {
				case ROUTE_ALL:
					loadSceneryImages();
					break;
				case ROUTE_EMPTY:
					loadSceneryImages();
					break;
				case ROUTE_HOTEL:
					openImageGallery();
					break;
				}
			}
		}
		else if (AppConfig.travelApis[22][0].equals(id)) {
			ResponseTObject<GetSelfTripHSImageListResBody> resTObject = (ResponseTObject<GetSelfTripHSImageListResBody>) result;
			if (resTObject != null) {
				sceneryImageBody = (GetSelfTripHSImageListResBody) resTObject.getResBodyTObject();
				sceneryImages = sceneryImageBody.getHsImgList();
				openImageGallery();
			}
		}
	}
	
	/**
	 * Handles the requests sent through getDataNoDialog, routed by request id.
	 */
	@Override
	public void setDataMore(Object result, String id) {
		super.setDataMore(result, id);
		if (AppConfig.travelApis[2][0].equals(id)) {
			ResponseTObject<GetLinePackagesResBody> resTObject = (ResponseTObject<GetLinePackagesResBody>) result;
			if (resTObject != null) {
				
				GetLinePackagesResBody resBody = (GetLinePackagesResBody) resTObject.getResBodyTObject();
				// packagesBody must be assigned before selectDefaultPackage runs, because
				// showPackage and updateSecKill read it. parsePackages runs before
				// loadRelatedLines, which needs hsList.
				packagesBody = (GetLinePackagesResBody) resBody;
				timeDistance = TravelDateUtils.getMillisUntil(resBody.getSysDateTime());
				errorLayout.setVisibility(View.GONE);
				selectDefaultPackage();
				initDetail(resBody);
				updateWeixinTag();
				parsePackages(resBody);
				errorLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
				loadSelfTripPlay();
				loadBuyNotice();
				// Logged-out users get the menu item at once. Logged-in users wait until the
				// favourite-status response sets isCollected.
				if(!AppConfig.loggedIn){
					menuDirty = true;
					invalidateOptionsMenu();
				}else{
					loadFavoriteStatus();
				}
				loadLineImages();
				loadComments();
				loadRelatedLines();
			}
			
		}else if (id.equals(AppConfig.travelApis[1][0])) {
			ResponseTObject<GetLineImageListResBody> resTObject = (ResponseTObject<GetLineImageListResBody>) result;
			if (resTObject != null) {
				
				GetLineImageListResBody resBody = (GetLineImageListResBody) resTObject.getResBodyTObject();
				lineImageBody = resBody;
				if (lineImageBody.getLineImgList()!=null && !lineImageBody.getLineImgList().isEmpty()) {
					initImageList(lineImageBody.getLineImgList());
				}
			}
			
		}else if (AppConfig.membershipApis[12][0].equals(id)) {
			ResponseTObject resTObject = (ResponseTObject) result;
			// A success response here is treated as "not collected".
			isCollected =false;
			menuDirty = true;
			invalidateOptionsMenu();
		} else if(AppConfig.membershipApis[8][0].equals(id)){
			ResponseTObject resTObject = (ResponseTObject) result;
			ResponseHeaderObject header = resTObject.getResHeaderObject();
			showToast("收藏成功", false);
			isCollected =true;
		} else if(AppConfig.membershipApis[9][0].equals(id)){
			ResponseTObject resTObject = (ResponseTObject) result;
			ResponseHeaderObject header = resTObject.getResHeaderObject();
			showToast("取消收藏成功",false);
			isCollected =false;
		}else if (AppConfig.travelApis[3][0].equals(id)) {
			ResponseTObject<GetLineBuyNoticeResBody> resTOjbect = (ResponseTObject<GetLineBuyNoticeResBody>)result;
			if (resTOjbect!=null) {
				GetLineBuyNoticeResBody resBody = (GetLineBuyNoticeResBody) resTOjbect.getResBodyTObject();
				if (resBody.getBuyNoticeList()!=null&&resBody.getBuyNoticeList().size()>0) {
					//如果有采购须知显示在界面上
					showBuyNotice(resBody);
				}
			}
		}else if (AppConfig.travelApis[16][0].equals(id)) {
			ResponseTObject<GetTravelCommentResBody> resTObject = (ResponseTObject<GetTravelCommentResBody>) result;
			if (resTObject != null) {
				GetTravelCommentResBody resBody = (GetTravelCommentResBody) resTObject.getResBodyTObject();
				showComment(resBody);
			}
		}else if (AppConfig.travelApis[26][0].equals(id)) {
			ResponseTObject<GetSelfTripPlayResBody> resTObject = (ResponseTObject<GetSelfTripPlayResBody>) result;
			if (resTObject != null) {
				GetSelfTripPlayResBody resBody = (GetSelfTripPlayResBody) resTObject.getResBodyTObject();
				selfTripPlays = resBody.getSelfTripPlayList();
				showRoutes();
			}
		}else if (AppConfig.travelApis[0][0].equals(id)) {
			ResponseTObject<GetLineListResBody> resTObject = (ResponseTObject<GetLineListResBody>) result;
			if(resTObject != null){
				relatedLineBody = (GetLineListResBody) resTObject.getResBodyTObject();
				// Removes entries whose lId equals the current line before deciding whether to
				// show the related section.
				for(int i=0; i<relatedLineBody.getLineList().size(); i++){
					if(relatedLineBody.getLineList().get(i).getlId().equals(line.getlId())){
						relatedLineBody.getLineList().remove(i);
					}
				}
				if(relatedLineBody.getLineList().size() == 0){
					aboutLineTitleLayout.setVisibility(View.GONE);
				}else{
					if (aboutLineAdapter == null) {
						aboutLineAdapter = new TravelDetailLineAdapter(this);
					}
					aboutLineList.setAdapter(aboutLineAdapter);
					aboutLineAdapter.notifyDataSetChanged();
					aboutLineTitleLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String id) {
		super.setErrData(header, id);
		if (AppConfig.travelApis[20][0].equals(id)) {
				showToast("抱歉,暂无交通信息", false);
		}else if (AppConfig.travelApis[21][0].equals(id)) {
			// A failed hotel-image request still continues the chain, exactly as a successful one
			// would.
			switch (defaultRouteType) {
			case ROUTE_ALL:
				loadSceneryImages();
				break;
			case ROUTE_EMPTY:
				loadSceneryImages();
				break;
			case ROUTE_HOTEL:
				openImageGallery();
				break;
			}
		}
		else if (AppConfig.travelApis[22][0].equals(id)) {
			// A failed scenery-image request opens the gallery with whatever was already
			// collected.
			openImageGallery();
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject header, String id) {
		super.setErrDataMore(header, id);
		// Replaces the spinner with the error page, which is created once and reused.
		if (id.equals(AppConfig.travelApis[2][0])) {
				progressBar.setVisibility(View.GONE);
				scrollView.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				
				if (errorPage == null) {
					errorPage = new LoadStateHelper(errorLayout, this);
				}
				errorPage.showResult(header, header.getRspDesc());
				// An unparsable response type counts as 0.
				int type = 0;
				try {
					type = Integer.parseInt(header.getRspType());
				} catch (Exception e) {
					
				}
				
				// Type 55 wires the network-refresh button. Any other type wires the retry button.
				if (type==55) {
					errorPage.refreshNetButton.setOnClickListener(retryClickListener);
				}else {
					errorPage.retryButton.setOnClickListener(refreshClickListener);
				}
		} else if (AppConfig.travelApis[26][0].equals(id)) {
			routeLayout.setVisibility(View.GONE);
			moreRouteLayout.setVisibility(View.GONE);
		} else if (AppConfig.membershipApis[12][0].equals(id)) {
			// An error from the status query is treated as "already collected".
			isCollected =true;
			menuDirty = true;
			invalidateOptionsMenu();
		} else if(AppConfig.membershipApis[8][0].equals(id)){
			int type = 0;
			try {
				type = Integer.parseInt(header.getRspType());
			} catch (Exception e) {
				
			}
			// A non-55 failure hides the menu item and queries the status again. A type-55 failure
			// only shows a network message.
			if(type!=55){
			showToast("抱歉，添加收藏失败", false);
			menuDirty = false;
			invalidateOptionsMenu();
			loadFavoriteStatus();
			}else{
				showToast("抱歉，添加收藏失败，请检查您的网络连接", false);
			}
		}else if(AppConfig.membershipApis[9][0].equals(id)){
			int type = 0;
			try {
				type = Integer.parseInt(header.getRspType());
			} catch (Exception e) {
				
			}
			if(type!=55){
			showToast("抱歉，取消收藏失败",false);
			}else{
				showToast("抱歉，取消收藏失败，请检查您的网络连接", false);
			}
		} else if (AppConfig.travelApis[0][0].equals(id)) {
			aboutLineTitleLayout.setVisibility(View.GONE);
		}	
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==moreIntroduceView.getId()) {
			AppUtils.logEventType0(this,5032,null);
			if (buyNotices!=null&&buyNotices.size()>0) {
				openBuyNoticeList();
			}
		}else if (v.getId()==trafficGuideLayout.getId()) {
			AppUtils.logEventType0(this,5038,null);
			loadTrafficInfo();
		}else if (v==commentLayout) {
			AppUtils.logEventType0(TravelDetailActivity.this,5033,null);
			openComments();
		} else if (v==bookButton) {
			AppUtils.logEventType0(TravelDetailActivity.this,5036,null);
			openAllPackages();
		} else if(v==moreRouteView) {
			if(selfTripPlays!=null&&selfTripPlays.size()>0){
				openRoute();
			}
		} else if(v==weatherLayout){
			// 天气入口不做处理
		} else if (v == showMoreButton) {
			AppUtils.logEventType0(this,5031,null);
			// Passing the current expanded flag collapses the text when it is expanded and expands
			// it otherwise, and the flag is then flipped.
			if(featuresExpanded){
				toggleFeatures(featuresExpanded);
				featuresExpanded = false;
			}
			else{
				toggleFeatures(featuresExpanded);
				featuresExpanded = true;
			}
		} else if (v== detailMoreLayout) {
			AppUtils.logEventType2(this, 5095, null);
			if (NetworkHelper.getNetworkType(mContext) == 1) {//WIFI
				openWebView(htmlUrl, "图文详情");
			}else {
				showWifiDialog();
			}
		} else if (v==headerImage) {
			onImageAreaClick();
			}else if (v==bookLayout) {
			AppUtils.logEventType3(TravelDetailActivity.this,5109,null);
			// Without a timer there is no flash sale, so booking goes straight to the login check.
			if(killTimer!=null){
				onBookClick();
			}else{
				checkLoginAndBook();
			}
		} else if(v==exclusiveLayout){
			openPackageDetail();
		} else if(v==morePackageLayout){
			AppUtils.logEventType3(TravelDetailActivity.this,5110,null);
			openFilteredPackageList();
		}
	}
}
