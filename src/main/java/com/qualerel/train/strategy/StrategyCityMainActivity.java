/*
 * Shows the travel-guide home page for one destination, which is read from the launching intent.
 * onCreate reads the intent, builds the views and sends the city-detail request. When the response
 * reaches setDataMore, the banner, category and note lists are replaced from it, the weather
 * request goes out and loadView fills a photo banner, a two-column category grid and up to three
 * travel-note cards. Favorite state goes through StrategyFavoriteUtils; its replies come back
 * through setDataMore and setErrDataMore, which update isFavorite and the menu icon. Taps on the
 * title, weather, gallery, notes and retry buttons are all routed through onClick.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.GetCityWeatherReqBody;
import com.qualerel.entity.ReqBodyStrategy.GetCityDetailReqBody;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResBodyStrategy.GetCityDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.CityAttrListObject;
import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.entity.strategy.CityRaiderListObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.myWidget.NoScrollGridView;
import com.qualerel.train.myWidget.ObservedScrollView;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;
import com.qualerel.train.scenery.view.WeatherPopup;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.vacation.VacationDetailImageActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 旅游攻略主页面类
 *
 */
public class StrategyCityMainActivity extends MyBaseActivity implements View.OnClickListener {
	private RelativeLayout rootLayout;
	private ObservedScrollView scrollView;
	/**
	 * Scroll offset saved in onStop; onResume compares it with scrollThreshold to decide whether
	 * to return to the top.
	 */
	private float scrollY;

	private RelativeLayout headLayout;
	private LinearLayout weatherLayout;
	private TextView weatherText;
	private ImageView weatherImage;
	private TextView huandengTujiText;

	/**
	 * Columns used by the category grid and by the small note cards; getViewWidth divides the
	 * screen width by this value.
	 */
	private final int spanCount = 2;// 每行的网格的数量
	/**
	 * Grid gap in pixels, set in initGridView from the screen width; getViewWidth's grid case
	 * subtracts it once per inner gap.
	 */
	private int spaceSize;// 网格的间距
	float bigTextSize;// 大图字体大小
	float smallTextSize;// 小图字体大小
	private NoScrollGridView gridView;
	private CityAttrAdapter adapter;

	private LinearLayout travelNotesLayout;
	private TextView notesTitleText;
	private TextView notesMoreText;

	private TextView bigNoteTitle;
	private TextView leftNoteTitle;
	private TextView rightNoteTitle;
	private ImageView bigNoteImage;
	private ImageView leftNoteImage;
	private ImageView rightNoteImage;
	private RelativeLayout bigNoteLayout;
	private RelativeLayout leftNoteLayout;
	private RelativeLayout rightNoteLayout;
	private TextView bigRaiderTime;
	private TextView leftRaiderTime;
	private TextView rightRaiderTime;
	private float titleTextSize;
	private float subTextSize;// 游记时间字体大小

	private RelativeLayout loadingLayout;

	/**
	 * Read from the same dimension as the card margin in onCreate; a saved scroll below this
	 * counts as still at the top.
	 */
	private int scrollThreshold;// 返回页面时回到顶部的滑动阈值

	/**
	 * Mirrors the server's favorite state; set only by the favorite reply branches of setDataMore
	 * and setErrDataMore and passed to submitFavorite.
	 */
	private boolean isFavorite;
	/**
	 * Cached in onPrepareOptionsMenu so later favorite replies can redraw its icon.
	 */
	private MenuItem collectMenuItem;
	private boolean isFromTcId;// 是否是从同程id进入的
	String tcId;// 同程id
	/**
	 * These defaults are replaced by readIntentExtras, which stores null for any extra the intent
	 * lacks, and again by the detail response.
	 */
	String desCityId = "3205";// 攻略城市id
	String desCityName = "苏州";// 攻略名称
	String desCityType = "3"; // 攻略类型，默认为3

	/**
	 * The three lists start empty and are swapped for the lists in the detail response before
	 * loadView reads them.
	 */
	private List<CityHuanDengListObject> huanDengList = new ArrayList<CityHuanDengListObject>();
	List<CityAttrListObject> attrList = new ArrayList<CityAttrListObject>();;
	private List<CityRaiderListObject> raiderList = new ArrayList<CityRaiderListObject>();;

	/**
	 * Gallery URLs, copied from huanDengList on the first jumpTuJi call and reused on later calls.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Set when the detail request fails, so that the next successful load also re-queries the
	 * favorite state.
	 */
	private boolean loadFailed = false;
	private boolean menuVisible = true;
	private LoadStateHelper loadStateHelper;
	private WeatherPopup weatherPopup;
	GetCityWeatherResponseBody weatherBody;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
			Locale.CHINA);
	private boolean hasScenery;// 是否有本地精华景点
	private GetCityDetailResBody cityDetail;
	private HuanDengPControlLayout bannerLayout;
	private int gridItemWidth = 0;
	private int gridItemHeight = 0;
	LinearLayout popupBgLayout;

	private int fullWidth = 0;
	/**
	 * With 5 or more banner photos the gallery link is shown; with 4 or fewer it stays hidden.
	 */
	private int previewCount = 4;// 环顾图片超过该数量时显示图集入口

	// 攻略分类图标
	int[] attrIcons = { R.drawable.icon_strategy_city_quickly_know,
			R.drawable.icon_strategy_city_must_know,
			R.drawable.icon_strategy_city_best_experience,
			R.drawable.icon_strategy_city_amusement,
			R.drawable.icon_strategy_city_shopping,
			R.drawable.icon_strategy_city_food,
			R.drawable.icon_strategy_city_traffic,
			R.drawable.icon_strategy_city_line,
			R.drawable.icon_strategy_city_scenery,
			R.drawable.icon_strategy_city_hotel };

	/**
	 * Order matters: extras must be read before the title is set and before the detail request is
	 * built, and the views must exist before any response arrives. The favorite is queried here
	 * only when the page is opened by destination id; tcId entries are queried in loadView once
	 * the response supplies desCityId. The first event is logged only when desCityType is empty
	 * and differs from BLOG_TYPE_DEFAULT; every other case logs the second.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_activity_city_main);
		setCanFlip(false);
		bannerLayout = new HuanDengPControlLayout(this, 6138, "chakandatu");
		readIntentExtras();
		setupActionBarTitle();
		initview();
		getCityDetail();
		if (!isFromTcId) {
			StrategyFavoriteUtils
					.queryFavorite(this, desCityId, desCityType);
		}
		scrollThreshold = (int) getResources()
				.getDimension(R.dimen.strategy_model_space);
		if (TextUtils.isEmpty(desCityType)
				&& !StrategyFavoriteUtils.BLOG_TYPE_DEFAULT.equals(desCityType))
			AppUtils.logEventType3(this, 6128, null);
		else
			AppUtils.logEventType3(this, 6129, null);
	}

	/**
	 * 获取目的地
	 */
	private void readIntentExtras() {
		// The tcId extra is read only when the isfromTcId flag is set, so tcId stays null
		// otherwise and goes into the request as null.
		isFromTcId = getIntent().getBooleanExtra("isfromTcId", false);
		if (isFromTcId) {
			tcId = getIntent().getStringExtra("tcId");
		}
		desCityId = getIntent().getStringExtra("desCityId");
		desCityName = getIntent().getStringExtra("desCityName");
		desCityType = getIntent().getStringExtra("desCityType");
	}

	/**
	 * 设置ActionBar头部文字
	 */
	private void setupActionBarTitle() {
		// A missing name gives the bare title "攻略"; otherwise the name is prefixed, for example
		// "苏州" becomes "苏州攻略".
		setActionBarTitle(desCityName == null ? "攻略" : desCityName + "攻略");
		TextView title = getActionBarTitle();
		getActionbarTitleIcon().setVisibility(View.VISIBLE);
		title.setCompoundDrawablePadding(getResources().getDimensionPixelSize(
				R.dimen.c_padding_small));
		// The title works as a button; onClick matches it and opens city selection.
		title.setOnClickListener(this);
	}

	/**
	 * 添加环顾界面的view
	 */
	private void addBannerView() {
		// Called from loadView only when the banner list is non-empty, so the banner view is added
		// only after data exists.
		bannerLayout.setHuanDenglistData(huanDengList);
		headLayout.addView(bannerLayout);
	}

	/**
	 * Binds every view, hides weather and gallery entries until data arrives, scales the note
	 * header text to the screen and leaves the loading layer visible until a detail response or
	 * error hides it.
	 */
	public void initview() {
		rootLayout = (RelativeLayout) findViewById(R.id.ll_strategy_city_main);
		scrollView = (ObservedScrollView) findViewById(R.id.obsv_strategy_city_main);
		headLayout = (RelativeLayout) findViewById(R.id.rl_strategy_city_main_head);

		weatherLayout = (LinearLayout) findViewById(R.id.ll_weatherContent);
		weatherText = (TextView) findViewById(R.id.tv_weather);
		weatherImage = (ImageView) findViewById(R.id.tv_weatherImage);
		weatherImage.setScaleType(ScaleType.CENTER_INSIDE);
		weatherLayout.setOnClickListener(this);

		huandengTujiText = (TextView) findViewById(R.id.tv_huandeng_tuji);
		huandengTujiText.setOnClickListener(this);
		// Weather stays hidden until showWeather gets a non-empty forecast; the gallery link stays
		// hidden until loadView counts enough banner photos.
		weatherLayout.setVisibility(View.GONE);
		huandengTujiText.setVisibility(View.GONE);

		gridView = (NoScrollGridView) findViewById(R.id.gv_strategy_city_main_middle);
		initGridView();

		travelNotesLayout = (LinearLayout) findViewById(R.id.ll_travel_notes);
		notesTitleText = (TextView) findViewById(R.id.tv_strategy_city_travel_notes);
		notesMoreText = (TextView) findViewById(R.id.tv_strategy_city_travel_notes_more);
		notesTitleText
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StrategyFavoriteUtils.scaleForScreen(this,
						16.0));
		notesMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) StrategyFavoriteUtils.scaleForScreen(
				this, 14.0));
		bigNoteLayout = (RelativeLayout) findViewById(R.id.rl_strategy_city_travel_notes_big);
		bigNoteTitle = (TextView) findViewById(R.id.tv_strategy_city_travel_notes_big_title);
		bigNoteImage = (ImageView) findViewById(R.id.img_strategy_city_travel_notes_big);
		bigRaiderTime = (TextView) findViewById(R.id.tv_raider_big_time);
		notesMoreText.setOnClickListener(this);
		bigNoteLayout.setOnClickListener(this);

		leftNoteLayout = (RelativeLayout) findViewById(R.id.rl_travel_notes_small_left);
		leftNoteTitle = (TextView) findViewById(R.id.tv_travel_notes_left_title);
		leftNoteImage = (ImageView) findViewById(R.id.img_travel_notes_small_left);
		leftRaiderTime = (TextView) findViewById(R.id.tv_raider_left_time);
		leftNoteLayout.setOnClickListener(this);

		rightNoteLayout = (RelativeLayout) findViewById(R.id.rl_travel_notes_small_right);
		rightNoteTitle = (TextView) findViewById(R.id.tv_travel_notes_right_title);
		rightNoteImage = (ImageView) findViewById(R.id.img_travel_notes_small_right);
		rightRaiderTime = (TextView) findViewById(R.id.tv_raider_right_time);
		rightNoteLayout.setOnClickListener(this);

		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		loadingLayout.setVisibility(View.VISIBLE);
		popupBgLayout = (LinearLayout) findViewById(R.id.strategy_popupbg);
	}

	/**
	 * 初始化网格控件参数
	 */
	private void initGridView() {
		// Screens 480 pixels wide or narrower get the small gap and a larger small-text size (13
		// against 10); wider screens get the big gap.
		bigTextSize = (float) StrategyFavoriteUtils.scaleForScreen(this, 15.0);
		if (dm.widthPixels <= 480) {
			spaceSize = (int) getResources().getDimension(R.dimen.strategy_model_small_space);
			smallTextSize = (float) StrategyFavoriteUtils.scaleForScreen(this, 13.0);
		} else {
			spaceSize = (int) getResources().getDimension(R.dimen.strategy_model_space_big);
			smallTextSize = (float) StrategyFavoriteUtils.scaleForScreen(this, 10.0);
		}

		gridView.setHorizontalSpacing(spaceSize);
		gridView.setVerticalSpacing(spaceSize);
		// Each cell is half the usable width and 40 percent as tall; a 510-pixel cell is 204
		// pixels high. The adapter gets both sizes when it is created.
		gridItemWidth = getViewWidth(gridView, 2);
		gridItemHeight = (int) (gridItemWidth * 0.4f);
		adapter = new CityAttrAdapter(this, gridItemWidth, gridItemHeight);
		gridView.setAdapter(adapter);
	}

	/**
	 * 进入城市选择页面
	 */
	private void openCitySelect() {
		// Any type other than "3", null included, opens the selection page on its outland tab.
		Intent intent = new Intent(this, StrategyCitySelectActivity.class);
		if (!"3".equals(desCityType))
			intent.putExtra("isOutlandTabSelected", true);
		startActivity(intent);
	}

	/**
	 * 网络请求天气
	 */
	private void loadWeather() {
		// Without a city name no weather request is sent, so weatherBody stays null and the
		// weather tap does nothing.
		if (this.desCityName == null)
			return;
		GetCityWeatherReqBody weatherReqBody = new GetCityWeatherReqBody();
		weatherReqBody.setCityName(this.desCityName);
		Type type = new CityWeatherTypeToken(this).getType();
		TCRequest(AppConfig.sceneryApiTable[40], weatherReqBody, type,
				new CityWeatherCallback(this));
	}

	/**
	 * 展示游记
	 */
	public void display_travel_note() {
		// Called from loadView only when raiderList is non-empty, which is why index 0 is read
		// without a size check; indices 1 and 2 are checked. The big card takes the full content
		// width at a 2:1 ratio. Both small cards share one layout of column width at 4:3, so a
		// 510-pixel card is 382 pixels tall after integer division.
		titleTextSize = (float) StrategyFavoriteUtils.scaleForScreen(this, 14.0);
		subTextSize = (float) StrategyFavoriteUtils.scaleForScreen(this, 11.0);
		bigNoteTitle
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleTextSize);
		leftNoteTitle
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleTextSize);
		rightNoteTitle
				.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleTextSize);
		bigRaiderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTextSize);
		leftRaiderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTextSize);
		rightRaiderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTextSize);

		if (raiderList.get(0) != null) {
			int bigWidth = getViewWidth(bigNoteLayout, 0);
			int bigHeight = bigWidth / 2;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					bigWidth, bigHeight);
			bigNoteImage.setLayoutParams(lp);

			bigNoteTitle.setText(raiderList.get(0).getRaiderTitle().trim());
			// A missing or empty time hides its label instead of showing blank text; left and
			// right cards do the same.
			if (raiderList.get(0).getRaiderTime() == null
					|| TextUtils.isEmpty(raiderList.get(0).getRaiderTime())) {
				bigRaiderTime.setVisibility(View.GONE);
			} else {
				bigRaiderTime.setText(raiderList.get(0).getRaiderTime());
			}
			imageLoader.displayImage(raiderList.get(0).getRaiderPic(),
					StrategyCityMainActivity.this, bigNoteImage);

		}

		int smallWidth = getViewWidth(leftNoteLayout, 1);
		int smallHeight = smallWidth * 3 / 4;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				smallWidth, smallHeight);
		leftNoteImage.setLayoutParams(lp);
		rightNoteImage.setLayoutParams(lp);

		if (raiderList.size() > 1 && raiderList.get(1) != null) {
			leftNoteTitle.setText(raiderList.get(1).getRaiderTitle().trim());
			if (raiderList.get(1).getRaiderTime() == null
					|| TextUtils.isEmpty(raiderList.get(1).getRaiderTime()))
				leftRaiderTime.setVisibility(View.GONE);
			else
				leftRaiderTime.setText(raiderList.get(1).getRaiderTime());
			imageLoaderForList.displayImage(raiderList.get(1).getRaiderPic(),
					StrategyCityMainActivity.this, leftNoteImage);
		}
		if (raiderList.size() > 2 && raiderList.get(2) != null) {
			rightNoteTitle.setText(raiderList.get(2).getRaiderTitle().trim());
			if (raiderList.get(2).getRaiderTime() == null
					|| TextUtils.isEmpty(raiderList.get(2).getRaiderTime())) {
				rightRaiderTime.setVisibility(View.GONE);
			} else {
				rightRaiderTime.setText(raiderList.get(2).getRaiderTime());
			}
			imageLoaderForList.displayImage(raiderList.get(2).getRaiderPic(),
					StrategyCityMainActivity.this, rightNoteImage);
		}
	}

	/**
	 * 查询城市相关攻略信息
	 */
	public void getCityDetail() {
		// The reply comes back through setDataMore or setErrDataMore, tagged with the first entry
		// of travelGuideApiTable[0]. Retrying from onClick calls this again with the same fields.
		GetCityDetailReqBody reqBody = new GetCityDetailReqBody();
		reqBody.setDesItemKind(desCityType);
		reqBody.setTcId(tcId);
		reqBody.setDesItemId(desCityId);
		Type type = new CityDetailTypeToken(this).getType();
		getDataNoDialog(AppConfig.travelGuideApiTable[0], reqBody, type);
	}

	/**
	 * 获取View宽度
	 * 
	 * @param view
	 *            控件
	 * @param type
	 *            0->大图游记 1->小图游记 2->grid
	 */
	protected int getViewWidth(View view, int type) {
		// The view argument is read only for the grid case. Worked with a 1080-pixel screen and a
		// 20-pixel card margin: type 0 gives 1080 - 40 = 1040 and also stores it in fullWidth;
		// type 1 gives (1080 - 60) / 2 = 510; type 2 subtracts the grid's left and right padding
		// plus one spaceSize gap and then halves. Any other type returns 0.
		int volleyWidth = 0;
		if (type == 0) {
			volleyWidth = dm.widthPixels
					- (int) getResources().getDimension(
							R.dimen.strategy_model_space)
					* spanCount;
			fullWidth = volleyWidth;
		}
		if (type == 1) {
			volleyWidth = (dm.widthPixels - (int) getResources()
					.getDimension(R.dimen.strategy_model_space) * (spanCount + 1));
			volleyWidth /= spanCount;
		}
		if (type == 2) {
			volleyWidth = (dm.widthPixels - (view.getPaddingLeft()
					+ view.getPaddingRight() + spaceSize * (spanCount - 1)));
			volleyWidth /= spanCount;
		}
		return volleyWidth;
	}

	/**
	 * 处理界面显示
	 */
	public void loadView() {
		// Covers the cases onCreate skipped or that failed first: entry by tcId, or a load that
		// errored before succeeding. In both, desCityId now comes from the response.
		if ((loadFailed || isFromTcId) && desCityId != null) {
			StrategyFavoriteUtils
					.queryFavorite(this, desCityId, desCityType);
		}
		if (huanDengList.size() > 0) {
			addBannerView();
			if (huanDengList.size() > previewCount)
				huandengTujiText.setVisibility(View.VISIBLE);
			else
				huandengTujiText.setVisibility(View.GONE);
		}
		// An odd category count is trimmed to even so the two-column grid has full rows before the
		// extra entries are added. For example, 7 becomes 6, the scenery entry makes 7 and the
		// type "3" hotel entry makes 8.
		if (attrList.size() > 0) {
			if (attrList.size() % 2 == 1) {
				attrList.remove(attrList.size() - 1);
			}
			if (hasScenery) {
				CityAttrListObject hasSceneryAttr = new CityAttrListObject();
				hasSceneryAttr.setAttrTitle("景点");
				hasSceneryAttr.setAttrCTitle("本地精华景点");
				attrList.add(hasSceneryAttr);
			}
			if (desCityType.equals("3")) {
				CityAttrListObject hasHotelAttr = new CityAttrListObject();
				hasHotelAttr.setAttrTitle("酒店");
				hasHotelAttr.setAttrCTitle("夜宿可以这样选择");
				attrList.add(hasHotelAttr);
			}
			adapter.notifyDataSetChanged();
			gridView.setVisibility(View.VISIBLE);
		}

		if (raiderList.size() > 0) {
			travelNotesLayout.setVisibility(View.VISIBLE);
			display_travel_note();
		}
		// After the sections are filled the page returns to the top.
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * 显示天气
	 * @param weatherBody
	 */
	public void showWeather(GetCityWeatherResponseBody weatherBody) {
		if (weatherBody == null)
			return;
		// Only the first forecast entry is shown. Its temperature is split on "~" and the part
		// before it kept, so "20~28" shows "20"; a value without "~" is shown whole.
		ArrayList<Weather> weatherArrayList = weatherBody.getWeekWeatherCityList();
		if (weatherArrayList.size() == 0) {
			weatherLayout.setVisibility(View.GONE);
		} else {
			weatherLayout.setVisibility(View.VISIBLE);
			FadeUtil.fadeIn(weatherLayout);
			imageLoaderForList.displayImage(weatherArrayList.get(0).getImgUrl(), activity, weatherImage);
			String[] tempArray = weatherArrayList.get(0).getTemp().split("~");
			weatherText.setText(tempArray[0].trim());
		}
	}

	/**
	 * 加载天气浮层
	 * 
	 * @param weatherBody
	 */
	private void showWeatherPopup(GetCityWeatherResponseBody weatherBody) {
		// Dims the background layout before showing the popup at the bottom center of the root;
		// the dismiss handling belongs to CityMainDismissListener.
		weatherPopup = new WeatherPopup((MyBaseActivity) activity, weatherBody);
		weatherPopup.setOnDismissListener(new CityMainDismissListener(this));
		ToastUtil.dimBackground(popupBgLayout);
		weatherPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 111 is the request code passed by startLoginActivity.
		case 111:
			// 登录页返回后重新查询收藏状态
			StrategyFavoriteUtils.queryFavorite(this, desCityId, desCityType);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The checks compare view identity in order; the error-state buttons are checked last.
		super.onClick(v);
		// 更多游记
		if (v == notesMoreText) {
			AppUtils.logEventType3(this, 6138, "gengduoyouji");
			Intent intent = new Intent().setClass(this,
					StrategyBlogListActivity.class);
			intent.putExtra("desitemId", desCityId);
			intent.putExtra("desitemName", desCityName);
			intent.putExtra("desitemType", desCityType);
			startActivity(intent);
		} else if (v == bigNoteLayout) {
			jumpRaiderDetail(0);
		} else if (v == leftNoteLayout) {
			jumpRaiderDetail(1);
		} else if (v == rightNoteLayout) {
			jumpRaiderDetail(2);
		} else if (v == getActionBarTitle()) {
			openCitySelect();
		} else if (v == weatherLayout) {
			AppUtils.logEventType3(this, 6138, "tianqi");
			// weatherBody is null until a weather reply sets it, so early taps only log the event.
			if (weatherBody != null) {
				showWeatherPopup(weatherBody);
			}
		} else if (v == huandengTujiText) {
			AppUtils.logEventType3(this, 6138, "tuji");
			jumpTuJi();
		} else if (v == loadStateHelper.retryButton || v == loadStateHelper.refreshNetButton) {
			// Shows the loading layer and hides the error state before asking for the city detail
			// again.
			loadingLayout.setVisibility(View.VISIBLE);
			loadStateHelper.hideStates();
			getCityDetail();
		}
	}

	/**
	 * 跳转到游记详情
	 * 
	 * @param index
	 */
	public void jumpRaiderDetail(int index) {
		// The tap is logged before the bounds check, so it counts even when the card has no note.
		// The note URL is the prefix, the note id and the suffix joined together.
		AppUtils.logEventType3(this, 6138, "dianjituijian");
		if (index >= raiderList.size() || raiderList.get(index) == null)
			return;
		String raiderId = raiderList.get(index).getRaiderId();
		String travelNotesUrl = StrategyFavoriteUtils.BLOG_URL_PREFIX
				+ raiderId + StrategyFavoriteUtils.BLOG_URL_SUFFIX;
		Intent intent = new Intent(this, WebViewActivity.class);
		Bundle traval_notes = new Bundle();
		traval_notes.putString("title", raiderList.get(index).getRaiderTitle());
		traval_notes.putString("notesId", raiderId);
		traval_notes.putString("url", travelNotesUrl);
		intent.putExtras(traval_notes);
		intent.putExtra("isFromStrategyTravelNotes", true);
		startActivity(intent);
	}

	/**
	 * 跳转到h5
	 * 
	 * @param position
	 */
	public void jumpToH5(int position) {
		Intent intent = new Intent(this, StrategyAttrsScrollActivity.class);
		Bundle bundle = new Bundle();
		// The whole detail response goes with the tapped position; cityDetail is null until the
		// detail request succeeds.
		bundle.putSerializable("detailObj", cityDetail);
		bundle.putInt("pos", position);
		bundle.putString("name", desCityName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 跳转到图集
	 */
	public void jumpTuJi() {
		Intent imageIntent = new Intent();
		imageIntent.setClass(mContext, VacationDetailImageActivity.class);
		imageIntent.putExtra("title", desCityName + "攻略图片");
		// The list is filled only while empty, so the first open fixes the URLs from the banner
		// list as it was at that time.
		if (imageUrls.size() == 0) {
			for (int i = 0; i < huanDengList.size(); i++) {
				imageUrls.add(huanDengList.get(i).getAdverPicUrl());
			}
		}
		imageIntent.putExtra("imageShowArrayList", imageUrls);
		startActivity(imageIntent);
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_guide_detail, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The favorite icon and the item's visibility are redrawn each time the menu is prepared.
		collectMenuItem = menu.findItem(R.id.menu_shoucang);
		StrategyFavoriteUtils.updateFavoriteIcon(this, collectMenuItem,
				isFavorite, true);
		StrategyFavoriteUtils.setMenuItemVisible(collectMenuItem, menuVisible);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_shoucang:
			AppUtils.logEventType3(this, 6138, "shoucanggonglve");
			// A logged-out user is sent to login, whose result under code 111 re-queries the
			// favorite. When offline, the user sees a toast and no request is sent. Otherwise the
			// current isFavorite goes with the request.
			if (!AppConfig.loggedIn) {
				startLoginActivity();
			} else if (NetworkHelper.isOffline()) {
				showToast("网络异常，请稍后再试", false);
				return super.onOptionsItemSelected(item);
			} else {
				StrategyFavoriteUtils
						.submitFavorite(this, desCityId, desCityType,
								StrategyFavoriteUtils.STATE_SELECTED,
								desCityName, isFavorite);
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 进入登录页
	 */
	protected void startLoginActivity() {
		Intent loginIntent = new Intent(this, LoginActivity.class);
		// The request code 111 must match the case in onActivityResult.
		loginIntent.putExtra("fromMode", 103);
		startActivityForResult(loginIntent, 111);
	}

	@Override
	protected void onResume() {
		// scrollY is 0 until the first onStop, so the first resume also scrolls to the top.
		if ((int) scrollY < scrollThreshold) {
			scrollView.smoothScrollTo(0, 0);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		scrollY = scrollView.getScrollY();
		super.onStop();
	}

	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		// The loading layer is hidden for every tag, favorite replies included, before the tag is
		// matched.
		loadingLayout.setVisibility(View.GONE);
		if (tag.equals(AppConfig.travelGuideApiTable[0][0])) {
			if (result != null) {
				ResponseTObject responseObj = (ResponseTObject) result;
				if (responseObj != null) {
					cityDetail = (GetCityDetailResBody) responseObj
							.getResBodyTObject();
					if (cityDetail != null) {
						huanDengList = cityDetail.getHuandengList();
						attrList = cityDetail.getAttrsList();
						raiderList = cityDetail.getRaiderList();
						desCityId = cityDetail.getDesItemId();
						desCityType = cityDetail.getDesItemKind();
						tcId = cityDetail.getTcId();
						// Only a trimmed value of "1" enables the extra scenery grid entry.
						hasScenery = "1".equals(cityDetail.getIfHasScenery()
								.trim());
						// Weather is requested after the fields above are replaced, but it uses
						// desCityName, which the response does not change.
						loadWeather();
						loadView();
					}
				}
			}
		} else if (AppConfig.noticeApiTable[12][0].equals(tag)) {
			// Each favorite reply tag sets isFavorite to a fixed value and redraws the cached menu
			// item; the last flag is true only for this tag.
			isFavorite = false;
			StrategyFavoriteUtils.updateFavoriteIcon(StrategyCityMainActivity.this,
					collectMenuItem, isFavorite, true);
		} else if (AppConfig.noticeApiTable[9][0].equals(tag)) {
			isFavorite = false;
			StrategyFavoriteUtils.updateFavoriteIcon(StrategyCityMainActivity.this,
					collectMenuItem, isFavorite, false);
		} else if (AppConfig.noticeApiTable[8][0].equals(tag)) {
			isFavorite = true;
			StrategyFavoriteUtils.updateFavoriteIcon(StrategyCityMainActivity.this,
					collectMenuItem, isFavorite, false);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject result, String tag) {
		super.setErrDataMore(result, tag);
		// Only a failed detail request shows the error state; the helper is created on the first
		// failure and reused on later ones.
		if (tag.equals(AppConfig.travelGuideApiTable[0][0])) {
			loadingLayout.setVisibility(View.GONE);
			loadFailed = true;
			if (loadStateHelper == null) {
				View errLayout = findViewById(R.id.rl_err);
				loadStateHelper = new LoadStateHelper(errLayout, this);
			}
			loadStateHelper.showResult(result, "抱歉，加载城市攻略失败，请点击重试刷新");
			loadStateHelper.retryButton.setText("重试");
			loadStateHelper.retryButton.setOnClickListener(this);
			loadStateHelper.refreshNetButton.setOnClickListener(this);
		} else if (AppConfig.noticeApiTable[12][0].equals(tag)) {
			// A failure of this favorite tag sets the opposite state from its success branch.
			isFavorite = true;
			StrategyFavoriteUtils.updateFavoriteIcon(StrategyCityMainActivity.this,
					collectMenuItem, isFavorite, true);
		}
	}
}
