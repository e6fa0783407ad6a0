/*
 * Lists a member's saved credit card types for one product and returns the picked card to the
 * caller. onCreate reads the starting selection and product type from the intent, builds the list,
 * then requests the cards. setData handles both the list response and the delete response and
 * tells them apart by URL. The adapter and the dialog listener read cardTypes and selectedIndex
 * straight from this activity. A long press asks for confirmation, the right button leads to
 * deleteCard, and the delete response then removes the row locally.
 */
package com.qualerel.train.common.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyHotel.DeleteCommonCreditCardReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

//common credit card list
public class CommonCreditCardListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	public static String HOTEL = "1";
	public static String FLIGHT = "2";
	public static String SCENERY = "3";
	public static String TRAVEL = "4";
	public static String VACATION = "5";

	private ListView cardListView;
	private CreditCardListAdapter cardListAdapter;
	ArrayList<CreditCardTypeListObject> cardTypes = new ArrayList<CreditCardTypeListObject>();
	/**
	 * The adapter draws the row at this index as checked; it starts from the intent's "index"
	 * extra.
	 */
	int selectedIndex = 0;
	/**
	 * Set on long press, and used to remove the row when the delete response arrives.
	 */
	private int pendingDeleteIndex = 0;
	private String productType = HOTEL; //产品类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_credit_card_list_activity);

		// initialize must run before requestCardList because the request sends productType.
		// initViews must also come first, since setData uses cardListView and cardListAdapter.
		initialize();
		initViews();

		requestCardList();
	}

	private void initialize() {

		Intent intent = getIntent();
		// getExtras() must not be null. A missing "index" gives 0, and a missing "TYPE" leaves
		// productType null.
		selectedIndex = intent.getExtras().getInt("index");
		productType = intent.getExtras().getString("TYPE");
	}

	private void initViews() {

		setActionBarTitle("常用信用卡");

		cardListView = (ListView) findViewById(R.id.lv_filter_list);

		cardListAdapter = new CreditCardListAdapter(this, this);
		cardListView.setAdapter(cardListAdapter);
		cardListView.setOnItemClickListener(this);
		cardListView.setOnItemLongClickListener(this);
		cardListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	private void requestCardList() {
		GetCommonCreditCardListReqBody reqBody = new GetCommonCreditCardListReqBody();
		reqBody.setProductId(productType);
		reqBody.setMemberId(AppConfig.userToken);

		Type type = new CardListResponseType(this).getType();

		getData(AppConfig.creditCardApiTable[1], reqBody, type, R.string.loading_flight_common_card_hint,
				RequestMode.DEFAULT);
	}

	@Override
	public void setData(Object object, String url) {
		super.setData(object, url);
		// Matches a response by comparing url with element 0 of the table row that was passed to
		// getData: row 1 for the list, row 3 for delete.
		if (url.equals(AppConfig.creditCardApiTable[1][0])) {
			ResponseTObject<GetCommonCreditCardListResBody> tResponse = (ResponseTObject<GetCommonCreditCardListResBody>) object;
			// Replaces the list instead of filling it. The adapter reads activity.cardTypes on
			// every call, so notifying it is enough to redraw.
			cardTypes = tResponse.getResponse().getBody().getCreditCardTypeList();
			if (cardTypes.size() > 0)
				cardListView.setVisibility(View.VISIBLE);
			else
				cardListView.setVisibility(View.GONE);
			cardListAdapter.notifyDataSetChanged();

		} else if (AppConfig.creditCardApiTable[3][0].equals(url)) {
			// Removes the long-pressed row without fetching the list again. With rows A, B, C and
			// pendingDeleteIndex 1, B is dropped and C moves to index 1.
			cardTypes.remove(pendingDeleteIndex); //删除选中的位置
			cardListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedIndex = position;
		CreditCardTypeListObject data = cardTypes.get(position);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CommonCardObject", data);
		bundle.putInt("index", selectedIndex);
		intent.putExtras(bundle);
		// Hands the chosen card object and its position back to the caller with result code 15,
		// then closes.
		setResult(15, intent);
		finish();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		pendingDeleteIndex = position; //要删除的项

		// The listener keeps position so it can look up the card type name. The removal in setData
		// uses pendingDeleteIndex, which was just set to the same value.
		MessageDialog confirmDialog = new MessageDialog(this, new CardDeleteConfirmListener(this, position), View.VISIBLE,
			"您确定要删除该常用信用卡吗？", "取消", "确定", "0");

		confirmDialog.showCenter();

		// consume the long press so that no item click (pick and finish) follows it
		return true;
	}

	/**
	 * Sends a delete request for one card type name under the current productType; the response
	 * comes back through setData.
	 */
	final void deleteCard(String cardType) {

			DeleteCommonCreditCardReqBody reqBody = new DeleteCommonCreditCardReqBody();
			// The card is deleted from the product list it was listed from.
			reqBody.setProductId(productType);
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setCardTypeName(cardType);

			Type type = new DeleteCardResponseType(this).getType();
			getData(AppConfig.creditCardApiTable[3], reqBody, type);
	}
}
