/*
 * Despite its name, a `RelativeLayout` panel placed inside a `MyBaseActivity`, not an activity. It
 * inflates the order menu into itself and starts hidden; `show` and `hide` switch its visibility,
 * and `show` also sets the host's title bar. Each row opens an order list. Five rows (waiting for
 * comment, train, international flight, vacation, cruise) need `AppConfig.loggedIn` and otherwise
 * open the login screen. The electron-ticket row appears only when the local scenery ticket
 * database holds at least one ticket.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.database.SceneryTicketDatabase;
import com.qualerel.entity.Scenery.SceneryElectronTicketObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.MemberWaitCommentActivity;
import com.qualerel.train.common.OrderInterNationalListFlight;
import com.qualerel.train.common.OrderListCruiseship;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderListVacation;
import com.qualerel.train.common.OrderTrainList;
import com.qualerel.train.scenery.SceneryElectronTicketActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 我的订单 页
 */
public class MyOrderListActivity extends RelativeLayout implements View.OnClickListener {

	private MyBaseActivity activity;
	private LayoutInflater inflater;

	private ViewGroup orderView;

	private LinearLayout hotelLayout;// 酒店
	private LinearLayout flightLayout;// 国内机票
	private LinearLayout sceneryLayout;// 景点
	private LinearLayout travelLayout;// 周边游
	private LinearLayout vacationLayout;// 出境旅游
	private LinearLayout cruiseshipLayout;// 邮轮
	private LinearLayout waitCommentLayout;// 等待评论
	private LinearLayout trainLayout;// 火车票
	private LinearLayout electronTicketLayout;// 电子票
	private LinearLayout interFlightLayout;//国际机票

	/**
	 * The host is kept for starting activities and setting the title. `setCanFlip(false)` is
	 * applied to it during construction, before the panel is ever shown.
	 */
	public MyOrderListActivity(MyBaseActivity context) {
		super(context);
		this.activity = context;
		this.activity.setCanFlip(false);
		initViews();
		this.setVisibility(View.GONE);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		inflater = LayoutInflater.from(this.activity);
		// With a non-null root, `inflate` attaches the layout's views to this panel and returns
		// the root. So `orderView` is this panel, and the lookups below search its new children.
		orderView = (ViewGroup) inflater.inflate(R.layout.my_order, this);

		hotelLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_hotel);
		flightLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_flight);
		sceneryLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_scenery);
		travelLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_travel);
		vacationLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_vacation);// 出境
		cruiseshipLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_cruiseship);// 邮轮
		waitCommentLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_waitcomment);
		trainLayout = (LinearLayout) orderView.findViewById(R.id.ll_order_train);
		electronTicketLayout = (LinearLayout) orderView
				.findViewById(R.id.ll_order_electron_ticket);
		interFlightLayout=(LinearLayout) orderView.findViewById(R.id.ll_order_inter_flight);

		electronTicketLayout.setOnClickListener(this);
		waitCommentLayout.setOnClickListener(this);
		hotelLayout.setOnClickListener(this);
		flightLayout.setOnClickListener(this);
		sceneryLayout.setOnClickListener(this);
		travelLayout.setOnClickListener(this);
		vacationLayout.setOnClickListener(this);
		cruiseshipLayout.setOnClickListener(this);
		trainLayout.setOnClickListener(this);
		interFlightLayout.setOnClickListener(this);

		// Runs once at construction. It is public so the host can call it again after tickets
		// change.
		updateElectronTicketVisibility();
	}

	/** 跳转去登陆 **/
	private void goToLogin() {
		Intent iLocal = new Intent();
		iLocal.setClass(activity, LoginActivity.class);
		activity.startActivity(iLocal);
	}

	/**
	 * 有电子票的时候，显示【电子票】项
	 */
	public void updateElectronTicketVisibility() {
		// Only the visible case is handled; when there are no tickets, the row keeps whatever
		// visibility the layout gives it. The `waitCommentLayout` background is swapped, since it
		// is no longer the last visible row.
		if (hasElectronTickets()) {
			electronTicketLayout.setVisibility(VISIBLE);
			// 下边距有背景
			waitCommentLayout.setBackgroundResource(R.drawable.selector_cell_bottom);
		}
	}

	/**
	 * 判断是否有电子票
	 * 
	 * @return 有就返回true
	 */
	public boolean hasElectronTickets() {
		// Opens the database on every call, loads all tickets just to count them, and closes it
		// before returning, so no connection is held by the panel.
		SceneryTicketDatabase sceneryDb = new SceneryTicketDatabase(activity);
		ArrayList<SceneryElectronTicketObject> ticketList = sceneryDb.getAllTickets();
		sceneryDb.close();
		return (ticketList.size() > 0) ? true : false;
	}

	/**
	 * The title "订单" is set on the host each time the panel is shown.
	 */
	public void show() {
		this.activity.setHomeBar("订单");
		this.setVisibility(View.VISIBLE);
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Cases call `activity.startActivity` because this view is not itself a context that owns
		// a task.
		Intent iLocal = new Intent();
		switch (v.getId()) {
			// No login check here; the tickets come from the on-device database rather than the
			// account. It logs with `logEventType3` and code 4201, while the other rows use
			// `logEventType0` with code 1009.
			case R.id.ll_order_electron_ticket:
				AppUtils.logEventType3(activity, 4201,null);
				iLocal.setClass(activity, SceneryElectronTicketActivity.class);
				activity.startActivity(iLocal);
				break;
			case R.id.ll_order_waitcomment:
				AppUtils.logEventType0(activity,1009, "comment");
				if (AppConfig.loggedIn) {
					iLocal.setClass(activity, MemberWaitCommentActivity.class);
					activity.startActivity(iLocal);
				} else {
					goToLogin();
				}

				break;
			// The train row logs no analytics event, unlike most rows.
			case R.id.ll_order_train:
				if (AppConfig.loggedIn) {
					iLocal.setClass(activity, OrderTrainList.class);
					activity.startActivity(iLocal);
				} else {
					goToLogin();
				}
				break;
			case R.id.ll_order_hotel:
				AppUtils.logEventType0(activity,1009, "hotel");
				iLocal.setClass(activity, OrderListHotel.class);
				activity.startActivity(iLocal);
				break;
			case R.id.ll_order_flight:
				AppUtils.logEventType0(activity,1009, "fight");
				// Both flight lists get the extra `bFrom`="SampleTrip".
				iLocal.putExtra("bFrom", "SampleTrip");
				iLocal.setClass(activity, OrderListFlight.class);
				activity.startActivity(iLocal);
				break;
			// The international-flight row requires login but logs no event. The domestic flight
			// row above opens without either.
			case R.id.ll_order_inter_flight:
				if(AppConfig.loggedIn) {
					iLocal.setClass(activity, OrderInterNationalListFlight.class);
					iLocal.putExtra("bFrom", "SampleTrip");
					activity.startActivity(iLocal);
				}else {
					goToLogin();
				}

				break;
			case R.id.ll_order_scenery:
				AppUtils.logEventType0(activity,1009, "scenery");
					iLocal.setClass(activity, OrderListScenery.class);
					activity.startActivity(iLocal);
				break;
			case R.id.ll_order_travel:
				AppUtils.logEventType0(activity,1009, "zhoubianyou");
					iLocal.setClass(activity, OrderListTravel.class);
					activity.startActivity(iLocal);
				break;
			case R.id.ll_order_vacation:
				AppUtils.logEventType0(activity,1009, "chujing");
				if (AppConfig.loggedIn) {
					iLocal.setClass(activity, OrderListVacation.class);
					activity.startActivity(iLocal);
				} else {
					goToLogin();
				}
				break;
			case R.id.ll_order_cruiseship: // 邮轮
				AppUtils.logEventType0(activity,1009, "youlun");
				if (AppConfig.loggedIn) {
					iLocal.setClass(activity, OrderListCruiseship.class);
					activity.startActivity(iLocal);
				} else {
					goToLogin();
				}
				break;
			default:
				break;
		}
	}
}
