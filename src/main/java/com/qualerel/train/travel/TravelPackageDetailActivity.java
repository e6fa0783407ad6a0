/*
 * Shows one travel package chosen from a line's package list, with its prices, person counts and
 * the hotel and scenery items it contains, and leads on to order writing. onCreate reads the line,
 * the packages response, the chosen package and extras from the Intent, binds views, then renders
 * the price block and adds one item row per package detail. Each row's tcId is looked up by rId in
 * the response's hsList, and only rows with a usable tcId get a detail click listener. The image
 * loaders send requests through getData, and setData or setErrData handle the replies by method
 * name, opening an image gallery or showing a toast. Booking needs a login first, and a successful
 * login result continues to goToWriteOrder.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelImage;
import com.qualerel.entity.ReqBodyHotel.GetHotelInfoReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryImageListReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Travel.HsListObject;
import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.LrDetailsObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.LoginMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelPackageDetailActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Bit flags set by classifyItems: 0x01 when any scenery tcId was found, 0x02 when any hotel
	 * tcId was found, so a package with both gives 3.
	 */
	int packageTypeFlags;

	private TextView setNameView;
	private TextView setTitleView;
	private TextView totalValueView;
	private TextView tcPriceView;
	private TextView backPriceView;
	private TextView priceSavedView;
	private TextView tagView;
	private TextView sceneryLabelView;
	private TextView priceSavedLabelView;
	private TextView packageCountView;
	private Button bookButton;
	private LinearLayout sceneryLayout;
	private LinearLayout hotelLayout;
	private LinearLayout backLayout;
	private Context context;
	private ArrayList<LrDetailsObject> lrDetails = new ArrayList<LrDetailsObject>();
	TravelLineObject lineObject;
	private LPackagesObject packageObject = new LPackagesObject();;

	private boolean hasScenery = false;
	private boolean hasHotel = false;
	 /**
	  * Read from the Intent in readIntentData, which must run before initialize because initialize
	  * decides the book button state from it.
	  */
	 private boolean cannotBook;
	/**
	 * 游玩项目
	 */
	private ArrayList<HsListObject> hsList = new ArrayList<HsListObject>();

	/**
	 * Fallback picture copied into package items whose own first picture is empty.
	 */
	private String firstPic;
	private String orderCount;
	private GetLinePackagesResBody packagesResBody;
	/**
	 * Rows are inserted starting at child index 1 and the index moves on after each insert, so
	 * they stay after the layout's existing first child and keep list order.
	 */
	private int hotelIndex = 1;
	private int sceneryIndex = 1;

	// 景点类型
	ArrayList<String> tcIdsOfScenery = new ArrayList<String>();
	ArrayList<String> tcNamesOfScenery = new ArrayList<String>();

	// 酒店类型
	ArrayList<String> tcIdsOfHotel = new ArrayList<String>();
	ArrayList<String> tcNamesOfHotel = new ArrayList<String>();

	private void initialize() {
		setNameView = (TextView) findViewById(R.id.tv_set_name);
		setTitleView = (TextView) findViewById(R.id.tv_set_title);
		totalValueView = (TextView) findViewById(R.id.tv_total_value);
		tcPriceView = (TextView) findViewById(R.id.tv_tc_price);
		priceSavedView = (TextView) findViewById(R.id.tv_price_saved);
		priceSavedLabelView = (TextView) findViewById(R.id.tv_label_price_saved);
		packageCountView = (TextView) findViewById(R.id.tv_thenumberof_packages);
		backPriceView = (TextView) findViewById(R.id.tv_travel_set_back_price);
		tagView = (TextView) findViewById(R.id.tv_travel_package_detail_tag);
		sceneryLayout = (LinearLayout) findViewById(R.id.ll_travel_detail_scenery);
		hotelLayout = (LinearLayout) findViewById(R.id.ll_travel_detail_hotel);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		sceneryLabelView = (TextView) findViewById(R.id.tv_label_scenery);

		bookButton = (Button) findViewById(R.id.bt_book);
		// A disabled button gets no click listener, so booking can only start from the enabled
		// branch.
		if (cannotBook) {
			bookButton.setEnabled(false);
			bookButton.setBackgroundColor(this.getResources().getColor(R.color.frame_gray));
		}
		else {
			bookButton.setEnabled(true);
			bookButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.selector_btn_orange));
			bookButton.setOnClickListener(this);
		}
	}

	/**
	 * The request code is passed through, but onActivityResult ignores it and decides only on the
	 * result code.
	 */
	private void startLogin(int what) {
		Intent it = new Intent();
		it.setClass(this, LoginActivity.class);
		it.putExtra("fromMode", 106);
		it.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
		it.putExtra("TAG", "submit");
		startActivityForResult(it, what);
	}

	/**
	 * Takes the children count first; e.g. children 1 and adults 2 show "2成人1儿童/份", children 0 and
	 * adults 2 show "2成人/份", and both zero hide the label.
	 */
	private void showPersonCountLabel(int childrenCount, int adultCount) {
		packageCountView.setVisibility(View.VISIBLE);
		if (childrenCount > 0 && adultCount > 0)
			packageCountView.setText(adultCount + "成人" + childrenCount + "儿童/份");
		else if (childrenCount > 0 && adultCount <= 0)
			packageCountView.setText(childrenCount + "儿童/份");
		else if (childrenCount <= 0 && adultCount > 0)
			packageCountView.setText(adultCount + "成人/份");
		else
			packageCountView.setVisibility(View.GONE);
	}

	/**
	 * 添加住宿条目
	 * 
	 * @param object
	 */
	private void addHotelView(LrDetailsObject object) {
		TravelPackageHotelItemView hotelItemView = new TravelPackageHotelItemView(context);
		String tcid = findTcId(object.getrId());
		// An empty or "0" tcId means the item has no detail to open, so the arrow and
		// more-pictures hint are hidden and no row click listener is set.
		if ("0".equals(tcid) || TextUtils.isEmpty(tcid)) {
			hotelItemView.hideArrow();
			hotelItemView.hideViewMorePic();
		}
		else
			hotelItemView.setOnClickListener(new PackageDetailTypeClickListener(TravelPackageDetailActivity.this, tcid, object));
		hotelItemView.setHotelData(object);
		// The icon listener is attached even when tcid is empty, so it receives the raw lookup
		// result.
		hotelItemView.iconView.setOnClickListener(new PackageDetailSelectClickListener(TravelPackageDetailActivity.this, tcid));
		hotelLayout.addView(hotelItemView, hotelIndex);
		// 酒店名字需要增加点击事件
		hotelIndex++;
		hasHotel = true;
	}

	/**
	 * 套餐中是否包含参数传入的信息
	 * 
	 * @param pe
	 *            String
	 * @return boolean
	 */
	private boolean containsPe(String pe) {
		// Linear search of the response's peList for an exact string match; a null peList yields
		// false, and pe must not be null because equals is called on it.
		boolean isContaining = false;
		if (null != packagesResBody.getPeList()) {
			for (int i = 0; i < packagesResBody.getPeList().size(); i++) {
				if (pe.equals(packagesResBody.getPeList().get(i))) {
					isContaining = true;
					break;
				}
			}
		}
		return isContaining;
	}

	private void readIntentData() {
		Intent intent = getIntent();
		lineObject = (TravelLineObject) intent.getSerializableExtra("TravelLineObject");
		packagesResBody = (GetLinePackagesResBody) intent.getSerializableExtra("GetLinePackagesResBody");

		// 选中的套餐
		packageObject = (LPackagesObject) intent.getSerializableExtra("LPackagesObject");
		firstPic = intent.getStringExtra("firstPic");
		orderCount = intent.getStringExtra("orderCount");
		cannotBook = intent.getBooleanExtra("cannotBook", false);
		// hsList is replaced only when a package was passed; otherwise it stays the empty list it
		// was created with, so findTcId returns "" for every item.
		if (null != packageObject)
			hsList = packagesResBody.getHsList(); // 游玩项目
	}

	/**
	 * 添加景点条目
	 * 
	 * @param object
	 *            LrDetailsObject
	 */
	private void addSceneryView(LrDetailsObject object) {
		TravelPackageSceneryItemView sceneryItemView = new TravelPackageSceneryItemView(context);

		/**
		 * 获取景点相关联的tcId
		 */
		String tcid = findTcId(object.getrId());
		// rType "4" turns the section label into a package introduction with its icon; the arrow
		// is hidden but neither the detail listener is set nor the more-pictures hint hidden.
		if ("4".equals(object.getrType())) {
			sceneryLabelView.setText("套餐介绍");
			Drawable drawable = this.getResources().getDrawable(R.drawable.icon_selltrip_taocan);
			// setCompoundDrawables draws with the drawable's current bounds, so they must be set
			// first or the icon is not shown at its size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			sceneryLabelView.setCompoundDrawables(drawable, null, null, null);
			sceneryItemView.hideArrow();
		}
		else if ("0".equals(tcid) || TextUtils.isEmpty(tcid)) {
			sceneryItemView.hideArrow();
			sceneryItemView.hideViewMorePic();
		}
		else
			sceneryItemView.setOnClickListener(new PackageDetailInfoClickListener(TravelPackageDetailActivity.this, tcid, object));

		sceneryItemView.setSceneryData(object);
		sceneryItemView.iconView.setOnClickListener(new PackageDetailImageClickListener(TravelPackageDetailActivity.this, object, tcid));
		sceneryLayout.addView(sceneryItemView, sceneryIndex);
		// 景点名字需要增加点击事件
		sceneryIndex++;
		hasScenery = true;
	}

	/***
	 * 获取景点图片
	 * 
	 * @param sceneryId
	 */
	void loadSceneryImages(String sceneryId) {
		// Ids that are empty or "0" send no request; a valid one shows a loading dialog and the
		// reply arrives in setData keyed by sceneryApiTable[8][0].
		if (!"0".equals(sceneryId) && !TextUtils.isEmpty(sceneryId)) {
			GetSceneryImageListReqBody sceneryImageListBody = new GetSceneryImageListReqBody();
			sceneryImageListBody.setSceneryId(sceneryId);
			sceneryImageListBody.setAppSysType("2");
			sceneryImageListBody.setImageType("2");
			// The type token supplies the generic response type getData needs to parse the reply.
			Type type = new SceneryImageListTypeToken(TravelPackageDetailActivity.this).getType();
			getData(AppConfig.sceneryApiTable[8], sceneryImageListBody, type, R.string.travel_loading_scenery_img, RequestMode.LOADING_DIALOG);
		}
	}

	private void loadPackageData() {
		// Order matters: addItemViews sets hasScenery and hasHotel, which updateItemVisibility
		// then reads.
		if (null != packageObject) {
			showPackageInfo();
			addItemViews();
			updateItemVisibility();
		}
	}

	/**
	 * 加载酒店图片
	 */
	final void loadHotelImages(String hotelId) {
		// Same guard as the scenery loader; the reply is matched in setData by
		// hotelApiTable[3][0].
		if (!"0".equals(hotelId) && !TextUtils.isEmpty(hotelId)) {
			GetHotelInfoReqBody hotelInfoReqBody = new GetHotelInfoReqBody();
			hotelInfoReqBody.setHotelId(hotelId);
			hotelInfoReqBody.setCs("2");
			Type type = new PackageDetailHotelInfoTypeToken(TravelPackageDetailActivity.this).getType();
			getData(AppConfig.hotelApiTable[3], hotelInfoReqBody, type, R.string.travel_loading_hotel_img, RequestMode.LOADING_DIALOG);
		}
	}

	/**
	 * 根据其他类型的ID查和tcID
	 */
	private String findTcId(String rId) {
		// Returns the tcId of the first hsList entry whose rId matches, or "" when there is no
		// match or no list; rId must not be null.
		if (null != hsList) {
			for (int i = 0; i < hsList.size(); i++) {
				HsListObject hlobj = hsList.get(i);
				if (rId.equals(hsList.get(i).getrId())) {
					return hlobj.getTcId();
				}
			}
			return "";
		}
		return "";
	}

	/**
	 * 逐项添加值，需要进行分类
	 */
	private void addItemViews() {

		// Items with rType "0" become hotel rows and every other rType, including "4", becomes a
		// scenery row.
		lrDetails = packageObject.getLrDetails();
		int lrDetailsSize = lrDetails.size();
		for (int i = 0; i < lrDetailsSize; i++) {
			LrDetailsObject object = lrDetails.get(i);
			// Fills only a missing picture and only when a fallback was passed, leaving items that
			// already have one untouched.
			if (TextUtils.isEmpty(object.getFirstpic()) && !TextUtils.isEmpty(firstPic))
				object.setFirstpic(firstPic);
			if ("0".equals(object.getrType())) {
				addHotelView(object);
			}
			else {
				addSceneryView(object);
			}
		}
	}

	private void showPackageInfo() {
		String tcPriceStr = packageObject.getTcPrice();
		String msPriceStr = packageObject.getMsPrice();
		// Packages listed in peList get the phone-exclusive icon and lose the tag; the
		// advance-booking step later only sets the tag's text, so it stays hidden.
		if (containsPe(packageObject.getpId())) {
			Drawable drawable = this.getResources().getDrawable(R.drawable.icon_zby_shoujizhuanxiang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			setNameView.setCompoundDrawables(drawable, null, null, null);
			tagView.setVisibility(View.GONE);
		}
		setNameView.setText(packageObject.getpName());
		setActionBarTitle(packageObject.getpName());
		setTitleView.setText(packageObject.getPlName());
		tcPriceView.setText("¥" + tcPriceStr);
		totalValueView.setText("¥" + msPriceStr);
		// 加入成人、儿童人数
		try {
			showPersonCountLabel(Integer.valueOf(packageObject.getcCount()), Integer.valueOf(packageObject.getaCount()));
			// 加入返回现金
			int dpPriceStr = Integer.valueOf(packageObject.getDpPrice());
			if (dpPriceStr <= 0)
				backLayout.setVisibility(View.GONE);
			else {
				backLayout.setVisibility(View.VISIBLE);
				backPriceView.setText("¥" + dpPriceStr);
			}
			// 加入现价优惠
			int tcPrice = Integer.valueOf(tcPriceStr);
			int msPrice = Integer.valueOf(msPriceStr);
			// Saving is market price minus package price, e.g. 1099 and 899 show "¥200"; zero or a
			// negative result hides both the saving label and value.
			int dValue = msPrice - tcPrice;
			if (dValue <= 0) {
				priceSavedLabelView.setVisibility(View.GONE);
				priceSavedView.setVisibility(View.GONE);
			}
			else {
				priceSavedLabelView.setVisibility(View.VISIBLE);
				priceSavedView.setVisibility(View.VISIBLE);
				priceSavedView.setText("¥" + dValue);
			}
			// 提前预订天数
			if (Integer.valueOf(packageObject.getAdvBookDay()) > 0)
				tagView.setText("提前" + packageObject.getAdvBookDay() + "天订");
			else
				tagView.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}

	/**
	 * Hides a whole section when no row of that kind was added.
	 */
	private void updateItemVisibility() {
		if (hasScenery)
			sceneryLayout.setVisibility(View.VISIBLE);
		else
			sceneryLayout.setVisibility(View.GONE);
		if (hasHotel)
			hotelLayout.setVisibility(View.VISIBLE);
		else
			hotelLayout.setVisibility(View.GONE);

	}

	/**
	 * 1.对套餐中的类型进行分类
	 */
	final void classifyItems() {
		// Entries with rType "0" go to the scenery lists and rType "1" to the hotel lists; entries
		// with an empty or "0" tcId are skipped, and the lists are appended to without being
		// cleared.
		for (int i = 0; i < hsList.size(); i++) {
			HsListObject  hsObject  = hsList.get(i);
			if ("0".equals(hsObject.getrType())) { // 分类
				if(TextUtils.isEmpty(hsObject.getTcId()) || "0".equals(hsObject.getTcId())){
					
				}else{
					tcIdsOfScenery.add(hsObject.getTcId());
					tcNamesOfScenery.add(hsObject.getTcName());
				}
			}
			else if ("1".equals(hsObject.getrType())) {
				if(TextUtils.isEmpty(hsObject.getTcId()) || "0".equals(hsObject.getTcId())){
					
				}else{
					tcIdsOfHotel.add(hsObject.getTcId());
					tcNamesOfHotel.add(hsObject.getTcName());
				}
			}
		}
		// 按已分类的数据设置类型标记
		packageTypeFlags = 0x00;
		if (tcIdsOfScenery.size() > 0) {
			packageTypeFlags = packageTypeFlags + 0x01;
		}
		if (tcIdsOfHotel.size() > 0) {
			packageTypeFlags = packageTypeFlags + 0x02;
		}

	}

	private void goToWriteOrder() {
		Intent intent = new Intent();
		intent.setClass(this, TravelWriteOrderActivity.class);

		Bundle bundle = new Bundle();

		// Passes the same keys readIntentData reads, plus orderCount, so the order page receives
		// the selected package and its response unchanged.
		bundle.putSerializable("TravelLineObject", lineObject);
		bundle.putSerializable("LPackagesObject", packageObject);
		bundle.putSerializable("GetLinePackagesResBody", packagesResBody);
		bundle.putString("orderCount", orderCount);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both RESULT_OK and 1245 continue to the write-order page, whatever the request code.
		switch (resultCode) {
		case RESULT_OK:
		case 1245:
			goToWriteOrder();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Logged-out users are sent to login with request code 101 and continue to the order page
		// from onActivityResult.
		if (view == bookButton) { // 登录完成立马跳转到下一个页面
			if (!AppConfig.loggedIn) {
				startLogin(101);
			}
			else
				goToWriteOrder();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.travel_package_detail_layout);
		// context must be set before loadPackageData, because the item views are built with it.
		context = this;
		readIntentData();
		initialize();
		loadPackageData();
		AppUtils.logEventType1(TravelPackageDetailActivity.this, 5083, null);
	}

	@Override
	public void setData(Object resultObj, String method) {
		super.setData(resultObj, method);
		// Dispatches on the API method name, so each reply is routed to the loader that sent it.
		if (AppConfig.hotelApiTable[3][0].equals(method)) {// 酒店基本信息查询
			ResponseTObject<GetHotelInfoResBody> res;
			if ((res = (ResponseTObject<GetHotelInfoResBody>) resultObj) != null) {
				// The hotel gallery receives both the photo URLs and the HotelImage list; an empty
				// or missing photo list shows a failure toast instead.
				ArrayList<HotelImage> tempImages = res.getResBodyTObject().getHotelPhotos();
				if (null != tempImages && tempImages.size() > 0) {
					ArrayList<String> images = new ArrayList<String>();
					for (int i = 0; i < tempImages.size(); i++)
						images.add(tempImages.get(i).getUrl());
					AppUtils.logEventType1(TravelPackageDetailActivity.this, 5075, null);
					Intent intent = new Intent(this, CommonImageShowActivity.class);
					intent.putExtra("image_uris", images);
					intent.putExtra("hotelImageList", tempImages);
					startActivity(intent);
				}
				else {
					showToast("酒店图片信息加载失败", false);
				}
			}

		}
		else if (AppConfig.sceneryApiTable[8][0].equals(method)) {// 景点图片信息查询
			ResponseTObject<GetSceneryImageListResBody> res;
			if ((res = (ResponseTObject<GetSceneryImageListResBody>) resultObj) != null) {
				// Scenery images sit in the nested response body, unlike the hotel reply, which is
				// read through getResBodyTObject.
				GetSceneryImageListResBody body = res.getResponse().getBody();
				ArrayList<ImageObject> tempImages = body.getSceneryImageList();
				if (null != tempImages && tempImages.size() > 0) {
					ArrayList<String> images = new ArrayList<String>();
					for (int i = 0; i < tempImages.size(); i++) {
						images.add(tempImages.get(i).getImageUrl());
					}
					if (null != images && images.size() > 0) {
						AppUtils.logEventType1(TravelPackageDetailActivity.this, 5077, null);
						Intent intent = new Intent(this, CommonImageShowActivity.class);
						intent.putExtra("image_uris", images);
						startActivity(intent);
					}
					else {
						showToast("景点图片信息加载失败", false);
					}
				}
				else {
					showToast("景点图片信息加载失败", false);
				}
			}
		}
	}

	@Override
	public void setErrData(Object resultObj, String method, String errMsg) {
		super.setErrData(resultObj, method, errMsg);
		// Request failures map to the same toasts as empty replies, one per image kind.
		if (AppConfig.hotelApiTable[3][0].equals(method)) {// 酒店基本信息查询错误
			showToast("酒店图片信息加载失败", false);
		}
		else if (AppConfig.sceneryApiTable[8][0].equals(method)) {// 景点图片信息查询错误
			showToast("景点图片信息加载失败", false);
		}
	}

}
