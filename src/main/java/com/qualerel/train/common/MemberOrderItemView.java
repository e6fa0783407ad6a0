/*
 * Row view for the order lists of MemberWaitCommentActivity. The constructor inflates the row
 * layout into this view and caches its views in an OrderItemHolder. setData fills five strings
 * from whichever of the activity's seven order lists currentType selects, then writes them into
 * the cached views. Each fill method formats one order type: member, hotel and flight dates are
 * cut at the first space, some prices are cut at the decimal point, and label prefixes are added
 * to the two date lines.
 */
package com.qualerel.train.common;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.Hotel.NewHotelOrder;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.entity.common.MemberOrderInfoObject;
import com.qualerel.entity.common.OrderSceneryList;
import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.entity.vacation.VacationOrderObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

public class MemberOrderItemView extends LinearLayout {
	OrderItemHolder holder;
	final MemberWaitCommentActivity activity;

	public MemberOrderItemView(MemberWaitCommentActivity act, Context ctx) {
		super(ctx);
		this.activity = act;
		// The layout is inflated with act.activity as the context and attached to this view, so
		// the findViewById calls below search its children.
		inflate(act.activity, R.layout.listitem_order_scenery, this);
		this.holder = new OrderItemHolder(act);
		this.holder.dateView = ((TextView) findViewById(R.id.order_listitem_scenery_date));
		this.holder.nameView = ((TextView) findViewById(R.id.order_listitem_scenery_name));
		this.holder.priceView = ((TextView) findViewById(R.id.order_listitem_scenery_price));
		this.holder.stateView = ((TextView) findViewById(R.id.order_listitem_scenery_state));
		this.holder.playTimeView = ((TextView) findViewById(R.id.playTime));
		this.holder.background = ((RelativeLayout) findViewById(R.id.rl_bg));
		// The state label's background is set only once, here; setData changes only the texts.
		this.holder.stateView
				.setBackgroundResource(R.drawable.bg_personal_paymentlanse);
	}

	private void fillMemberOrder(int position, String[] text) {
		MemberOrderInfoObject order = (MemberOrderInfoObject) this.activity.memberOrders
				.get(position);
		// Splitting at a space keeps only the part before the time. A value without a space is
		// kept whole.
		String[] createTimes = order.getCreateTime().split(" ");
		String[] travelTimes = order.getTravelTime().split(" ");

		text[0] = "下单日期：" + createTimes[0];

		// The dot is escaped because split takes a regex. For example, 128.50 becomes 128: the
		// decimals are dropped, not rounded.
		String[] prices = order.getTotalAmount().split("\\.");

		text[1] = order.getOrderName();
		text[2] = "\u00a5" + prices[0];
		text[3] = order.getOrderFlag();
		text[4] = "出行日期：" + travelTimes[0];
	}

	private void fillHotelOrder(int position, String[] text) {
		NewHotelOrder order = (NewHotelOrder) this.activity.hotelOrders
				.get(position);
		String[] createTimes = order.getCreateTime().split(" ");
		String[] comeTimes = order.getComeDate().split(" ");

		text[0] = "下单日期：" + createTimes[0];

		String[] prices = order.getTotalprice().split("\\.");

		text[1] = order.getHotelName();
		text[2] = "\u00a5" + prices[0];
		text[3] = order.getOrderFlag();
		text[4] = "入住日期："
				+ comeTimes[0];
	}

	private void fillSceneryOrder(int position, String[] text) {
		OrderSceneryList order = (OrderSceneryList) this.activity.sceneryOrders
				.get(position);

		// The year and month characters become dashes and the day character is dropped; the travel
		// date gets the same treatment.
		String createTime = order.getCreateTime().replace("年", "-")
				.replace("月", "-").replace("日", "");
		String playTime = order.getTravelDate().replace("年", "-")
				.replace("月", "-").replace("日", "");
		text[0] = "下单日期：" + createTime;
		text[1] = order.getSceneryName();
		// The scenery amount is shown as returned, without cutting decimals.
		text[2] = "\u00a5" + order.getTotalAmount();
		text[3] = order.getOrderTypeDesc();
		text[4] = "出行日期：" + playTime;
	}

	private void fillFlightOrder(int position, String[] text) {
		NewOrderListObject order = (NewOrderListObject) this.activity.flightOrders
				.get(position);

		String createTime = order.getCreateDate();
		String playTime = order.getStartDateTime();
		// The time part is removed only when a space is present, which gives the same result as
		// the member and hotel split.
		if (createTime.contains(" "))
			createTime = createTime.split(" ")[0];
		if (playTime.contains(" "))
			playTime = playTime.split(" ")[0];
		text[0] = "下单日期：" + createTime;
		text[1] = (order.getDepCityName() + "-" + order.getArrCityName());
		// The amount is cut at the first dot, so 99.00 shows as 99. Without a dot, it is shown
		// whole.
		if (order.getCustomerShouldPay().contains("."))
			text[2] = "\u00a5"
					+ order.getCustomerShouldPay().substring(
							0,
							order.getCustomerShouldPay().indexOf("."));
		else {
			text[2] = "\u00a5" + order.getCustomerShouldPay();
		}

		text[3] = order.getOrderFlagDesc();
		text[4] = "出行日期：" + playTime;
	}

	private void fillTravelOrder(int position, String[] text) {
		TravelOrderObject order = (TravelOrderObject) this.activity.travelOrders
				.get(position);

		text[0] = "下单日期：" + order.getCreateDate();
		// The title passes through AppUtils.normalizePunctuation and then toHalfWidth; vacation
		// and cruise rows do the same with getMainTitle.
		text[1] = AppUtils.toHalfWidth(AppUtils
				.normalizePunctuation(order.getResourceDetailDesc()));
		text[2] = "\u00a5" + order.getAmount();
		text[3] = order.getOrderFlagDesc();
		text[4] = "游玩日期：" + order.getStartDate();
	}

	private void fillVacationOrder(int position, String[] text) {
		VacationOrderObject order = (VacationOrderObject) this.activity.vacationOrders
				.get(position);

		text[0] = "下单日期：" + order.getCreatDate();
		text[1] = AppUtils.toHalfWidth(AppUtils
				.normalizePunctuation(order.getMainTitle()));
		text[2] = "\u00a5" + order.getTotalAmountContract();
		text[3] = order.getOrderFlagDesc();
		text[4] = "游玩日期：" + order.getStartDate();
	}

	private void fillCruiseOrder(int position, String[] text) {
		CruiseShipOrderObject order = (CruiseShipOrderObject) this.activity.cruiseOrders
				.get(position);

		text[0] = "下单日期：" + order.getCreatDate();
		text[1] = AppUtils.toHalfWidth(AppUtils
				.normalizePunctuation(order.getMainTitle()));
		text[2] = "\u00a5" + order.getTotalAmountContract();
		text[3] = order.getOrderFlagDesc();
		text[4] = "游玩日期：" + order.getStartDate();
	}

	/**
	 * position must be a valid index in the list that currentType selects; otherwise the get call
	 * throws.
	 */
	public void setData(int position) {
		String[] text = new String[5];
		// 0 is member, 1 hotel, 2 scenery, 3 flight, 4 travel, 5 vacation and 6 cruise. Any other
		// value leaves all five strings null.
		switch (this.activity.currentType) {
		case 0:
			fillMemberOrder(position, text);
			break;
		case 1:
			fillHotelOrder(position, text);
			break;
		case 2:
			fillSceneryOrder(position, text);
			break;
		case 3:
			fillFlightOrder(position, text);
			break;
		case 4:
			fillTravelOrder(position, text);
			break;
		case 5:
			fillVacationOrder(position, text);
			break;
		case 6:
			fillCruiseOrder(position, text);
			break;
		}

		// The text array order is 0 order date, 1 title, 2 price, 3 status and 4 travel date, and
		// every fill method follows it.
		this.holder.dateView.setText(text[0]);
		this.holder.nameView.setText(text[1]);
		this.holder.priceView.setText(text[2]);
		this.holder.stateView.setText(text[3]);
		this.holder.playTimeView.setText(text[4]);
	}
}
