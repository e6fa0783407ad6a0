package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyHotel.CheckCreditCardExistReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Pays or guarantees a hotel order with one of the member's saved ("reserve") credit cards
 * ("commonCreditCardList"): the card and its last four digits are checked (CheckCreditCardExist),
 * then the order is submitted with isUseReserveCreditCard "1" (new order, "SubmitHotelOrderReqBody"
 * from HotelWriteOrderActivity) or paid with CreditCardPayment (an existing order from
 * OrderHotelDetail, which brings no submit body: tag "xiangqing"). Another card goes to
 * HotelOrderPaymentCreditCardActivity with the same extras; the saved cards are deleted in
 * HotelOrderCreditCardSelectActivity's delete mode.
 */
public class HotelUseReserveCreditCardActivity extends HotelOrderPaymentBaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView cardListView;
	private EditText lastFourEdit;
	private ArrayList<CreditCardTypeListObject> cards = new ArrayList<CreditCardTypeListObject>();
	private int selectedCardIndex = -1;
	private Bundle payArgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_use_reserve_creditcard);
		paymentInit();
		payArgs = getIntent().getExtras();
		reqBody = (SubmitHotelOrderReqBody) getIntent().getSerializableExtra("SubmitHotelOrderReqBody");
		if (reqBody == null) {
			// An existing order: paid by CreditCardPayment, with an empty submit body as carrier.
			reqBody = new SubmitHotelOrderReqBody();
			payArgs.putSerializable("SubmitHotelOrderReqBody", reqBody);
			payArgs.putString("tag", "xiangqing");
		}
		GetCommonCreditCardListResBody cardList = (GetCommonCreditCardListResBody) getIntent()
				.getSerializableExtra("commonCreditCardList");
		if (cardList != null && cardList.getCreditCardTypeList() != null) {
			cards = cardList.getCreditCardTypeList();
		}
		cardListView = (ListView) findViewById(R.id.lv_reserve_creditcard);
		cardListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		cardListView.setOnItemClickListener(this);
		showCards(0);
		lastFourEdit = (EditText) findViewById(R.id.et_reserve_creditcard_last_four);
		btn_hotel_order_booking.setOnClickListener(this);
		findViewById(R.id.ll_reserve_creditcard_other).setOnClickListener(this);
		findViewById(R.id.ll_reserve_creditcard_manage).setOnClickListener(this);
	}

	private ArrayList<String> cardNames() {
		ArrayList<String> cardNames = new ArrayList<String>();
		for (CreditCardTypeListObject card : cards) {
			cardNames.add(card.getCreditCardTypeName());
		}
		return cardNames;
	}

	/** Lists the saved cards with the one at the index chosen (none when there are none). */
	private void showCards(int selected) {
		cardListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice,
				cardNames()));
		selectedCardIndex = cards.isEmpty() ? -1 : Math.max(0, Math.min(selected, cards.size() - 1));
		if (selectedCardIndex >= 0) {
			cardListView.setItemChecked(selectedCardIndex, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedCardIndex = position;
	}

	@Override
	public void onClick(View v) {
		if (v == btn_hotel_order_booking) {
			checkCard();
		} else if (v.getId() == R.id.ll_reserve_creditcard_other) {
			Intent intent = new Intent(this, HotelOrderPaymentCreditCardActivity.class);
			intent.putExtras(payArgs);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.ll_reserve_creditcard_manage) {
			// The card list's delete mode removes saved cards and hands back those left (or one picked).
			Intent intent = new Intent(this, HotelOrderCreditCardSelectActivity.class);
			intent.putExtra("alwayUseCards", cardNames());
			intent.putExtra("bCanDel", true);
			intent.putExtra("payType", paymentData.getStartStation());
			startActivityForResult(intent, 110);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 110 && resultCode == 110 && data != null) {
			ArrayList<?> left = (ArrayList<?>) data.getSerializableExtra("alwayUseCards");
			ArrayList<CreditCardTypeListObject> kept = new ArrayList<CreditCardTypeListObject>();
			for (CreditCardTypeListObject card : cards) {
				if (left == null || left.contains(card.getCreditCardTypeName())) {
					kept.add(card);
				}
			}
			cards = kept;
			showCards(cardNames().indexOf(data.getStringExtra("selValue")));
		}
	}

	/** The chosen saved card with its last four digits must exist before it pays. */
	private void checkCard() {
		String lastFour = lastFourEdit.getText().toString().trim();
		if (selectedCardIndex < 0 || selectedCardIndex >= cards.size()) {
			showToast("请先选择常用信用卡", false);
			return;
		}
		if (lastFour.length() != 4 || !TextUtils.isDigitsOnly(lastFour)) {
			showToast("请填写信用卡卡号后四位", false);
			return;
		}
		CheckCreditCardExistReqBody body = new CheckCreditCardExistReqBody();
		body.setProductId("1");
		body.setMemberId(AppConfig.userToken);
		body.setCardTypeName(cards.get(selectedCardIndex).getCreditCardTypeName());
		body.setCardLastFourNumber(lastFour);
		body.setHotelGuanranteeType("1".equals(paymentData.getStartStation()) ? "1" : "2");
		Type type = new UseReserveCreditCardToken(this).getType();
		getData(AppConfig.creditCardApiTable[4], body, type);
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		if (AppConfig.creditCardApiTable[4][0].equals(tag)) {
			newReqBody.setIsUseReserveCreditCard("1");
			newReqBody.setCardLastFourNumber(lastFourEdit.getText().toString().trim());
			newReqBody.setCardTypeName(getEncryptedString(cards.get(selectedCardIndex).getCreditCardTypeName()));
			newReqBody.setCardPhone(paymentData.getTrainNo());
			submitPayBase(payArgs);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		if (AppConfig.creditCardApiTable[4][0].equals(tag)) {
			showToast("该常用信用卡不存在，请核对卡号后四位", false);
		}
	}
}
