/*
 * Shows bank or saved credit-card choices passed in by the caller and, when the bCanDel extra is
 * true, lets a long press delete a saved card. initData reads the extras before onCreate sets the
 * adapter. deleteCard sends the request, and setData removes the entry at selectedIndex and
 * rebuilds the adapter. Back in delete mode returns the remaining cards with result code 110.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyHotel.DeleteCommonCreditCardReqBody;
import com.qualerel.entity.common.BankObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 信用卡选择
 *
 */
public class HotelOrderCreditCardSelectActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	private ListView cardListView;
	private TextView tipsView;
	public ArrayList<Object> alwayUseCards;
	ArrayList<BankObject> bankCards;
	ArrayList<String> cardNames;
	private boolean canDelete;
	/**
	 * Must hold the row being deleted when the delete reply reaches setData, since that index is
	 * removed from alwayUseCards.
	 */
	int selectedIndex;
	private String payType;

	private void initialize() {
		setActionBarTitle("选择发卡银行");
		cardListView = (ListView) findViewById(R.id.lv_cardlist);
		tipsView = (TextView) findViewById(R.id.tv_card_tips);
	}
	final void deleteCard(String cardType) {
		// 删除常用信用卡
		DeleteCommonCreditCardReqBody cardReqBody= new DeleteCommonCreditCardReqBody();
		cardReqBody.setProductId("1");
		cardReqBody.setMemberId(AppConfig.userToken);
		cardReqBody.setCardTypeName(cardType);
		// A null payType or "1" sends guarantee type "1"; any other value sends "2".
		if (payType==null||payType.equals("1")) {
			cardReqBody.setHotelGuanranteeType("1");
		}else {
			cardReqBody.setHotelGuanranteeType("2");
		}
		Type ContactResponse = new CreditCardStringTypeToken(this)
				.getType();
		getData(AppConfig.creditCardApiTable[3], cardReqBody, ContactResponse);
	}

	private void initData() {
		Intent intent = HotelOrderCreditCardSelectActivity.this
				.getIntent();
		bankCards = (ArrayList<BankObject>) intent
				.getSerializableExtra("bankCardList");
		cardNames = intent.getStringArrayListExtra("ltCardName");
		alwayUseCards = (ArrayList<Object>) intent.getSerializableExtra("alwayUseCards");
		canDelete = intent.getBooleanExtra("bCanDel", false);
		payType = intent.getStringExtra("payType");
		if (canDelete) {
			setActionBarTitle("选择常用信用卡");
		}
		cardListView.setOnItemClickListener(new CreditCardItemClickListener(this));
		if (canDelete) {
			tipsView.setVisibility(View.VISIBLE);
			cardListView.setOnItemLongClickListener(new CreditCardLongClickListener(this));
		}
	}
	@Override
	public void onBackPressed() {
		// In delete mode the caller gets the trimmed card list and an empty selValue, so it can
		// refresh without a selection.
		if (canDelete) {
			Intent intent = new Intent();
			intent.putExtra("alwayUseCards", alwayUseCards);
			intent.putExtra("selValue", "");
			setResult(110, intent);
			finish();
		} else {
			super.onBackPressed();
		}
	}
	@Override
	public void onClick(View v) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_payment_card_sel);
		initialize();
		initData();
		// The empty view is added to the list's parent so setEmptyView can show it whenever the
		// adapter has no rows.
		View emptyView = layoutInflater.inflate(R.layout.empty_creditcard_info,
				null, false);
		((ViewGroup) cardListView.getParent()).addView(emptyView);
		cardListView.setEmptyView(emptyView);
		cardListView.setAdapter(new CreditCardAdapter(this));
	}
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		if (AppConfig.creditCardApiTable[3][0].equals(method)) {
			// 删除常用信用卡
			alwayUseCards.remove(selectedIndex);
			// A new adapter is set so the list redraws without the removed card.
			cardListView.setAdapter(new CreditCardAdapter(this));
		}
	}
}
