/*
 * Shows one train order's details, loaded by the order id passed in the launching Intent, and lets
 * the user cancel, pay, view the train's stops or book again. onCreate builds the views in
 * initialize and requests the detail with a loading dialog. The response arrives in setData, which
 * stores it in orderDetail and fills the views through bindOrderDetail. orderDetail is the shared
 * state: cancelling, paying and opening the stops screen all refuse to act until it is set. A
 * successful cancel and the back key both return to OrderTrainList with clear-top and single-top
 * flags, so a list instance already in the task receives the intent in onNewIntent.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTrain.GetTrainOrderDetailsReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.pull.PullToRefreshScrollView;
import com.qualerel.train.train.TrainPaymentOptionActivity;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.train.TrainStopsActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

public class OrderTrainDetail extends
		MyBaseActivity<Object, Object> implements View.OnClickListener {

	private TextView orderIdText;// 订单ID
	private TextView stateText;// 订单状态
	private TextView insuranceText;// 是否需要保险；
	private TextView bookDateText;// 预订日
	private TextView priceText;// 订单总金额
	private TextView trainText;
	private TextView journeyTypeText;
	private TextView fromToText;
	private TextView startTimeText;
	private TextView toTimeText;
	private TextView contactNameText;// 联系人
	private TextView contactPhoneText;// 联系电话
	private TextView stopsText;

	private LinearLayout passengerContainer;
	private Button cancelButton, bookButton, payButton;

	private PullToRefreshScrollView refreshScrollView;

	/**
	 * Read from the "orderId" extra in initialize and sent unchanged with every detail and cancel
	 * request.
	 */
	private String orderId;
	/**
	 * The last detail received from the detail request. It stays null until the first successful
	 * response, and the cancel, pay and stops actions check it before doing anything.
	 */
	private GetTrainOrderDetailsResBody orderDetail;

	/**
	 * Needs the layout set by setContentView first. The detail content is inflated separately and
	 * added into the refreshable ScrollView, so its fields are looked up through that inflated
	 * view.
	 */
	private void initialize() {
		setActionBarTitle("订单详情");

		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.order_detail_train_scrollView);
		ScrollView scrollView = refreshScrollView.getRefreshableView();
		refreshScrollView.setOnRefreshListener(new TrainDetailLoadMoreListener(
				this));

		View view = layoutInflater.inflate(R.layout.order_train_detail_content,
				null);
		scrollView.addView(view);

		// Must be read before loadOrderDetail runs, which onCreate calls right after this method.
		orderId = getIntent().getStringExtra("orderId");

		orderIdText = (TextView) view.findViewById(R.id.order_train_detail_id);
		stateText = (TextView) view
				.findViewById(R.id.order_train_detail_state);
		insuranceText = (TextView) view
				.findViewById(R.id.order_train_detail_insurance);
		bookDateText = (TextView) view
				.findViewById(R.id.order_train_detail_book_date);
		priceText = (TextView) view.findViewById(R.id.order_train_detail_price);
		trainText = (TextView) view.findViewById(R.id.order_train_detail_train);
		journeyTypeText = (TextView) view
				.findViewById(R.id.order_train_detail_journeyType);
		fromToText = (TextView) view
				.findViewById(R.id.order_train_detail_from_to);
		startTimeText = (TextView) view
				.findViewById(R.id.order_train_detail_start_time);
		toTimeText = (TextView) view
				.findViewById(R.id.order_train_detail_to_time);
		contactNameText = (TextView) view
				.findViewById(R.id.order_train_detail_contact_name);
		contactPhoneText = (TextView) view
				.findViewById(R.id.order_train_detail_contact_phone);

		cancelButton = (Button) findViewById(R.id.order_train_detail_cancle);
		bookButton = (Button) findViewById(R.id.order_train_detail_book);
		payButton = (Button) findViewById(R.id.order_train_detail_pay);
		// The pay listener is attached here and again in bindOrderDetail. Which buttons are
		// visible is decided only once a detail is bound.
		payButton.setOnClickListener(this);

		stopsText = (TextView) view.findViewById(R.id.order_hotel_detail_stops);
		stopsText.setOnClickListener(this);

		passengerContainer = (LinearLayout) view
				.findViewById(R.id.order_train_detail_ll_add_passenger);
	}

	/**
	 * Copies every field of a detail into the views. A null detail leaves the screen as it was.
	 */
	private void bindOrderDetail(GetTrainOrderDetailsResBody detail) {
		if (detail != null) {
			orderIdText.setText(detail.getOrderSerId());
			stateText.setText(detail.getOrderStatus());
			if (!TextUtils.isEmpty(detail.getOrderRejectReason())) {
				// The reason row is shown only for a non-empty reason, and its child at index 1 is
				// cast to the TextView that receives the text.
				LinearLayout ll = (LinearLayout) findViewById(R.id.order_train_detail_reason_ll);
				ll.setVisibility(View.VISIBLE);
				((TextView) ll.getChildAt(1)).setText(detail
						.getOrderRejectReason());
			}

			// A non-empty receipt address is the only test used here. It sets the insurance label
			// to "需要" and reveals the receiver block with name, phone and address; otherwise the
			// label is "不需要" and the block is left as it is.
			if (!TextUtils.isEmpty(detail.getReceiptAddress())) {
				insuranceText.setText("需要");
				LinearLayout ll = (LinearLayout) findViewById(R.id.order_train_detail_receiver_ll);
				ll.setVisibility(View.VISIBLE);
				((TextView) ll.findViewById(R.id.order_train_detail_receiver_name)).setText(detail.getReceiptName());
				((TextView) ll.findViewById(R.id.order_train_detail_receiver_phone)).setText(detail.getReceiptPhone());
				((TextView) ll.findViewById(R.id.order_train_detail_receiver_address)).setText(detail.getReceiptAddress());
			} else {
				insuranceText.setText("不需要");
			}

			bookDateText.setText(detail.getBookDateTime());
			// The price string is prefixed as is, e.g. a pay price of "120.5" displays as
			// "¥120.5".
			priceText.setText("¥" + detail.getPayPrice());
			// Train number, two spaces, then the route, e.g. "K1  A →B".
			trainText.setText(detail.getTrainNo() + "  " + detail.getFromCn()
					+ " →" + detail.getToCn());
			journeyTypeText.setText(detail.getJourneyType());
			fromToText.setText(detail.getFromCn() + "/" + detail.getToCn());
			startTimeText.setText(detail.getFromDateTime());
			toTimeText.setText(detail.getToDateTime());
			contactNameText.setText(detail.getContactName());
			contactPhoneText.setText(detail.getContactPhone());

			// Cleared first so that rebinding after a pull refresh does not append a second copy
			// of every passenger row.
			passengerContainer.removeAllViews();
			if (detail.getLisPassengers() != null
					&& !detail.getLisPassengers().isEmpty()) {
				int count = detail.getLisPassengers().size();
				for (int i = 0; i < count; i++) {
					GetTrainOrderDetailsResBody.Passenger ps = (GetTrainOrderDetailsResBody.Passenger) detail
							.getLisPassengers().get(i);
					View v = layoutInflater.inflate(
							R.layout.order_train_detail_passenger_item, null);
					TextView passengerText = (TextView) v
							.findViewById(R.id.order_train_detail_passenger_item1);
					TextView seatText = (TextView) v
							.findViewById(R.id.order_train_detail_passenger_item3);
					TextView itemState = (TextView) v
							.findViewById(R.id.order_train_detail_passenger_state);

					// Passengers are numbered from 1, e.g. the second passenger's label starts
					// with "乘客2".
					passengerText.setText("乘客" + (i + 1) + "：" + ps.getName() + "（"
							+ ps.getPassType() + "）");
					// The document row stays hidden unless an id is present. The seat row below
					// follows the same rule.
					if (!TextUtils.isEmpty(ps.getPapersId())) {
						TextView papersText = (TextView) v
								.findViewById(R.id.order_train_detail_passenger_item2);
						papersText.setText(ps.getPapersType() + "：" + ps.getPapersId());
						papersText.setVisibility(View.VISIBLE);
					}
					itemState.setText(ps.getPasStatus());
					if (!TextUtils.isEmpty(ps.getSeatName())) {
						seatText.setText("席别：" + ps.getSeatName());
						seatText.setVisibility(View.VISIBLE);
					}

					// The background depends on the row's position. A single passenger gets the
					// single-cell drawable. With three passengers, i=0 is top, i=1 middle and i=2
					// bottom; with two, top then bottom.
					if (count == 1)
						v.setBackgroundResource(R.drawable.cell_dancell_up);
					else if (i == 0)
						v.setBackgroundResource(R.drawable.cell_searchtop_up);
					else if (i == count - 1)
						v.setBackgroundResource(R.drawable.cell_searchbottom_up);
					else
						v.setBackgroundResource(R.drawable.cell_searchmiddle_up);

					passengerContainer.addView(v);
				}
			}

			// the book button is shown only when neither cancel nor pay is available
			boolean needHide = false;
			// Only the exact string "1" counts as allowed; any other value, including null, hides
			// the button.
			if ("1".equals(detail.getCanCancel())) {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setOnClickListener(this);
				needHide = true;
			} else {
				cancelButton.setVisibility(View.GONE);
			}

			if ("1".equals(detail.getCanPay())) {
				payButton.setVisibility(View.VISIBLE);
				payButton.setOnClickListener(this);
				needHide = true;
			} else {
				payButton.setVisibility(View.GONE);
			}

			// Book is shown only when neither cancel nor pay is allowed. For example, canCancel
			// "0" with canPay "0" shows book, while canPay "1" hides it.
			if (!needHide) {
				bookButton.setVisibility(View.VISIBLE);
				bookButton.setOnClickListener(this);
			} else {
				bookButton.setVisibility(View.GONE);
			}

		}

	}

	/**
	 * 网络请求方法：订单详情
	 */
	void loadOrderDetail(boolean needDialog) {
		// Builds the detail request from the user token and orderId. needDialog selects getData,
		// which shows the loading string, or getDataNoDialog. The reply is routed by the key
		// trainApiTable[11][0] to setData or setErrData.
		GetTrainOrderDetailsReqBody requestObject = new GetTrainOrderDetailsReqBody();

		requestObject.setMemberId(AppConfig.userToken);
		requestObject.setOrderId(orderId);

		// The same response type is used for the cancel request, so both replies are parsed into
		// the detail body type.
		Type type = new TrainOrderDetailToken(this).getType();

		if (needDialog) {
			getData(AppConfig.trainApiTable[11], requestObject, type,
					R.string.loading_train_order_list, RequestMode.DEFAULT);
		} else {
			getDataNoDialog(AppConfig.trainApiTable[11], requestObject, type,
					RequestMode.DEFAULT);
		}

	}

	final void cancelOrder() {
		// Needs a loaded detail because the request also carries the order's serial id from
		// orderDetail.
		if (orderDetail == null) {
			showToast("请刷新订单详情", false);
			return;
		}
		GetTrainOrderDetailsReqBody requestObject = new GetTrainOrderDetailsReqBody();

		requestObject.setMemberId(AppConfig.userToken);
		requestObject.setOrderId(orderId);
		requestObject.setOrderSerId(orderDetail.getOrderSerId());

		Type type = new TrainOrderDetailToken(this).getType();

		// The reply comes back under the key trainApiTable[16][0], which is handled in setData and
		// setErrData.
		getData(AppConfig.trainApiTable[16], requestObject, type,
				R.string.loading_train_order_cancle, RequestMode.DEFAULT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.order_train_detail);
		// The order matters here: the content view, then view lookup and orderId, then the request
		// that depends on both.
		initialize();
		loadOrderDetail(true);
	}

	@Override
	public void setData(Object jsonObject, String rspActKey) {
		super.setData(jsonObject, rspActKey);
		// Both keys are checked independently. A detail reply is stored, bound, and ends the
		// pull-refresh indicator.
		if (rspActKey.equals(AppConfig.trainApiTable[11][0])) {
			orderDetail = (GetTrainOrderDetailsResBody) ((ResponseTObject) jsonObject)
					.getResponse().getBody();
			bindOrderDetail(orderDetail);
			refreshScrollView.onRefreshComplete();
		}
		if (rspActKey.equals(AppConfig.trainApiTable[16][0])) { // 取消订单
			showToast("订单取消成功", false);

			// After a cancel, the list is reopened with "operation" set to "cancle", which
			// OrderTrainList.handleOperation uses to switch to the ended-orders tab.
			Intent intent = new Intent(activity, OrderTrainList.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("operation", "cancle");
			startActivity(intent);
		}
	}

	@Override
	public void setDataMore(Object jsonObject, String rspActKey) {
		// Replies from the non-dialog path are handled exactly like normal replies.
		setData(jsonObject, rspActKey);
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String rspActKey) {
		super.setErrData(header, rspActKey);
		// Only shows toasts; the stored detail and the bound views are left unchanged.
		if (rspActKey.equals(AppConfig.trainApiTable[11][0])) {
			showToast("订单查询失败，请刷新", false);
		}
		if (rspActKey.equals(AppConfig.trainApiTable[16][0])) { // 取消订单
			showToast("抱歉，订单取消失败", false);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String rspActKey) {
		super.setErrDataMore(header, rspActKey);
		if (rspActKey.equals(AppConfig.trainApiTable[11][0])) {
			showToast("订单查询失败", false);
			// Stops the pull-refresh spinner, which otherwise keeps spinning after a failed
			// refresh.
			refreshScrollView.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Dispatches on the clicked view's id. Pay and stops need orderDetail and show a toast
		// when it is null.
		switch (v.getId()) {
		case R.id.order_train_detail_book:
		
			startActivity(new Intent(this, TrainSearchActivity.class));
			
			break;
		case R.id.order_train_detail_cancle:
			// Only asks for confirmation. The dialog's callback receives this activity and decides
			// what happens next.
			new MessageDialog2(this, new TrainDetailCancelCallback(this),
					View.VISIBLE, "确定取消订单吗？", "取消", "确定")
					.showCentered();
			break;
		case R.id.order_train_detail_pay:
			if (orderDetail != null) {
				intent = new Intent(this, TrainPaymentOptionActivity.class);
				// Passes the whole detail object to the payment screen under its class name as the
				// key.
				intent.putExtra("GetTrainOrderDetailsResBody", orderDetail);
				startActivity(intent);
			} else {
				showToast("请刷新订单详情", false);
			}
			break;
		case R.id.order_hotel_detail_stops:
			if (orderDetail != null) {
				// Passes train number, stations and times under the keys the stops screen reads.
				intent = new Intent(this, TrainStopsActivity.class);
				intent.putExtra("no", orderDetail.getTrainNo());
				intent.putExtra("from", orderDetail.getFromCn());
				intent.putExtra("to", orderDetail.getToCn());
				intent.putExtra("from_time", orderDetail.getFromDateTime());
				intent.putExtra("to_time", orderDetail.getToDateTime());
				startActivity(intent);
			} else {
				showToast("未获取到订单详情", false);
			}
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Finishes this screen, then reopens the list without an "operation" extra, so the list's
		// handleOperation takes no action.
		this.finish();

		Intent intent = new Intent(activity, OrderTrainList.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

}
