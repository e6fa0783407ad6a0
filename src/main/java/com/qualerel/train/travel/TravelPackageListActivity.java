/*
 * Lists the tour packages of one line and runs a countdown for each package that has a flash sale.
 * onCreate reads the packages, flash-sale entries, line object, picture and clock offset from the
 * intent, starts a worker thread and binds the list adapter. timerStatusList holds one status
 * object per flash-sale package. Each handler tick counts an object down with calCulateTime, and
 * at zero advanceStatus moves it to the next state named by statusText; timerRunning keeps only
 * one tick loop posted. Tapping a package leads to its detail or, after a login check, to order
 * entry, and both read packagesList at selectedIndex.
 */
package com.qualerel.train.travel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.dialog.SingleButtonDialog;
import com.qualerel.entity.ResBodyTravel.GetLinePackagesResBody;
import com.qualerel.entity.Travel.LPackagesObject;
import com.qualerel.entity.Travel.SecKillObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelTimerStatusObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.LoginMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TravelPackageListActivity extends MyBaseActivity
{
	/**
	 * Replaced by the response's package list in readIntent; stays empty when no response body was
	 * passed.
	 */
	protected ArrayList<LPackagesObject> packagesList = new ArrayList();
	ArrayList<SecKillObject> secKillList = new ArrayList();
	private TravelLineObject travelLine;// 线路信息
	private String firstPic;
	/**
	 * Milliseconds added to the device clock by currentTimeString; 0 when the intent carries no
	 * value.
	 */
	private long timeDistance = 0;
	private ListView packageListView;

	GetLinePackagesResBody resBody;

	/**
	 * Index into packagesList read by gotoDetail and gotoWriteOrder, so it must be set before
	 * either runs.
	 */
	int selectedIndex;// 选中的套餐序号
	/**
	 * Entries are matched to packages by product id, and their status codes follow statusText.
	 */
	ArrayList<TravelTimerStatusObject> timerStatusList = new ArrayList();// 秒杀套餐状态列表

	TravelPackageListAdapter adapter;
	/**
	 * Guards startTimer so timerTask is posted only once; a second post would make the countdown
	 * tick twice per second.
	 */
	private boolean timerRunning;// handler是否启动中
	// 启动handler
	Handler handler = new Handler();
	// 循环执行的方法
	Runnable timerTask = new TimerTickRunnable(this);

	/**
	 * Builds a per-serving headcount label and skips counts that are empty or "0". For example
	 * ("2","1") gives "2成人+1儿童/份", ("0","1") gives "1儿童/份", and ("","0") gives an empty string
	 * with no "/份" suffix.
	 */
	final String buildPeopleText(String adultNum, String childNum)
	{
		String adult = "";
		String child = "";
		if (!TextUtils.isEmpty(adultNum) && !"0".equals(adultNum))
		{
			adult = adultNum + "成人";
		}

		if (!TextUtils.isEmpty(childNum) && !"0".equals(childNum))
		{
			if (TextUtils.isEmpty(adult))
			{
				child = childNum + "儿童";
			}
			else
			{
				child = "+" + childNum + "儿童";
			}
		}

		String peoples = adult + child;

		if (!peoples.equals(""))
		{
			peoples += "/份";
		}

		return peoples;
	}

	/**
	 * Searches linearly by product id and resets timerStatus after each miss, so the result is
	 * null when no entry matches. pack.getpId() must not be null.
	 */
	TravelTimerStatusObject findTimerStatus(LPackagesObject pack)
	{
		TravelTimerStatusObject timerStatus = null;
		for (int i = 0; i < timerStatusList.size(); i++)
		{
			timerStatus = timerStatusList.get(i);
			if (pack.getpId().equals(timerStatus.getpId()))
			{
				break;
			}
			timerStatus = null;
		}

		return timerStatus;

	}

	// 初始化,设置listView列表项
	private void initialize()
	{
		// 设置标题
		setActionBarTitle("套餐选择");

		packageListView = (ListView) findViewById(R.id.lv_package);
		// The adapter is created after readIntent has filled the lists, because onCreate calls
		// them in that order.
		adapter = new TravelPackageListAdapter(this);
		packageListView.setAdapter(adapter);
	}

	/**
	 * 秒杀倒计时，按十位和个位分别显示
	 */
	final void showCountdown(long num, TextView tvHour, TextView tvTail)
	{
		// Splits a two-digit value into tens and units, e.g. 15 shows "1" and "5", while 0 to 9
		// show "0" and the value itself.
		if (num > 9)
		{
			tvHour.setText(String.valueOf(num / 10));
			tvTail.setText(String.valueOf(num % 10));
		}
		else
		{
			tvHour.setText(String.valueOf("0"));
			tvTail.setText(String.valueOf(num));

		}
	}

	// 修改每个秒杀项目的状态
	private void advanceStatus(TravelTimerStatusObject timerStatus)
	{
		// Runs when a countdown reaches zero. Status 0 becomes 1 if the product still has stock,
		// and hour, minute and second are reloaded from lastTime indices 1 to 3 as the countdown
		// to the end; without stock it becomes 3 (sold out). Status 1 becomes 2 (ended), and any
		// other status is left as it is.
		switch (timerStatus.getStatus())
		{
		// 销售还没有开始，
		case 0:
			// 如果有库存，到销售结束
			if (hasStock(timerStatus.getpId()))
			{
				timerStatus.setStatus(1);
				// 初始化销售结束时间
				timerStatus.setHour(timerStatus.getLastTime()[1]);
				timerStatus.setMin(timerStatus.getLastTime()[2]);
				timerStatus.setSec(timerStatus.getLastTime()[3]);
			}
			else
			{
				timerStatus.setStatus(3);
			}

			timerStatus.setTitle(statusText(timerStatus.getStatus()));
			timerStatus.setTitleColor(colorForStatus(timerStatus.getStatus()));

			break;

		case 1:
			// 已过期，停止倒计时
			timerStatus.setStatus(2);
			timerStatus.setTitle(statusText(timerStatus.getStatus()));
			timerStatus.setTitleColor(colorForStatus(timerStatus.getStatus()));

			break;
		}

	}

	// 查询某产品id是否有库存，true有库存
	private boolean hasStock(String pId)
	{
		// Stays false when pId is null or no flash-sale entry matches; only the first matching
		// entry is checked.
		boolean hasStock = false;
		if (pId != null)
		{
			SecKillObject secKill = null;
			for (int i = 0; i < secKillList.size(); i++)
			{
				secKill = secKillList.get(i);
				if (pId.equals(secKill.getpId()))
				{
					int billCount = 0;
					int orderCount = 0;

					// A count that fails to parse stays 0. Stock needs the total minus the sold
					// count to be above zero, e.g. total "5" and sold "3" leave 2 and give true,
					// while "5" and "5" give false.
					try
					{
						billCount = Integer.valueOf(secKill.getTotalCount());
						orderCount = Integer.valueOf(secKill.getSaleCount());
					}
					catch (Exception e)
					{
						
					}

					if (billCount - orderCount > 0)
					{
						hasStock = true;
					}

					break;

				}
			}
		}

		return hasStock;
	}

	/**
	 * Returns days, hours, minutes and seconds from the system time to the start (symbol 0) or to
	 * the end (symbol 1); any other symbol returns four zeros.
	 */
	final int[] computeTimeParts(int symbol, String sysTimeStr,String startTimeStr,String endTimeStr){

		int[] parts = new int[4];
		// 倒计时到开始时间
		if (symbol == 0)
		{						
			parts = TravelDateUtils.getTimeDiffParts(sysTimeStr,startTimeStr);
		}
		// 倒计时到结束时间
		else if (1 == symbol)
		{
			parts = TravelDateUtils.getTimeDiffParts(sysTimeStr, endTimeStr);
		}
		
		return parts;
		
	};// 获取一个时间差的天，小时，分钟，秒

	// 对应各个状态色
	int colorForStatus(int status)
	{
		// Ended (2) and sold out (3) use light grey, and every other status uses dark grey.
		int color = R.color.c_tcolor_dark_grey;
		switch (status)
		{
		case 3:
			color = R.color.c_tcolor_light_grey;
			break;
		case 2:
			color = R.color.c_tcolor_light_grey;
			break;
		}

		return color;
	}

	// 对应各个状态文本
	String statusText(int status)
	{
		// A status with no case, such as -2, gives an empty string.
		String txt = "";
		switch (status)
		{
		case -1:
			txt = "尚未开始";
			break;
		case 0:
			txt = "距离开始";
			break;
		case 1:
			txt = "距离结束";
			break;
		case 2:
			txt = "已结束";
			break;
		case 3:
			txt = "已抢完";
			break;

		}

		return txt;
	}

	// 从上一页面获得数据
	private void readIntent()
	{
		Intent intent = getIntent();
		travelLine = (TravelLineObject) intent
				.getSerializableExtra("TravelLineObject");
		resBody = (GetLinePackagesResBody) intent
				.getSerializableExtra("GetLinePackagesResBody");
		firstPic = intent.getStringExtra("firstPic");
		timeDistance = intent.getLongExtra("timeDistance", 0);

		// Without a response body both lists keep their empty initial values.
		if (resBody != null)
		{
			packagesList = resBody.getlPackages();
			secKillList = resBody.getKdList();
		}
	}

	// 查询pId是否包括
	boolean containsPackage(String pId)
	{
		// Searches linearly by id; pId must be non-null, and an empty packagesList gives false.
		boolean contains = false;
		for (int i = 0; i < packagesList.size(); i++)
		{
			if (pId.equals(packagesList.get(i).getpId()))
			{
				contains = true;
				break;
			}
		}

		return contains;
	}

	private void startWorker()
	{
		// The worker is started after readIntent, so it sees the loaded lists.
		new Thread(new SecKillStatusUpdater(this)).start();
	}

	// 去登陆
	private void gotoLogin(int requestCode)
	{
		// Started for a result so that onActivityResult can continue to order entry after login.
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.putExtra("fromMode", 106);// 代表自由行--套餐列表--填写订单来源
		intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
		intent.putExtra("TAG", "submit");
		startActivityForResult(intent, requestCode);
	}

	boolean hasSecKill(String pId)
	{
		boolean hasSecKill = false;
		// A null list means no flash-sale information, and the first match ends the search.
		if (secKillList != null)
		{
			for (int i = 0; i < secKillList.size(); i++)
			{
				if (secKillList.get(i).getpId().equals(pId))
				{
					hasSecKill = true;
					break;
				}
			}
		}
		return hasSecKill;
	}// 是否有秒杀信息

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 如果是登录返回，重启填写订单页面
		if (resultCode == Activity.RESULT_OK || resultCode == 1245)
		{
			gotoWriteOrder();
		}
	}
	

	int getStatusForPackage(String pId)
	{
		// -2 marks a package with no timer entry, and gotoDetail treats that as normally bookable.
		int status = -2;
		for (int i = 0; i < timerStatusList.size(); i++)
		{
			if (pId.equals(timerStatusList.get(i).getpId()))
			{
				status = timerStatusList.get(i).getStatus();
				break;
			}
		}

		return status;
	}// 获取某个产品的秒杀状态

	// 按时间偏差计算当前时间
	final String currentTimeString()
	{
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// With a timeDistance of 30000, for example, the result is 30 seconds after the device
		// clock.
		long milSeconds = date.getTime() + timeDistance;
		return simpleDateFormat.format(new Date(milSeconds)).toString();
	}

	// 去套餐详情
	void gotoDetail(int pStatus)
	{
		AppUtils.logEventType2(this, 5097, null);
		Intent intent = new Intent();
		intent.setClass(this, TravelPackageDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("TravelLineObject", travelLine);
		LPackagesObject pack = packagesList.get(selectedIndex);

		bundle.putSerializable("LPackagesObject", pack);
		bundle.putSerializable("GetLinePackagesResBody", resBody);
		bundle.putString("firstPic", firstPic);
		// The sale count is passed only when it is non-empty.
		String orderCount = getOrderCount2(pack.getpId());
		if (!TextUtils.isEmpty(orderCount))
		{
			bundle.putString("orderCount", orderCount);
		}
		// 是否可以预约的状态
		if (pStatus == 1 || pStatus == -2)
		{
			// 正常销售
			bundle.putBoolean("cannotBook", false);
		}
		else
		{
			bundle.putBoolean("cannotBook", true);
		}

		intent.putExtras(bundle);
		startActivity(intent);
	}

	private String getOrderCount2(String pId)
	{
		// Returns the order count of the first matching entry, or null when the list is null or no
		// id matches.
		if (secKillList != null)
		{
			for (int i = 0; i < secKillList.size(); i++)
			{
				if (pId.equals(secKillList.get(i).getpId()))
				{
					return secKillList.get(i).getOrderCount();
				}
			}
		}

		return null;
	}// 获取某个产品的订单人数

	// 执行handler线程,刷新秒杀倒计时
	final void startTimer()
	{
		if (!timerRunning)
		{
			timerRunning = true;
			// The first tick runs one second after the post.
			handler.postDelayed(timerTask, 1000);
		}
	}

	// 秒杀弹层
	void showSecKillDialog(int pStatus)
	{
		String txt = "";
		// Status 1 and any unknown code leave the message empty.
		switch (pStatus)
		{

		case -1:
			txt = "抢购还没有开始，请耐心等待";
			break;
		case 0:
			txt = "抢购还没有开始，请耐心等待";
			break;
		case 2:
			txt = "秒杀活动已结束，下次再来哦";
			break;
		case 3:
			txt = "此产品已被抢光了";
			break;

		}

		SingleButtonDialog dialog = new SingleButtonDialog(activity,
				new PackageListNoopListener(this), txt, "我知道了");
		dialog.showCentered();
	}

	final void stopTimer()
	{
		if (timerRunning)
		{
			timerRunning = false;
			// Removes the pending tick so that no countdown runs after the stop.
			handler.removeCallbacks(timerTask);
		}
	}

	// 查询所有秒杀项目是否已经完结
	final boolean isAllFinished()
	{
		// True when no entry is still counting (status 0 or 1); an empty list also counts as
		// finished.
		boolean allFinished = true;

		for (int i = 0; i < timerStatusList.size(); i++)
		{
			if (timerStatusList.get(i).getStatus() != 1
					&& timerStatusList.get(i).getStatus() != 0)
			{
				allFinished = true;
			}
			else
			{
				allFinished = false;
				break;
			}
		}

		return allFinished;
	}

	// 去填写订单
	private void gotoWriteOrder()
	{
		AppUtils.logEventType2(this, 5098, null);
		Intent intent = new Intent();
		intent.setClass(this, TravelWriteOrderActivity.class);
		Bundle bundle = new Bundle();
		LPackagesObject pack = packagesList.get(selectedIndex);
		bundle.putSerializable("TravelLineObject", travelLine);
		bundle.putSerializable("LPackagesObject", pack);
		bundle.putSerializable("GetLinePackagesResBody", resBody);
		String orderCount = getOrderCount2(pack.getpId());
		if (!TextUtils.isEmpty(orderCount))
		{
			bundle.putString("orderCount", orderCount);
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}

	final void onBuyClick()
	{
		// 101 is the request code that comes back to onActivityResult.
		if (!AppConfig.loggedIn)
		{
			gotoLogin(101);
		}
		else
		{
			gotoWriteOrder();
		}

	}// 去填写订单

	/**
	 * Takes one second off a status in state 0 or 1 and passes it to advanceStatus once all parts
	 * reach zero; other states are not changed. Borrows cascade, so 1:00:00 becomes 0:59:59, and
	 * when the hour would drop below 0 all three parts are clamped to 0.
	 */
	public void calCulateTime(TravelTimerStatusObject timerStatus)
	{
		if (timerStatus.getStatus() == 1 || timerStatus.getStatus() == 0)
		{
			int hour = timerStatus.getHour();
			int min = timerStatus.getMin();
			int sec = timerStatus.getSec();

			int secTemp = sec - 1;
			if (secTemp < 0)
			{
				secTemp += 60;
				int minTemp = min - 1;
				if (minTemp < 0)
				{
					minTemp += 60;
					int hourTemp = hour - 1;
					if (hourTemp < 0)
					{
						hourTemp = 0;
						minTemp = 0;
						secTemp = 0;
					}
					hour = hourTemp;
				}

				min = minTemp;

			}

			sec = secTemp;

			timerStatus.setHour(hour);
			timerStatus.setMin(min);
			timerStatus.setSec(sec);

			// For example 0:00:01 ticks to 0:00:00 and triggers the status change here.
			if (hour <= 0 && min <= 0 && sec <= 0)
			{
				advanceStatus(timerStatus);
			}

		}

	}// 计算秒杀倒计时

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_package_list_layout);

		// readIntent must run first so that the worker and the adapter see the loaded lists.
		readIntent();
		startWorker();
		initialize();

		AppUtils.logEventType1(this, 5082, null);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Stops the ticks so the handler no longer runs timerTask after the activity is gone.
		stopTimer();
	}
}
