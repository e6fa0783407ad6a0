/*
 * Shows a scenery's detail screen without booking. It reads a Scenery from the intent, requests
 * its detail, and fills in name, address, brief, ticket price, weather, images and the nearby and
 * same-kind recommendations from the responses. The requests for weather, images and
 * recommendations are built from detailBody or scenery, so they can run only after those fields
 * are set. The favorite state lives in isFavorite: queryFavorite reads it from the server,
 * toggleFavorite sends an add or delete request, and the response handlers change it. detailLoaded
 * decides whether the options menu shows its more item, which offers favorite and share.
 */
package com.qualerel.train.scenery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.GetCityWeatherReqBody;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ReqBodyScenery.GetNewSceneryListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryImageListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryListByLonLatReqBody;
import com.qualerel.entity.ReqBodyScenery.NewGetSceneryDetailReqBody;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.Scenery.CoordInfoObj;
import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.scenery.SceneryDetailIntroduceActivity;
import com.qualerel.train.scenery.SceneryImageMainActivity;
import com.qualerel.train.scenery.view.WeatherPopup;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryDetailNoBuyActivity extends
		MyBaseActivity<Object, Object> implements OnClickListener {

	/**
	 * Request code for the login screen that toggleFavorite starts; onActivityResult matches it to
	 * read the favorite state again after login.
	 */
	public final static int FAVIROUR_FLAG = 113;
	ProgressBar loadingBar;
	ScrollView scrollView;
	ImageView sceneryImage;
	private LinearLayout weatherContainer;
	private ImageView weatherIcon;
	private TextView weatherText;
	private TextView sceneryName;
	private TextView addressView;
	private LinearLayout sceneryInfoContainer;
	private TextView sceneryInfoView;
	private LinearLayout ticketInfoContainer;
	private TextView ticketInfoView;
	private LinearLayout nearRecommend, nearContainer;
	private LinearLayout kindRecommend, kindContainer;
	private RelativeLayout rootLayout;
	private Scenery scenery;
	NewGetSceneryDetailResBody detailBody;
	FailureView failureView;
	ShareHelper shareHelper;
	boolean isFavorite;
	/**
	 * Created with a reference to this activity and handed to failureView in initialize.
	 */
	RetryCallback rebornListener = new NoBuyRebornListener(this);
	ArrayList<ImageObject> imageList;
	private WeatherPopup weatherPopup;
	GetCityWeatherResponseBody weatherBody;
	/**
	 * Set true in setDataMore and, for the favorite query only, in setErrDataMore;
	 * onPrepareOptionsMenu keeps the more item hidden until then.
	 */
	boolean detailLoaded = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any result other than cancel counts, but the query is sent only if the user is now
		// logged in; the favorite is only read again, not toggled.
		if (requestCode == FAVIROUR_FLAG && resultCode != RESULT_CANCELED) { // 用户登录后
			if (AppConfig.loggedIn) {
				queryFavorite();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sceneryImage:
			openImageList();
			break;
		case R.id.weatherContainer:
			showWeatherPopup(weatherBody);
			break;
		case R.id.address:
			openNavigation();
			break;
		case R.id.sceneryInfoContainer:
			openIntroduce();
			break;
		case R.id.ticketInfoContainer:
			// The container stays clickable, so each tap switches the ticket text between shown
			// and gone.
			ticketInfoView
					.setVisibility(ticketInfoView.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenery_detail_no_buy);
		shareHelper = new ShareHelper(this);
		setCanFlip(false);
		shareHelper.initShare();

		// This sets scenery, which every request below reads. It must run before setActionBarTitle
		// and requestDetail; with no scenery it has finished the screen, and nothing below runs.
		readIntent(getIntent());
		if (isFinishing()) {
			return;
		}
		setActionBarTitle(scenery.getSceneryName());

		initialize();

		requestDetail();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_scenery_detail, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the sharing that initShare started in onCreate.
		shareHelper.stopShare();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.scenery_detail_more:
			showMoreMenu();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem moreItem = menu.findItem(R.id.scenery_detail_more);
		// invalidateOptionsMenu in the response handlers makes this run again once detailLoaded
		// becomes true.
		if (detailLoaded) {
			moreItem.setVisible(true);
		} else {
			moreItem.setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Reads detailBody, so it can run only after a detail response has set it; an empty address,
	 * brief or ticket price hides its row instead of showing blank text.
	 */
	protected void populateDetailData() {
		sceneryName.setText(detailBody.getSceneryName());
		if (TextUtils.isEmpty(detailBody.getAddress())) {
			addressView.setVisibility(View.GONE);
		} else {
			addressView.setText(detailBody.getAddress());
		}

		String brief = detailBody.getBrief();
		if (!TextUtils.isEmpty(brief)) {
			sceneryInfoView.setText(brief);
		} else {
			sceneryInfoContainer.setVisibility(View.GONE);
		}
		String ticketInfo = detailBody.getTicketPrice();
		if (!TextUtils.isEmpty(ticketInfo)) {
			ticketInfoView.setText(ticketInfo);
		} else {
			ticketInfoContainer.setVisibility(View.GONE);
		}
	}

	public void populateWeather(GetCityWeatherResponseBody weatherBody) {
		// A null body leaves the weather row as it was, an empty or missing week list hides it,
		// and otherwise only the first entry's icon and temperature are shown.
		if (weatherBody != null) {
			ArrayList<Weather> weatherList = weatherBody.getWeekWeatherCityList();
			if (weatherList == null || weatherList.size() < 1) {
				weatherContainer.setVisibility(View.GONE);
			} else {
				weatherContainer.setVisibility(View.VISIBLE);
				imageLoader.displayImage(weatherList.get(0).getImgUrl(), activity,
						weatherIcon);
				weatherText.setText(weatherList.get(0).getTemp());
			}
		}
	}

	@Override
	public void setData(Object resBody, String apiName) {
		// The base class handles the response first; only the add call (table row 8) and the
		// delete call (row 9) change isFavorite here, matched on each row's first element.
		super.setData(resBody, apiName);
		if (AppConfig.noticeApiTable[8][0].equals(apiName)) {// 添加收藏
			isFavorite = true;
			showToast("收藏成功", false);
		} else if (AppConfig.noticeApiTable[9][0].equals(apiName)) {// 删除收藏
			isFavorite = false;
			showToast("已取消收藏 ", false);
		}
	}

	@Override
	public void setDataMore(Object resBody, String apiName) {
		super.setDataMore(resBody, apiName);
		// A success response to the favorite query (row 12) sets isFavorite false; detailLoaded
		// becomes true after any response that reaches here, not just the query.
		if (apiName.equals(AppConfig.noticeApiTable[12][0])) { // 查询收藏
			isFavorite = false;
		}
		detailLoaded = true;
		invalidateOptionsMenu();
	}

	@Override
	public void setErrData(Object resBody, String apiName, String errCode) {
		super.setErrData(resBody, apiName, errCode);
		// A failed add or delete leaves isFavorite unchanged and only shows a toast.
		if (AppConfig.noticeApiTable[8][0].equals(apiName)) {
			showToast("添加收藏失败 ", false);
		} else if (AppConfig.noticeApiTable[9][0].equals(apiName)) {
			showToast("取消收藏失败 ", false);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resBody, String apiName) {
		super.setErrDataMore(resBody, apiName);
		if (AppConfig.noticeApiTable[12][0].equals(apiName)) {
			// For the favorite query, error code "55" sets isFavorite false and any other code
			// sets it true; only this query makes detailLoaded true here.
			if ("55".equals(resBody.getRspCode())) {
				isFavorite = false;
			} else {
				isFavorite = true;
			}
			detailLoaded = true;
			invalidateOptionsMenu();
		}
	}

	private void initialize() {
		failureView = (FailureView) getView(R.id.failureView);
		failureView.setOnRebornListener(rebornListener);

		rootLayout = (RelativeLayout) getView(R.id.sceneryDetailRoot);
		scrollView = (ScrollView) getView(R.id.scrollView);
		scrollView.setVisibility(View.GONE);

		RelativeLayout.LayoutParams params;
		int width;

		sceneryImage = (ImageView) findViewById(R.id.sceneryImage);
		width = dm.widthPixels;
		// Keeps a 540:300 shape at full screen width; for example 1080 px wide gives 1080 * 300 /
		// 540 = 600 px high, and multiplying first keeps precision in the integer division.
		params = new RelativeLayout.LayoutParams(width, (width * 300) / 540);
		sceneryImage.setLayoutParams(params);
		sceneryImage.setOnClickListener(this);

		weatherContainer = (LinearLayout) findViewById(R.id.weatherContainer);
		weatherContainer.setOnClickListener(this);
		weatherIcon = (ImageView) findViewById(R.id.weatherIcon);
		weatherText = (TextView) findViewById(R.id.weather);

		sceneryName = (TextView) getView(R.id.sceneryName);
		sceneryInfoContainer = (LinearLayout) getView(R.id.sceneryInfoContainer);
		sceneryInfoContainer.setOnClickListener(this);
		ticketInfoContainer = (LinearLayout) getView(R.id.ticketInfoContainer);
		ticketInfoContainer.setOnClickListener(this);
		addressView = (TextView) findViewById(R.id.address);
		addressView.setOnClickListener(this);
		sceneryInfoView = (TextView) findViewById(R.id.sceneryInfo);
		ticketInfoView = (TextView) findViewById(R.id.ticketInfo);

		loadingBar = (ProgressBar) findViewById(R.id.loadingProgressBar);

		nearRecommend = (LinearLayout) findViewById(R.id.nearRecommend);
		nearContainer = (LinearLayout) findViewById(R.id.nearContainer);
		kindRecommend = (LinearLayout) findViewById(R.id.kindRecommend);
		kindContainer = (LinearLayout) findViewById(R.id.kindContainer);
	}

	private void readIntent(Intent intent) {
		scenery = (Scenery) intent.getSerializableExtra("sceneryObject");
		// An empty scenery id is treated the same as a missing extra.
		if (scenery == null || TextUtils.isEmpty(scenery.getSceneryId())) {
			finish();
		}
	}

	private void showWeatherPopup(GetCityWeatherResponseBody weatherBody) {
		// A new popup is built on every tap from the weather response held at that moment.
		weatherPopup = new WeatherPopup((MyBaseActivity<?, ?>) activity,
				weatherBody);
		weatherPopup
				.setOnDismissListener(new SceneryDetailPopupDismissListener(
						this));
		ToastUtil.dimPopupBackground(activity.findViewById(R.id.popupbg));
		weatherPopup
				.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	final void addNearScenery(ArrayList<Scenery> sceneryList) {
		nearRecommend.setVisibility(View.VISIBLE);
		// Shows at most five entries, so 8 results add rows for items 0 to 4; new rows are
		// appended to whatever the container already holds.
		int count = sceneryList.size() > 5 ? 5 : sceneryList.size();
		for (int i = 0; i < count; i++) {
			RecommendSceneryView view = new RecommendSceneryView(this, mContext);
			nearContainer.addView(view.bind(sceneryList.get(i), true));
		}
	}

	private void showMoreMenu() {
		String[] items;
		// Both menus keep favorite at index 0 and share at index 1, so only the first label
		// depends on isFavorite.
		if (isFavorite) {
			items = new String[] { "取消收藏", "分享" };
		} else {
			items = new String[] { "收藏", "分享" };
		}
		new AlertDialog.Builder(mContext).setTitle("更多")
				.setItems(items, new ShareDialogClickListener(this)).show();
	}

	final void addKindScenery(ArrayList<Scenery> sceneryList) {
		kindRecommend.setVisibility(View.VISIBLE);
		// Same five-entry cap as addNearScenery, but binds with false instead of true.
		int count = sceneryList.size() > 5 ? 5 : sceneryList.size();
		for (int i = 0; i < count; i++) {
			RecommendSceneryView view = new RecommendSceneryView(this, mContext);
			kindContainer.addView(view.bind(sceneryList.get(i), false));
		}
	}

	final void toggleFavorite() {
		// When the user is logged out nothing is sent: the login screen opens, and the later
		// onActivityResult only queries the state again, so the user must tap again to toggle.
		if (AppConfig.loggedIn) {
			PublicMembershipFavariteReqBody aquiredToggleBody = new PublicMembershipFavariteReqBody();
			aquiredToggleBody.setMemberId(AppConfig.userToken);
			aquiredToggleBody.setProductType("3");
			aquiredToggleBody.setSceneryId(scenery.getSceneryId());
			Type type = new GenericResponseTypeToken(this).getType();
			// isFavorite picks delete (row 9) or add (row 8); it changes only when setData
			// receives the matching success.
			if (isFavorite) {
				getData(AppConfig.noticeApiTable[9], aquiredToggleBody, type,
						R.string.delete_collect, RequestMode.TYPE_SECOND);
			} else {
				getData(AppConfig.noticeApiTable[8], aquiredToggleBody, type,
						R.string.add_collect, RequestMode.TYPE_SECOND);
			}
		} else {
			Intent intent = new Intent();
			intent.setClass(mContext, LoginActivity.class);
			intent.putExtra("fromMode", 99);
			startActivityForResult(intent, FAVIROUR_FLAG);
		}
	}

	final void queryFavorite() {
		if (AppConfig.loggedIn) {
			PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setProductType("3");
			reqBody.setSceneryId(scenery.getSceneryId());
			GenericResponseTypeToken type = new GenericResponseTypeToken(
					this);
			// Sent without a progress dialog; the handlers that check row 12 are setDataMore and
			// setErrDataMore.
			getDataNoDialog(AppConfig.noticeApiTable[12], reqBody,
					type.getType());
		}
	}

	final void requestDetail() {
		// Shows the spinner and hides any earlier failure view, so calling this again after a
		// failure puts the screen back into loading.
		loadingBar.setVisibility(View.VISIBLE);
		failureView.setVisibility(View.GONE);
		NewGetSceneryDetailReqBody requestBody = new NewGetSceneryDetailReqBody();
		requestBody.setSceneryId(scenery.getSceneryId());
		SceneryDetailTypeToken type = new SceneryDetailTypeToken(this);
		TCRequest(AppConfig.sceneryApiTable[7], requestBody,
				type.getType(), new SceneryDetailCallback(this));
	}

	final void requestWeather() {
		GetCityWeatherReqBody requestBody = new GetCityWeatherReqBody();
		// Needs detailBody, because the weather is looked up by the detail's city name.
		requestBody.setCityName(detailBody.getCityName());
		WeatherTypeToken type = new WeatherTypeToken(this);
		TCRequest(AppConfig.sceneryApiTable[40], requestBody,
				type.getType(), new WeatherCallback(this));
	}

	private void openImageList() {
		// Opens the gallery only when there are at least two images; with none or one a tap does
		// nothing.
		if (imageList != null && imageList.size() > 1) {
			Intent i = new Intent(mContext, SceneryImageMainActivity.class);
			i.putExtra("image_list", imageList);
			i.putExtra("sceneryId", scenery.getSceneryId());
			activity.startActivity(i);
		}
	}

	private void openIntroduce() {
		// Does nothing until the detail response has set detailBody.
		if (detailBody != null) {
			Intent intent = new Intent(this, SceneryDetailIntroduceActivity.class);
			intent.putExtra("sceneryDetailResBody", detailBody);
			startActivity(intent);
		}
	}

	private void openNavigation() {
		Intent i = new Intent(SceneryDetailNoBuyActivity.this, NavigationMapActivity.class);
		Bundle bundle = new Bundle();
		LocationInfo location = new LocationInfo();
		// The detail's latitude and longitude go into fromCity and toCity, and each coord entry of
		// type "1" overwrites province and district, so the last such entry wins.
		location.setFromCity(detailBody.getLatitude());
		location.setToCity(detailBody.getLongitude());
		ArrayList<CoordInfoObj> coordInfoList = detailBody.getCoordInfoList();
		if (null != coordInfoList) {
			int size = coordInfoList.size();
			for (int j = 0; j < size; j++) {
				CoordInfoObj coordInfo = coordInfoList.get(j);
				if (coordInfo.getCoordType().equals("1")) {
					location.setProvince(coordInfo.getLatitude());
					location.setDistrict(coordInfo.getLongitude());
					i.putExtra("showStreet", true);
					i.putExtra("errMsg", "抱歉，该景区暂无街景图片");
				}
			}
		}
		location.setAddress(detailBody.getSceneryName());
		location.setDate(detailBody.getCityName());
		bundle.putSerializable("DriveDataBundle", location);
		i.putExtras(bundle);
		// The street-view flag and message are set on every call, whether or not a type "1" entry
		// was found.
		i.putExtra("showStreet", true);
		i.putExtra("errMsg", "抱歉，该景区暂无街景图片");
		startActivity(i);
	}

	/**
	 * Title from the detail, since an entry may pass the scenery with an empty name.
	 */
	final void bindHeader() {
		setActionBarTitle(detailBody.getSceneryName());
	}

	final void bindRecommend() {
		// Both lists are built from detailBody fields, so this must come after the detail
		// response.
		requestNearby();
		requestKindList();
	}

	final void bindImages() {
		GetSceneryImageListReqBody requestBody = new GetSceneryImageListReqBody();
		requestBody.setSceneryId(scenery.getSceneryId());
		requestBody.setAppSysType("2");
		requestBody.setImageType("1");
		ImageListTypeToken type = new ImageListTypeToken(this);
		TCRequest(AppConfig.sceneryApiTable[8], requestBody,
				type.getType(), new ImageListCallback(this));
	}

	final void requestNearby() {
		NewSceneryListTypeToken type = new NewSceneryListTypeToken(this);
		GetSceneryListByLonLatReqBody reqBody = new GetSceneryListByLonLatReqBody();
		reqBody.setSortType("3");
		reqBody.setLat(detailBody.getLatitude());
		reqBody.setLon(detailBody.getLongitude());
		TCRequest(AppConfig.sceneryApiTable[6], reqBody, type.getType(),
				new NewSceneryListCallback(this));
	}

	final void requestKindList() {
		NewSceneryListTypeToken type = new NewSceneryListTypeToken(this);
		GetNewSceneryListReqBody reqBody = new GetNewSceneryListReqBody();
		// Same-kind scenery is looked up by the detail's city id and theme id.
		reqBody.setCityId(detailBody.getCityId());
		reqBody.setThemeId(detailBody.getThemeID());
		TCRequest(AppConfig.sceneryApiTable[4], reqBody, type.getType(),
				new NewSceneryListLoadCallback(this));
	}
}
