/*
 * Collects the coupon count and contact mobile for a group-buy order, submits it, and opens
 * payment on success. onCreate must deserialize groupBuyInfo before initialize, which reads its
 * name, address and price. ticketCount mirrors the quantity text field: changeTicketCount and
 * getNum read the field back, clamp or default it and write it again, while updateTicketButtons
 * swaps the plus and minus icons at the bounds. setData handles the submit reply, computes the
 * payable total and hands the order to HotelTuangouSelectPaymentActivity.
 */
package com.qualerel.train.hotel;

import java.math.BigDecimal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyHotel.HotelGroupBuySubmitOrderReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResBodyHotel.HotelGroupBuySubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class HotelTuanGouWriteOrderActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	TextView priceView;
	EditText ticketNumberEdit;
	private EditText contactNumberEdit;
	private TextView hotelNameView;
	private TextView hotelAddressView;
	Button bookButton;
	private ImageButton ticketAddButton;
	private ImageButton ticketDownButton;
	GetHotelGroupBuyInfoResBody groupBuyInfo;
	/**
	 * Quantity starts at 1 and moves between minTicketCount and maxTicketCount, which is 1 to 10
	 * with these values.
	 */
	int ticketCount = 1;
	int maxTicketCount = 10;
	int discount;
	private int minTicketCount = 1;
	TextWatcher ticketWatcher = new OrderQuantityWatcher(this);
	
	private void initialize() {
		setActionBarTitle("订单填写");
		hotelNameView = (TextView) findViewById(R.id.hotel_tuangou_writeOrder_hotelName);
		hotelAddressView = (TextView) findViewById(R.id.hotel_tuangou_writeOrder_hotelAddress);
		priceView = (TextView) findViewById(R.id.tv_hotel_tuangou_order_price);
		contactNumberEdit = (EditText) findViewById(R.id.et_hotel_order_contact_number);
		ticketNumberEdit = (EditText) findViewById(R.id.hotel_tuangou_ticket_number);
		ticketNumberEdit.addTextChangedListener(ticketWatcher);
		ticketNumberEdit.setSelection(1);

		bookButton = (Button) findViewById(R.id.btn_hotel_order_booking);
		bookButton.setOnClickListener(this);
		ticketAddButton = (ImageButton) findViewById(R.id.hotel_tuangou_ticket_add);
		ticketAddButton.setOnClickListener(this);
		ticketDownButton = (ImageButton) findViewById(R.id.hotel_tuangou_ticket_down);
		ticketDownButton.setOnClickListener(this);
		contactNumberEdit.setOnClickListener(this);
		hotelNameView.setText(groupBuyInfo.getHotelName());
		hotelAddressView.setText(groupBuyInfo.getHotelAddress());
		// The "jian" extra is the per-coupon discount sent by the detail screen. With a positive
		// value the price shows as a subtraction, e.g. "199" and 20 give "199-20".
		discount = getIntent().getIntExtra("jian", 0);
		if (discount > 0) {
			priceView.setText(groupBuyInfo.getPriceNew()+"-"+discount);
		} else {
			priceView.setText(groupBuyInfo.getPriceNew());
		}

	}
	private void changeTicketCount(boolean isIncrease) {
		// The field is re-read first, so a typed quantity rather than the last button value is the
		// starting point; e.g. typed "3" followed by plus gives 4.
		ticketCount = getNum();
		if (isIncrease) {
			if (ticketCount < maxTicketCount) {
				ticketCount++;
			} else if(ticketCount == maxTicketCount) {
				showToast("该酒店最多只能预订" + maxTicketCount + "张订单", false);
			}
		} else {
			if (minTicketCount == 0) {
				if (ticketCount > 1)
					ticketCount--;
			} else if (minTicketCount > 0) {
				// At the minimum the toast shows and the method returns before rewriting the
				// field.
				if (ticketCount > minTicketCount)
					ticketCount--;
				else {
					showToast("该酒店至少要预订" + minTicketCount + "张订单", false);
					return;
				}
			}
		}
		updateTicketButtons();
		ticketNumberEdit.setText(ticketCount + "");
		// Moves the cursor to the end of the rewritten number.
		Selection.setSelection(ticketNumberEdit.getText(), ticketNumberEdit.getText().length());
	}
	private void submitOrder() {
		// Only the length is checked, so any 11-character text passes.
		if (contactNumberEdit.getText().toString().length() != 11) {
			showToast("请输入正确的手机号", false);
			return;
		}
		HotelGroupBuySubmitOrderReqBody groupBuySubmitOrderReqBody = new HotelGroupBuySubmitOrderReqBody();
		groupBuySubmitOrderReqBody.setMemberId(AppConfig.userToken);
		groupBuySubmitOrderReqBody.setBookMobile(contactNumberEdit.getText().toString());
		groupBuySubmitOrderReqBody.setGroupBuyId(groupBuyInfo.getGroupBuyId());
		// The count is sent as the raw field text, not as ticketCount.
		groupBuySubmitOrderReqBody.setCouponCount(ticketNumberEdit.getText().toString());
		Type type = new SubmitOrderTypeToken(this).getType();
		// The reply is matched in setData by the first element of hotelApiTable[13].
		getData(AppConfig.hotelApiTable[13],groupBuySubmitOrderReqBody, type, R.string.loading_hotel_search, RequestMode.WITH_LOADING);
	}
	final void updateTicketButtons() {
		if (ticketCount == maxTicketCount)
			ticketAddButton.setImageResource(R.drawable.btn_nojia);
		else {
			ticketAddButton.setImageResource(R.drawable.btn_jia);
		}
		// Icons change only when the count exactly equals a bound.
		if (ticketCount == 1 || ticketCount == minTicketCount)
			ticketDownButton.setImageResource(R.drawable.btn_nojian);
		else
			ticketDownButton.setImageResource(R.drawable.btn_jian);
	}

	protected int getNum() {
		int num;
		try {
			num = Integer.parseInt(ticketNumberEdit.getText().toString());
		} catch (NumberFormatException e) {
			// Empty or non-numeric text falls back to 1 and is written back; setText also fires
			// the attached TextWatcher.
			num = 1;
			ticketNumberEdit.setText(num+"");
			ticketNumberEdit.setSelection(ticketNumberEdit.getText().length());
		}
		return num;
	}

	public void onBackPressed() {
		AppUtils.logEventType0(this, 2131, null);
		// super.onBackPressed is not called, so Back opens this confirmation dialog instead of
		// closing the screen; ButtonActionListener receives the choice.
		MessageDialog2 dialog = new MessageDialog2(this,new ButtonActionListener(this), View.VISIBLE,
				"订单就要完成了，你确定要离开吗？", "继续填写", "确定");
		dialog.showCenteredHideClose();
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The book button looks active whenever ticketCount is nonzero. Padding is reapplied after
		// each background change because setting a background drawable can replace the view's
		// padding.
		boolean b1 = (ticketCount == 0) ? false : true;
		if (b1) {
			bookButton.setBackgroundResource(R.drawable.selector_btn_orange);
			bookButton.setPadding(15, 7, 15, 7);
		} else {
			bookButton.setBackgroundResource(R.drawable.btn_notpay);
			bookButton.setPadding(15, 7, 15, 7);
		}
	}

	public void onClick(View view) {
		if(view == ticketAddButton){
			AppUtils.logEventType0(this, 2132, null);
			changeTicketCount(true);
		}else if(view == ticketDownButton){
			// Plus and minus log the same event id.
			AppUtils.logEventType0(this, 2132, null);
			changeTicketCount(false);
		}else if(view == contactNumberEdit){
			AppUtils.logEventType0(this, 2133, null);
		}else if(view == bookButton){
			AppUtils.logEventType0(this, 2134, null);
			submitOrder();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_tuangou_write_order);
		groupBuyInfo = (GetHotelGroupBuyInfoResBody) getIntent().getSerializableExtra("HotelTuangouDetail");
		initialize();
		updateTicketButtons();
		AppUtils.logEventType1(this, 2157, null);
	}

	public void setData(Object resObj, String nameTask) {
		super.setData(resObj, nameTask);
		if (AppConfig.hotelApiTable[13][0].equals(nameTask)) {
			ResponseTObject submitOrderResponse = (ResponseTObject) resObj;
			String data = submitOrderResponse.getResHeaderObject().getRspCode();
			// Only response code "0000" continues; other codes fall through here without a
			// message.
			if (data.equals("0000")) {
				if (groupBuyInfo != null
						&& !TextUtils.isEmpty(((HotelGroupBuySubmitOrderResBody)submitOrderResponse.getResBodyTObject()).getOrderSerialId())) {
					Intent payIntent = new Intent(this,HotelTuangouSelectPaymentActivity.class);
					payIntent.putExtra("HotelTuangouDetail", groupBuyInfo);
					payIntent.putExtra("orderSerialId", ((HotelGroupBuySubmitOrderResBody)submitOrderResponse.getResBodyTObject()).getOrderSerialId());
					payIntent.putExtra("contact_number", contactNumberEdit.getText().toString());
					// The total is (priceNew − discount) × quantity in BigDecimal, with the
					// quantity re-read by getNum at this moment. For example, "199" with discount
					// 20 and quantity 2 gives 358. toPlainString avoids exponent notation.
					String totalPrice = new BigDecimal(groupBuyInfo.getPriceNew().trim())
							.subtract(BigDecimal.valueOf(discount)).multiply(BigDecimal.valueOf(getNum())).toPlainString();
					payIntent.putExtra("totalPrice", totalPrice + "");
					EventTracker.track(this, "7", "1", "orderId", ((HotelGroupBuySubmitOrderResBody)submitOrderResponse.getResBodyTObject()).getOrderSerialId());
					startActivity(payIntent);
					// Finishing removes the form, so Back from payment does not return to it.
					finish();
				} else {
					showToast("没有数据，支付失败", false);
				}
			}
		}
	}
	public void setErrData(ResponseHeaderObject responseHeaderObject, String tag) {
		super.setErrData(responseHeaderObject, tag);
		// Only failures of the submit task show this toast.
		if (AppConfig.hotelApiTable[13][0].equals(tag))
			ToastUtil.show("支付异常", getApplicationContext());
	}
}
