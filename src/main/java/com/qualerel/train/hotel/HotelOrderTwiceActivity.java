/*
 * Shows a repeat-order screen for a hotel order whose values arrive as Intent extras, and chooses
 * between the order panel and a login panel. onCreate reads the extras, binds the views and then
 * calls showOrder. showOrder fills in the order when AppConfig.loggedIn is set or when
 * HotelOrderDao finds a stored order with a non-null id; otherwise it shows the login panel. The
 * login button starts LoginActivity with request code 555. A RESULT_OK for that request sets
 * loginResult, and onResume then reruns showOrder.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.HotelOrderDao;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

public class HotelOrderTwiceActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener
{
	private TextView tipsText;
	private TextView numberText;
	private TextView nameText;
	private TextView dateText;
	private TextView personText;
	private TextView stateText;
	private Button loginButton;
	private LinearLayout callLayout;
	private LinearLayout detailLayout;

	private RelativeLayout contentLayout;
	private RelativeLayout loginLayout;

	/**
	 * Copied from the launching Intent; getStringExtra gives null for an absent key, so each may
	 * be null, and they become empty strings only if reading the Intent throws.
	 */
	private String orderId;
	private String hotelName;
	private String comeDate;
	private String leaveDate;
	private String person;
	private String state;
	private String mobile;
	private String desc;

	/**
	 * Set to "ok" only by onActivityResult for a RESULT_OK on request 555, and null otherwise.
	 */
	private String loginResult;

	/**
	 * Holds what HotelOrderDao.loadOrderDetail returned; it only decides visibility, since the
	 * shown text always comes from the Intent fields.
	 */
	private GetHotelOrderDetailResBody orderDetail;

	/**
	 * 初始化
	 */
	private void initialize()
	{
		try
		{
			orderId = getIntent().getStringExtra("OrderId");
			hotelName = getIntent().getStringExtra("HotelName");
			comeDate = getIntent().getStringExtra("ComeDate");
			leaveDate = getIntent().getStringExtra("LeaveDate");
			person = getIntent().getStringExtra("Person");
			state = getIntent().getStringExtra("State");
			desc = getIntent().getStringExtra("Desc");
			mobile = getIntent().getStringExtra("Mobile");
		}
		catch (Exception e)
		{
			// On any exception every order field falls back to an empty string, so later null
			// checks and concatenations see "" rather than stale values.
			orderId = "";
			hotelName = "";
			comeDate = "";
			leaveDate = "";
			person = "";
			state = "";
			desc = "";
			mobile = "";
		}
	}

	/**
	 * 初始化UI
	 */
	private void initViews()
	{
		contentLayout = (RelativeLayout) findViewById(R.id.repeat_order_content);
		loginLayout = (RelativeLayout) findViewById(R.id.repeat_order_loginLayout);

		detailLayout = (LinearLayout) findViewById(R.id.repeat_order_detail);
		detailLayout.setOnClickListener(this);
		callLayout = (LinearLayout) findViewById(R.id.hotel_repeat_order_call);
		callLayout.setOnClickListener(this);
		tipsText = (TextView) findViewById(R.id.hotel_repeat_order_tips);

		numberText = (TextView) findViewById(R.id.hotel_repeat_order_number);
		nameText = (TextView) findViewById(R.id.hotel_repeat_order_name);
		dateText = (TextView) findViewById(R.id.hotel_repeat_order_date);
		personText = (TextView) findViewById(R.id.hotel_repeat_order_person);
		stateText = (TextView) findViewById(R.id.hotel_repeat_order_state);

		loginButton = (Button) findViewById(R.id.repeat_order_loginButton);
		loginButton.setOnClickListener(this);
	}

	/**
	 * 显示结果
	 */
	private void showOrder()
	{
		// The content panel is made visible first and is only swapped out in the final else
		// branch, so a rerun after login resets both panels.
		contentLayout.setVisibility(View.VISIBLE);
		loginLayout.setVisibility(View.GONE);

		// The description is rendered as HTML and skipped when null or empty, leaving the layout's
		// own tip text.
		if (desc != null && !desc.equals(""))
			tipsText.setText(Html.fromHtml(desc));

		// 如果已登录，直接显示订单信息
		if (AppConfig.loggedIn)
		{
			numberText.setText(orderId);
			nameText.setText(hotelName);
			// The two dates are joined by "至": a come date "A" and a leave date "B" show as "A至B".
			dateText.setText(comeDate + "至" + leaveDate);
			personText.setText(person);
			stateText.setText(state);
		}
		else
		{
			// 如果未登录，则从数据库里查询
			orderDetail  = new GetHotelOrderDetailResBody();
			// The empty body is passed to the DAO with the order id, and the returned object
			// replaces it, so a null result also lands in orderDetail.
			orderDetail = HotelOrderDao.loadOrderDetail(getApplicationContext(), orderDetail, orderId);

			// 数据库中有该订单则显示订单信息，否则显示登录界面
			if (orderDetail != null && orderDetail.getOrderId() != null)
			{
				numberText.setText(orderId);
				nameText.setText(hotelName);
				dateText.setText(comeDate + "至" + leaveDate);
				personText.setText(person);
				stateText.setText(state);
			}
			else
			{
				// Neither logged in nor a stored order with an id: hide the order and show the
				// panel whose button starts LoginActivity.
				contentLayout.setVisibility(View.GONE);
				loginLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 登录页面返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 555, the code used by the login button, is handled. The screen is refreshed
		// in onResume, which runs after this callback on return.
		if (requestCode == 555 && resultCode == RESULT_OK)
			loginResult = "ok";
	}

	/* 返回键 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// After super finishes this screen, CLEAR_TOP with SINGLE_TOP makes an existing
		// HotelDetailActivity in the task receive this intent and removes the activities above it,
		// instead of creating a new instance.
		Intent intent = new Intent(this, HotelDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	/**
	 * The three views registered in initViews route here: the call layout dials a fixed number,
	 * the detail layout opens OrderHotelDetail when an order id exists, and the login button
	 * starts login for a result.
	 */
	@Override
	public void onClick(View v)
	{
		// 联系客服
		if (v == callLayout)
			AppUtils.dialPhone(this, "4000000000");

		// 订单详情
		else if (v == detailLayout)
		{
			if (orderId != null && !orderId.equals(""))
			{
				Intent intent = new Intent(this, OrderHotelDetail.class);
				intent.putExtra("OrderID", orderId);
				intent.putExtra("YudingMobile", mobile);
				intent.putExtra("tag", "chongfu");
				startActivity(intent);
			}
			else
				ToastUtil.showToast("暂无订单信息", getApplicationContext());
		}

		// 登录
		else if (v == loginButton)
		{
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), LoginActivity.class);
			intent.putExtra("Mobile", mobile);
			// Request code 555 must match the check in onActivityResult, or a successful login
			// never refreshes this screen.
			startActivityForResult(intent, 555);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_order_twice);

		setActionBarTitle("重复订单");

		// Order matters: initialize fills the fields and initViews binds the views, and showOrder
		// reads both.
		this.initialize();
		this.initViews();
		this.showOrder();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// loginResult is never reset, so after one successful login every later resume reruns
		// showOrder.
		if (loginResult != null && loginResult.equals("ok"))
			this.showOrder();
	}
}
