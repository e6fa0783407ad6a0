/*
 * Lets the user pick or delete a saved credit card type for one product. onCreate reads the
 * starting index and productId, shows a loading bar and requests the list with flightApiTable[47];
 * setData or setDataMore then replaces creditCardList and refreshes CommonCardAdapter. A tap
 * returns the chosen card and its index to the caller with result code 15. A long press opens a
 * confirm dialog whose right button sends a delete request with flightApiTable[48], and that
 * response drops the row remembered at long-press time.
 */
package com.qualerel.train.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyHotel.DeleteCommonCreditCardReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CommonCardListActivity extends MyBaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private ListView listView;
	private CommonCardAdapter cardAdapter;
	private ProgressBar loadingBar;

	/**
	 * Shared with CommonCardAdapter and CommonCardDeleteListener, which read it directly; it is
	 * replaced, not refilled, when the list arrives.
	 */
	ArrayList<CreditCardTypeListObject> creditCardList = new ArrayList<CreditCardTypeListObject>();
	/**
	 * Index of the row drawn as checked; it comes from the caller and is updated on tap.
	 */
	int selectedIndex = 0;
	private int productId = 0;
	/**
	 * Row removed when the delete response arrives; each long press overwrites it.
	 */
	private int pendingDeleteIndex = 0;

	private void initialize() {
		Intent intent = getIntent();
		// getExtras() must not be null; a missing key yields 0, so the first row is checked and
		// productId is 0.
		selectedIndex = intent.getExtras().getInt("index");
		productId = intent.getExtras().getInt("productId");
	}

	final void deleteCard(String cardName) {
		DeleteCommonCreditCardReqBody reqbody = new DeleteCommonCreditCardReqBody();
		// productId is sent as text, e.g. 4 becomes "4".
		reqbody.setProductId(productId + "");
		reqbody.setMemberId(AppConfig.userToken);
		reqbody.setCardTypeName(cardName);
		Type typeDelete = new CommonCardDeleteTypeToken(this).getType();
		getData(AppConfig.flightApiTable[48], reqbody, typeDelete);
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_filter_list);
		cardAdapter = new CommonCardAdapter(this, this);
		listView.setAdapter(cardAdapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
	}

	private void loadCardList() {
		GetCommonCreditCardListReqBody reqbody = new GetCommonCreditCardListReqBody();
		reqbody.setProductId(productId + "");
		reqbody.setMemberId(AppConfig.userToken);
		Type typeList = new CommonCardListTypeToken(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[47], reqbody, typeList, RequestMode.DEFAULT);
	}

	private void showLoading() {
		loadingBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
	}

	private void hideLoading() {
		loadingBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_filter_layout);
		setActionBarTitle("常用信用卡");
		initialize();
		initViews();
		// The list view stays hidden until a response or error handler reveals it.
		showLoading();
		loadCardList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only product 4 logs event 5078 before the selection is returned.
		switch (productId) {
		case 4:
			AppUtils.logEventType0(activity, 5078, null);
			break;
		default:
			break;
		}
		selectedIndex = position;
		CreditCardTypeListObject mode = creditCardList.get(position);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CommonCardObject", (CreditCardTypeListObject) mode);
		bundle.putInt("index", selectedIndex);
		intent.putExtras(bundle);
		setResult(15, intent);
		finish();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Remembered so the delete response can remove this row; the listener keeps position
		// separately to look up the card name.
		pendingDeleteIndex = position;
		new MessageDialog(
				this,
				new CommonCardDeleteListener(this, position),
				View.VISIBLE,
				"您确定要删除该常用信用卡吗？",
				"取消",
				"确定",
				"0").showCenter();
		// consume the long press so that no item click follows it
		return true;
	}

	@Override
	public void setData(Object resObj, String methodName) {
		super.setData(resObj, methodName);
		// The list response arrives under method name flightApiTable[47][0] and the delete
		// response under flightApiTable[48][0].
		if (methodName.equals(AppConfig.flightApiTable[47][0])) {
			creditCardList = ((GetCommonCreditCardListResBody) ((ResponseTObject<?>) resObj)
					.getResponse().getBody()).getCreditCardTypeList();
			hideLoading();
			// hideLoading has just shown the list, so an empty result hides it again.
			if (creditCardList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
			}
			cardAdapter.notifyDataSetChanged();
		} else if (AppConfig.flightApiTable[48][0].equals(methodName)) {
			// Removes the row locally instead of reloading the list.
			creditCardList.remove(pendingDeleteIndex);
			cardAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setDataMore(Object resObj, String methodName) {
		super.setDataMore(resObj, methodName);
		// Same list handling as setData, with no delete branch.
		if (methodName.equals(AppConfig.flightApiTable[47][0])) {
			creditCardList = ((GetCommonCreditCardListResBody) ((ResponseTObject<?>) resObj)
					.getResponse().getBody()).getCreditCardTypeList();
			hideLoading();
			if (creditCardList.size() > 0) {
				listView.setVisibility(View.VISIBLE);
			} else {
				listView.setVisibility(View.GONE);
			}
			cardAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject mErrPackage,
			String methodName) {
		super.setErrDataMore(mErrPackage, methodName);
		// On error the loading bar goes and the list shows, even if it is empty.
		loadingBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}
}
