/*
 * Shows a scenery's pictures in three swipeable tabs: official pictures passed in by the launching
 * intent, pictures for the scenery fetched from the server, and the signed-in member's own
 * pictures (or a login prompt when no one is signed in). onCreate reads the intent, then builds
 * three grid pages and a ViewPager; selectTab keeps the tab buttons in step with the pager. The
 * second and third grids load page 1 the first time their tab is selected. Replies arrive in
 * setDataMore or setErrDataMore, keyed by request tag, and are appended to the shared lists behind
 * the grid adapters. Results from upload or login either reset the lists or rebuild the pages.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyScenery.GetSceneryPictureReqBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;
import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NetworkUtils;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryImageMainActivity extends MyBaseActivity implements
		OnPageChangeListener
{
	/**
	 * Id of the scenery whose pictures are requested, read from the launching intent's "sceneryId"
	 * extra.
	 */
	String sceneryId;

	/**
	 * Pictures passed in as the "image_list" extra; they are shown as they are on the first tab
	 * and are never fetched here.
	 */
	ArrayList<ImageObject> officialImages;

	/**
	 * Pictures for the second tab; each server page is appended here, so the list grows page by
	 * page until it is cleared after an upload.
	 */
	ArrayList<ImagePictureObject> sceneryImages = new ArrayList<ImagePictureObject>();

	/**
	 * Pictures for the third tab, filled the same way as sceneryImages but from the member
	 * request.
	 */
	ArrayList<ImagePictureObject> memberImages = new ArrayList<ImagePictureObject>();

	ViewPager viewPager;

	/**
	 * Pages in tab order: index 0 is official, 1 is scenery, and 2 is the member grid or the login
	 * prompt. Later code looks up child views by index 1 and 2, so this order must hold.
	 */
	ArrayList<View> pageViews = new ArrayList<View>();

	/**
	 * Tab buttons in the same order as pageViews; selectTab picks each button's background by its
	 * index.
	 */
	private ArrayList<Button> tabButtons = new ArrayList<Button>();
	private ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this);

	/**
	 * One third of the screen width after taking off 10dp, set in onCreate; e.g. 720 px at density
	 * 2 gives (720 - 20) / 3 = 233.
	 */
	int itemWidth;
	// Pictures load only where the network setting allows; otherwise the cells show a hint.
	boolean imageLoadEnabled;

	View.OnClickListener tabClickListener = new ImageTabClickListener(this);

	/**
	 * Set once the first response or error for that tab arrives, so onPageSelected does not
	 * request page 1 again.
	 */
	private boolean sceneryLoaded = false;
	private boolean memberLoaded = false;
	/**
	 * Set at the end of initViews, after the grids and the pager exist.
	 */
	boolean initialized;

	private LayoutParams itemLayoutParams;

	/**
	 * Builds one tab page: a centered column holding the grid, a spinner (id 123) and a hidden
	 * no-data hint (id 124), with a hidden bottom bar (id 125) holding a second spinner laid over
	 * it. Other methods find these views by id to switch between the loading, empty and load-more
	 * states.
	 */
	private FrameLayout createGridPage(LayoutParams params, GridView grid) {
		FrameLayout pageContainer = new FrameLayout(mContext);
		pageContainer.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// 自定义ListItem
		LinearLayout listItem = new LinearLayout(activity);

		listItem.setLayoutParams(params);
		listItem.setGravity(Gravity.CENTER);
		// 设置每个gridview使用自定义listItem
		grid.setLayoutParams(params);
		listItem.addView(grid);

		// 进度条
		ProgressBar loading = new ProgressBar(mContext,
				null,
				android.R.attr.progressBarStyle);
		loading.setLayoutParams(itemParams);
		loading.setVisibility(View.GONE);
		loading.setId(123);
		listItem.addView(loading);

		TextView noDataMessage = new TextView(activity);
		noDataMessage.setLayoutParams(params);
		noDataMessage.setGravity(Gravity.CENTER);
		noDataMessage.setText("暂时还没有图片哦，点击右上角相机上传?");
		noDataMessage.setVisibility(View.GONE);
		noDataMessage.setId(124);
		listItem.addView(noDataMessage);

		// The spinner stands in for the grid while its adapter is empty, so it shows until the
		// first pictures arrive; the error callback hides it.
		grid.setEmptyView(loading);

		pageContainer.addView(listItem);

		// Load-more bar, hidden here; the response and error callbacks set it back to GONE once a
		// page has come back.
		LinearLayout loadMore = new LinearLayout(mContext);
		LayoutParams loadMoreParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		loadMore.setVisibility(View.GONE);
		loadMore.setId(125);
		loadMore.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		loadMore.setLayoutParams(loadMoreParams);
		loadMore.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		ProgressBar progressBar = new ProgressBar(mContext,
				null,
				android.R.attr.progressBarStyle);
		progressBar.setLayoutParams(itemParams);
		loadMore.addView(progressBar);
		pageContainer.addView(loadMore);

		return pageContainer;
	}

	/**
	 * Applies the shared look to all three grids: three stretched columns with 8dp padding and
	 * spacing, converted to pixels for this screen. It returns the same grid so the call can be
	 * used in an assignment.
	 */
	private GridView styleGrid(GridView grid) {
		grid.setNumColumns(3);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		grid.setGravity(Gravity.CENTER);
		grid.setPadding(BitmapUtil.dpToPx(mContext, 8.0F), 0,
				BitmapUtil.dpToPx(mContext, 8.0F), 0);
		grid.setHorizontalSpacing(BitmapUtil.dpToPx(mContext, 8.0F));
		grid.setVerticalSpacing(BitmapUtil.dpToPx(mContext, 8.0F));
		grid.setDrawSelectorOnTop(true);
		grid.setSelector(R.drawable.activatable_item_background);
		return grid;
	}
	
	GridView officialGrid, sceneryGrid, memberGrid;
	PageInfo sceneryPageInfo, memberPageInfo;

	private ImageGridAdapter officialAdapter;
	private ImagePictureGridAdapter sceneryAdapter, memberAdapter;

	/**
	 * Builds the third page for signed-out users: a message and a login button whose click goes to
	 * ImageMainLoginClickListener. The button padding is 40 by 12 dp scaled by density, e.g. 80 by
	 * 24 px at density 2.
	 */
	private LinearLayout createLoginPage(LayoutParams params) {
		LayoutParams itemParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// 自定义ListItem
		LinearLayout listItem = new LinearLayout(activity);
		listItem.setOrientation(LinearLayout.VERTICAL);
		listItem.setGravity(Gravity.CENTER);
		listItem.setLayoutParams(params);

		TextView message = new TextView(mContext);
		message.setLayoutParams(itemParams);
		message.setText("您还没有登录，请先登录");
		message.setTextColor(getResources()
				.getColor(R.color.c_tcolor_dark));
		listItem.addView(message);

		Button login = new Button(mContext);
		// The message and the button share this params object, so the 20 px top margin set here
		// applies to both views.
		itemParams.setMargins(0, 20, 0, 0);
		login.setLayoutParams(itemParams);
		login.setText("登录");
		login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		login.setBackgroundResource(R.drawable.selector_btn_add);
		login.setTextColor(getResources().getColor(R.color.white));
		login.setGravity(Gravity.CENTER);
		int p_left_right = (int) (40 * dm.density);
		int p_top_bottom = (int) (12 * dm.density);
		login.setPadding(p_left_right, p_top_bottom, p_left_right,
				p_top_bottom);
		login.setOnClickListener(new ImageMainLoginClickListener(this));
		listItem.addView(login);

		return listItem;
	}

	/**
	 * Reads the intent extras. It must run before initViews, which hands officialImages to the
	 * first grid's adapter.
	 */
	private void initialize() {
		Intent i = getIntent();
		sceneryId = i.getStringExtra("sceneryId");

		officialImages = (ArrayList<ImageObject>) i.getSerializableExtra("image_list");		
	}

	/**
	 * Highlights the tab at pos and resets the others. Indexes 0, 1 and 2 pick the left, middle
	 * and right drawables; any higher index falls back to the left one.
	 */
	final void selectTab(int pos) {
		for (int i = 0; i < tabButtons.size(); i++) {
			if (pos == i) {
				int resId = (i == 0) ? R.drawable.btn_threeqiehuan_left_down
						: (i == 1) ? R.drawable.btn_threeqiehuan_middle_down
								: (i == 2) ? R.drawable.btn_threeqiehuan_right_down
										: R.drawable.btn_threeqiehuan_left_down;
				tabButtons.get(i).setBackgroundResource(resId);
				tabButtons.get(i).setTextColor(Color.WHITE);
			} else {
				int resId = (i == 0) ? R.drawable.btn_threeqiehuan_left_up
						: (i == 1) ? R.drawable.btn_threeqiehuan_middle_up
								: (i == 2) ? R.drawable.btn_threeqiehuan_right_up
										: R.drawable.btn_threeqiehuan_left_up;
				tabButtons.get(i).setBackgroundResource(resId);
				tabButtons.get(i).setTextColor(0xff434e5a);
			}
		}
	}

	/**
	 * Requests one page of 50 scenery pictures, where numId is the page number as text, e.g. "1"
	 * for the first page. The reply comes back to setDataMore or setErrDataMore under the tag in
	 * sceneryApiTable[30][0].
	 */
	final void loadSceneryImages(String numId) {
		GetSceneryPictureReqBody reqBody = new GetSceneryPictureReqBody();
		reqBody.setSceneryId(sceneryId);
		reqBody.setPageSize("50");
		reqBody.setPage(numId);

		Type type = new ScenicPictureTypeToken(this).getType();
		// No progress dialog is shown; the page's own spinner covers the wait.
		getDataNoDialog(AppConfig.sceneryApiTable[30], reqBody, type);
	}

	/**
	 * Wires up the tab buttons, the grids and the pager. Only the second and third grids get the
	 * scroll listener, because only those two lists are fetched from the server here.
	 */
	private void initViews() {
		setActionBarTitle("图片");
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		tabButtons.add((Button) findViewById(R.id.btn_official));
		tabButtons.add((Button) findViewById(R.id.btn_friend));
		tabButtons.add((Button) findViewById(R.id.btn_mine));

		// Starts on the first tab, which matches the pager's first page.
		selectTab(0);

		for (int i = 0; i < tabButtons.size(); i++) {
			tabButtons.get(i).setOnClickListener(tabClickListener);
		}

		officialGrid = new GridView(activity);
		officialGrid.setOnItemClickListener(itemClickListener);

		sceneryGrid = new GridView(activity);
		sceneryGrid.setOnItemClickListener(itemClickListener);
		sceneryGrid.setOnScrollListener(scrollListener);

		memberGrid = new GridView(activity);
		memberGrid.setOnItemClickListener(itemClickListener);
		memberGrid.setOnScrollListener(scrollListener);

		officialGrid = styleGrid(officialGrid);
		officialAdapter = new ImageGridAdapter(this, officialImages);
		officialGrid.setAdapter(officialAdapter);

		sceneryGrid = styleGrid(sceneryGrid);
		sceneryAdapter = new ImagePictureGridAdapter(this, sceneryImages);
		sceneryGrid.setAdapter(sceneryAdapter);

		memberGrid = styleGrid(memberGrid);
		memberAdapter = new ImagePictureGridAdapter(this, memberImages);
		memberGrid.setAdapter(memberAdapter);

		itemLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		pageViews.add(createGridPage(itemLayoutParams, officialGrid));
		pageViews.add(createGridPage(itemLayoutParams, sceneryGrid));

		// The third page is chosen when the pager is built; a later login swaps it out in
		// onActivityResult.
		if (AppConfig.loggedIn) {
			pageViews.add(createGridPage(itemLayoutParams, memberGrid));
		} else {
			pageViews.add(createLoginPage(itemLayoutParams));
		}

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(SceneryImageMainActivity.this);
		initialized = true;
	}

	/**
	 * Sends the same request as loadSceneryImages, but filtered by the signed-in user's token and
	 * sent to sceneryApiTable[31]. Without a token it only shows a toast, and no callback follows.
	 */
	final void loadMemberImages(String numId) {
		GetSceneryPictureReqBody reqBody = new GetSceneryPictureReqBody();
		if (!"".equals(AppConfig.userToken)) {
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setSceneryId(sceneryId);
			reqBody.setPageSize("50");
			reqBody.setPage(numId);
			Type type = new ScenicPictureTypeToken(this).getType();
			getDataNoDialog(AppConfig.sceneryApiTable[31], reqBody, type);
		} else {
			ToastUtil.showToast("还没登录",activity);
		}
	}

	private void showPickDialog() {
		AlertDialog.Builder uploadMenu = new AlertDialog.Builder(activity);
		uploadMenu.setTitle("选择图片方式");
		String items[] = new String[] { "照相机", "图库" };
		uploadMenu.setItems(items, new ImageHomeDialogListener(this));
		uploadMenu.show();
	}

	/**
	 * Request code 100 with result 100 empties both fetched lists, hides their no-data hints and
	 * reloads page 1 of each. Codes 111 and 112 with RESULT_OK replace the third page with the
	 * member grid and set a new pager adapter so the pager rebuilds its pages. After that, 111
	 * shows the member page and loads it; 112 returns to the first tab and opens the
	 * picture-source dialog.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 100) {
			if (resultCode == 100) {
				sceneryImages.clear();
				memberImages.clear();
				pageViews.get(1).findViewById(124).setVisibility(View.GONE);
				pageViews.get(2).findViewById(124).setVisibility(View.GONE);
				sceneryAdapter.notifyDataSetChanged();
				memberAdapter.notifyDataSetChanged();
				loadSceneryImages("1");
				loadMemberImages("1");
			}
		} else if (requestCode == 111) {
			if (resultCode == RESULT_OK) {
				// Removing index 2 and then appending keeps the member grid at index 2, where the
				// callbacks look for it.
				pageViews.remove(2);
				pageViews.add(createGridPage(itemLayoutParams, memberGrid));
				pagerAdapter = new ImagePagerAdapter(this);

				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(2);

				loadMemberImages("1");
			}
		} else if (requestCode == 112) {
			if (resultCode == RESULT_OK) {
				pageViews.remove(2);
				pageViews.add(createGridPage(itemLayoutParams, memberGrid));
				pagerAdapter = new ImagePagerAdapter(this);

				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(0);
				selectTab(0);
				showPickDialog();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// 景点图片返回统计
		AppUtils.logEventType0(mContext,
				4118,
				null);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_image_main);

		// Computed before the views are built; initialize must also run before initViews.
		itemWidth = (int) ((dm.widthPixels - 10 * dm.density) / 3);
		imageLoadEnabled = NetworkUtils.shouldLoadImages(this);
		setCanFlip(false);
		// Resumes the shared loader that onDestroy pauses, so a new instance of this screen starts
		// with the loader running.
		ImageLoader.INSTANCE.resume();
		initialize();
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.menu_scenery_main_image, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties the shared bitmap cache and pauses the loader when the screen goes away.
		BitmapLoadTask.cache.evictAll();
		ImageLoader.INSTANCE.pause();
	}

	/**
	 * The camera item opens the picture-source dialog for signed-in users. Otherwise it starts
	 * login with request code 112, and a successful login continues in onActivityResult with the
	 * same dialog.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.scenery_image:
			if (AppConfig.loggedIn) {
				// 景点图片上传统计
				AppUtils.logEventType0(mContext,
						4117,
						null);
				this.showPickDialog();
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivityForResult(intent, 112);
			}
			break;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Fetches page 1 of a tab the first time it is shown, and the third tab only when signed
		// in; the first tab needs no request.
		if (position == 1 && !sceneryLoaded) {
			loadSceneryImages("1");
		} else if (position == 2 && !memberLoaded && AppConfig.loggedIn) {
			loadMemberImages("1");
		}
		selectTab(position);
	}

	AbsListView.OnScrollListener scrollListener = new ImageListScrollListener(this);
	AdapterView.OnItemClickListener itemClickListener = new ImageGridItemClickListener(this);
	
	/**
	 * 回调方法，从服务器返回数据时回调
	 * 
	 * dataMore 为返回数据对象
	 */
	@Override
	public void setDataMore(Object dataMore, String tag) {
		// Appends the returned page to the list of the tab that matches the tag, stores its page
		// info, refreshes the grid and hides the load-more bar. A null response changes nothing,
		// and the loaded flag stays false, so the next visit to the tab retries.
		super.setDataMore(dataMore, tag);
		if (tag.equals(AppConfig.sceneryApiTable[30][0])) {
			ResponseTObject<GetSceneryPictureResBody> data = (ResponseTObject<GetSceneryPictureResBody>) dataMore;
			if (data != null) {

				GetSceneryPictureResBody _data = data
						.getResBodyTObject();

				// addAll keeps earlier pages, so results add up; e.g. two pages of 50 items give
				// 100 entries.
				sceneryImages.addAll(_data.getSceneryImageList());

				sceneryPageInfo = _data.getPageInfo();

				sceneryAdapter.setPictures(sceneryImages);
				sceneryAdapter.notifyDataSetChanged();
				sceneryLoaded = true;
				pageViews.get(1).findViewById(125).setVisibility(View.GONE);
			}
		} else if (tag.equals(AppConfig.sceneryApiTable[31][0])) {
			ResponseTObject<GetSceneryPictureResBody> data = (ResponseTObject<GetSceneryPictureResBody>) dataMore;
			if (data != null) {

				GetSceneryPictureResBody _data = data
						.getResBodyTObject();

				memberImages.addAll(_data.getSceneryImageList());

				memberPageInfo = _data.getPageInfo();

				memberAdapter.setPictures(memberImages);
				memberAdapter.notifyDataSetChanged();
				memberLoaded = true;
				pageViews.get(2).findViewById(125).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 回调方法，服务器返回错误时回调
	 * 
	 * dataMore 为返回的错误头对象
	 */
	@Override
	public void setErrDataMore(ResponseHeaderObject dataMore, String tag) {
		// On a server error, swaps the spinner for the no-data hint only if nothing has loaded
		// yet, so earlier pages stay visible. It always hides the load-more bar and marks the tab
		// loaded.
		super.setErrData(dataMore, tag);
		if (tag.equals(AppConfig.sceneryApiTable[30][0])) {
			if(sceneryImages.size()<1){
			pageViews.get(1).findViewById(123).setVisibility(View.GONE);
			pageViews.get(1).findViewById(124).setVisibility(View.VISIBLE);
			}
			pageViews.get(1).findViewById(125).setVisibility(View.GONE);
			sceneryLoaded = true;
		} else if (tag.equals(AppConfig.sceneryApiTable[31][0])) {
			if(memberImages.size()<1){
			pageViews.get(2).findViewById(123).setVisibility(View.GONE);
			pageViews.get(2).findViewById(124).setVisibility(View.VISIBLE);
			}
			pageViews.get(2).findViewById(125).setVisibility(View.GONE);
			memberLoaded = true;
		}
		
	}
}
