/*
 * Fetches the flash-sale lines for a city and shows them with one shared countdown to the sale's
 * start or end. onCreate reads the city id, sets up the views and calls loadData, which shows the
 * loading layout and sends the request. The reply comes back through setDataMore or
 * setErrDataMore, which match it by the first column of the same API table row. A successful reply
 * fills the current and next lists, derives timeState from the server times, builds the countdown
 * and binds or refreshes the adapter. An error shows the error layout, with a retry option only
 * for one response type.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.qualerel.entity.ReqBodyTravel.GetTusSecKillReqBody;
import com.qualerel.entity.ResBodyTravel.GetTusSecKillResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelSecKillObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 显示秒杀活动
 */
public class TravelSecKillActivity extends MyBaseActivity implements
		AdapterView.OnItemClickListener
{
	/**
	 * 加载容器
	 */
	private LinearLayout loadingLayout;
	/**
	 * 错误容器
	 */
	private RelativeLayout errorLayout;

	private ScrollView contentScrollView;
	private ImageView adImage;

	private MyListView secKillListView;

	private SecKillAdapter adapter;
	SecKillHelper secKillHelper;
	boolean dataLoaded;
	LoadStateHelper emptyView;
	/**
	 * 参数
	 */
	private String cityId; // 参数城市ID

	/**
	 * 倒计时
	 */
	CountdownTimerView countDownView;
	/**
	 * Reset to false each time startCountDown builds a view.
	 */
	boolean countDownAdded;
	int timeState;// -1尚未开始；0距离开始；1距离结束；2已结束

	/**
	 * 活动时长
	 */
	int[] durationParts;
	/**
	 * 时间信息
	 */
	private String sysTime;
	private String startTime;
	private String endTime;

	/**
	 * 标题
	 */

	String title;
	ArrayList<TravelSecKillObject> currentKillList = new ArrayList<TravelSecKillObject>();
	ArrayList<TravelSecKillObject> nextKillList = new ArrayList<TravelSecKillObject>();

	/** 网络连接状态 */
	boolean isNetworkConnected;// 网络链接状态

	// 倒计时结束回调
	OnFinishedListener finishListener = new SecKillTimerCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_sec_kill_layout);

		initialize();
		initViews();

		// Checked once at creation, and loadData runs whether or not a network is reported.
		isNetworkConnected = NetworkUtils.isNetworkAvailable((Context) activity);

		loadData();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Stops the countdown view, if one was built, so it stops ticking after the activity is
		// destroyed.
		if (countDownView != null)
		{
			countDownView.stop();
		}
	}

	/**
	 * 
	 * 获取intent 中的页面间参数
	 */
	private void initialize()
	{
		Intent intent = getIntent();
		cityId = intent.getStringExtra("cityId");

	}

	private View.OnClickListener retryClickListener = new SecKillClickListener(
			this);

	/**
	 * 初始化页面UI元素
	 */
	private void initViews()
	{
		contentScrollView = (ScrollView) findViewById(R.id.sv_content);
		contentScrollView.setVisibility(View.GONE);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		secKillListView = (MyListView) findViewById(R.id.lv_sale);
		secKillListView.setOnItemClickListener(this);
		errorLayout = (RelativeLayout) findViewById(R.id.rl_err);
		
		adImage = (ImageView) findViewById(R.id.img_ad);
		// The banner fills the screen width at a 3:1 ratio, e.g. 1080 px wide gives 360 px high.
		int width = dm.widthPixels;
		int height = width*1/3;	
		LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(width, height);
		adImage.setLayoutParams(imgLp);
		imageLoader.displayImage("http://img.example/appimages/selftrip/amiaosha.png", activity, adImage);

	}

	/**
	 * 
	 * 计算倒计时
	 */
	private void computeTimes()
	{

		// 活动开始到结束的时长
		durationParts = TravelDateUtils.getTimeDiffParts(startTime, endTime);
		// The result is read with the codes listed on timeState: before start, counting to start,
		// counting to end, or ended.
		timeState = TravelDateUtils.compareDateTimes(sysTime, startTime,
				endTime);
	}

	/**
	 * 开始倒计时
	 */
	private void startCountDown()
	{
		// A new view is built on every successful reply and replaces any earlier reference.
		countDownView = new CountdownTimerView(mContext, 1000);
		countDownAdded = false;

		// -1尚未开始
		if (timeState == -1)
		{
			countDownView.setTitle("尚未开始");
			countDownView.setTitleColor(R.color.c_tcolor_light_grey);
			countDownView.hide();
		}
		// 2秒抢活动已结束
		else if (timeState == 2)
		{
			countDownView.setTitle("已结束");
			countDownView.hide();
		}
		// 倒计时到开始时间或结束时间
		else
		{
			countDownView.setTimerTextColor(R.color.white);
			countDownView.setStyle(R.color.green, 0, 3, 0);
			countDownView.setOnFinishedListener(finishListener);
			// 0倒计时到开始时间
			if (timeState == 0)
			{
				// Only indices 1 to 3 of the parts are passed to the view, and index 0 is not used
				// here.
				int[] countdownParts = TravelDateUtils.getTimeDiffParts(
						sysTime, startTime);

				countDownView.setTitle("距离开始");
				countDownView.setTime(countdownParts[1], countdownParts[2],
						countdownParts[3]);
			}
			// 1倒计时到结束时间
			else if (1 == timeState)
			{
				int[] countdownParts = TravelDateUtils.getTimeDiffParts(
						sysTime, endTime);
				countDownView.setTitle("距离结束");
				countDownView.setTime(countdownParts[1], countdownParts[2],
						countdownParts[3]);
			}

			// Starts the countdown unless the view already reports that it is running.
			if (!countDownView.isRunning() && countDownView != null)
			{
				countDownView.start();
			}
		}

	}

	/**
	 * 加载数据
	 */
	final void loadData()
	{
		contentScrollView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);

		GetTusSecKillReqBody request = new GetTusSecKillReqBody();
		request.setCityId(cityId);

		// SecKillTypeToken supplies the generic response type used to parse the reply.
		Type type = new SecKillTypeToken(this).getType();
		super.getDataNoDialog(AppConfig.selfTripApiTable[36], request, type,
				RequestMode.DEFAULT);
	}

	/**
	 * 设置空数据状态
	 */
	private void showEmptyState()
	{
		loadingLayout.setVisibility(View.GONE);
		contentScrollView.setVisibility(View.GONE);
		if (emptyView == null)
		{
			emptyView = new LoadStateHelper(errorLayout, this);
		}
		emptyView.showNoResult("抱歉，该城市暂无秒杀线路");
		// No retry is offered for an empty result.
		emptyView.retryButton.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		AppUtils.logEventType3(this, 5116, null);

		final Intent intent = new Intent(activity,
				TravelDetailActivity.class);
		TravelLineObject tLine = new TravelLineObject();
		// Only the line id is copied into a fresh TravelLineObject, so the detail screen gets
		// nothing else from the sale entry.
		TravelSecKillObject sKillObj = (TravelSecKillObject) parent
				.getItemAtPosition(position);
		tLine.setlId(sKillObj.getlId());

		intent.putExtra("TravelLineObject", tLine);
		startActivity(intent);
	}

	@Override
	public void setDataMore(Object jsonObject, String mark)
	{
		super.setDataMore(jsonObject, mark);
		// Replies to other requests are handled only by the base class.
		if (AppConfig.selfTripApiTable[36][0].equals(mark))
		{
			final ResponseTObject cr = (ResponseTObject) jsonObject;
			if (cr != null)
			{
				loadingLayout.setVisibility(View.GONE);
				contentScrollView.setVisibility(View.VISIBLE);
				GetTusSecKillResBody object = (GetTusSecKillResBody) cr
						.getResBodyTObject();
				// Clears the old lists before the fields are pointed at the response's lists.
				if (currentKillList != null)
				{
					currentKillList.clear();
				}
				if (nextKillList != null)
				{
					nextKillList.clear();
				}
				currentKillList = object.getCurrKillList();
				nextKillList = object.getNextKillList();
				// The empty state is shown, but the times and countdown below are still computed.
				if (currentKillList.isEmpty() && nextKillList.isEmpty())
				{
					showEmptyState();
				}
				sysTime = object.getSysTime();
				startTime = object.getStartTime();
				endTime = object.getEndTime();

				computeTimes();
				startCountDown();

				title = object.getTitle();
				if (!TextUtils.isEmpty(title))
				{
					// The action bar title takes up to the first two characters of the response title,
					// followed by "秒杀".
					setActionBarTitle(title.substring(0, Math.min(2, title.length())) + "秒杀");
				}

				// The adapter is created on the first reply and only refreshed after that.
				if (adapter == null)
				{
					adapter = new SecKillAdapter(this);
					secKillListView.setAdapter(adapter);
				}
				else
				{
					adapter.notifyDataSetChanged();
				}

			}
		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeaderObject,
			String mark)
	{
		super.setErrDataMore(responseHeaderObject, mark);
		// Handles errors only for the flash-sale request.
		if (AppConfig.selfTripApiTable[36][0].equals(mark))
		{

			loadingLayout.setVisibility(View.GONE);
			contentScrollView.setVisibility(View.GONE);
			if (emptyView == null)
			{
				emptyView = new LoadStateHelper(errorLayout, this);
			}
			emptyView.showResult(responseHeaderObject,
					responseHeaderObject.getRspDesc());
			// A missing or unparsable type stays 0, which hides the retry button.
			int rspType = 0;
			try {
				rspType = Integer.parseInt(responseHeaderObject.getRspType());
			} catch (Exception e) {
			}

			// 仅 rspType 为 55 时保留按钮并设置点击监听
			if (rspType != 55) {
				emptyView.retryButton.setVisibility(View.GONE);
			} else {
				emptyView.refreshNetButton
						.setOnClickListener(retryClickListener);
			}
		}
	}

}
