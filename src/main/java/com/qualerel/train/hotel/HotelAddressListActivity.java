/*
 * Lists the member's saved mailing addresses and returns one to the caller. onResume empties the
 * list and requests it from the server. setData fills receiverList from the answer, and showList
 * switches between the list and the empty hint. A tap packs the row into a ContactDetails and
 * finishes with result 110. A long press asks for confirmation before removal, and a successful
 * removal posts message 2 to addressHandler instead of reloading the list itself.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.ReqBodyFlight.QueryReciverReqBody;
import com.qualerel.entity.ReqBodyFlight.RemoveReciverReqBody;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.ContactDetails;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A member's mailing addresses for the invoice (QueryReciver). Tapping a row picks it and hands it
 * back as "recieverBundle" (result 110, as HotelMailAddressActivity does for guests); its right
 * part edits it, a long press deletes it (RemoveReciver) and the bottom button adds one.
 * "selectedReceiverId" marks the address already chosen.
 */
public class HotelAddressListActivity extends MyBaseActivity<Object, Object> implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	ListView addressListView;
	private LinearLayout emptyHintLayout;
	private Button addAddressButton;

	ReceiverListAdapter addressAdapter;
	/**
	 * Indexed by list position in onItemClick; onResume and setData clear and refill it, each time
	 * followed by notifyDataSetChanged.
	 */
	ArrayList<RecieverObject> receiverList = new ArrayList<RecieverObject>();
	/**
	 * Read from the intent and overwritten by the row that is tapped; null when the caller sent no
	 * current choice.
	 */
	String selectedReceiverId;

	Handler addressHandler = new HotelAddressListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_address_list);
		setActionBarTitle("邮寄地址");
		selectedReceiverId = getIntent().getStringExtra("selectedReceiverId");
		addressListView = (ListView) findViewById(R.id.lv_hotel_address);
		emptyHintLayout = (LinearLayout) findViewById(R.id.ll_hotel_address_empty);
		addAddressButton = (Button) findViewById(R.id.btn_hotel_address_add);
		addressAdapter = new ReceiverListAdapter(this, getApplicationContext());
		addressListView.setAdapter(addressAdapter);
		addressListView.setOnItemClickListener(this);
		addressListView.setOnItemLongClickListener(this);
		// The button is routed to this activity's onClick, which compares the view by identity.
		addAddressButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is fetched again on every return, as an edit may have changed it.
		receiverList.clear();
		// The view is told the list is empty before the new request, so rows from the last visit
		// are not shown while the answer is pending.
		addressAdapter.notifyDataSetChanged();
		// This is also the first load, as onResume follows onCreate.
		getReciverList();
	}

	public void getReciverList() {
		QueryReciverReqBody body = new QueryReciverReqBody();
		// The member is identified by AppConfig.userToken, and setData recognises the answer by
		// the first element of flightApiTable[23].
		body.setMemberId(AppConfig.userToken);
		Type type = new ReceiverListToken(this).getType();
		getData(AppConfig.flightApiTable[23], body, type);
	}

	public void removeReciver(String reciverId) {
		RemoveReciverReqBody body = new RemoveReciverReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setReciverId(reciverId);
		Type type = new RemoveReceiverResponseType(this).getType();
		// The first element of flightApiTable[26] is the tag setData matches to report the
		// removal.
		getData(AppConfig.flightApiTable[26], body, type);
	}

	/**
	 * The receiver as the order screens read an invoice address (HotelMailAddressActivity writes the
	 * same fields).
	 */
	ContactDetails toContactDetails(RecieverObject receiver) {
		ContactDetails details = new ContactDetails();
		// This id is what HotelBillSelectActivity later sends back here as selectedReceiverId.
		details.setReceiverId(receiver.getId());
		details.setReceiverName(receiver.getReciverName());
		details.setReceiverMobile(receiver.getReciverMobileNumber());
		details.setProvinceId(receiver.getReciverProvinceId());
		details.setProvince(receiver.getReciverProvinceName());
		details.setCityId(receiver.getReciverCityId());
		details.setCity(receiver.getReciverCityName());
		details.setDistrictId(receiver.getReciverDistrictId());
		details.setDistrict(receiver.getReciverDistrictName());
		details.setAddress(receiver.getReciverStreetAddress());
		// The post code is read with getzCode.
		details.setPostCode(receiver.getzCode());
		return details;
	}

	@Override
	public void onClick(View v) {
		if (v == addAddressButton) {
			// Request code 3 is used here; the new entry appears because onResume reloads the list
			// when this screen comes back.
			startActivityForResult(new Intent(this, HotelMailAddressActivity.class), 3);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RecieverObject receiver = receiverList.get(position);
		// The selection is stored before finishing, although the result carries the whole address.
		selectedReceiverId = receiver.getId();
		Intent intent = new Intent();
		intent.putExtra("recieverBundle", toContactDetails(receiver));
		// 110 is the result code HotelBillSelectActivity checks, together with its request code
		// 110.
		setResult(110, intent);
		finish();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is handed to RemoveReceiverDialogListener; the dialog offers cancel and
		// confirm buttons.
		new MessageDialog2(this, new RemoveReceiverDialogListener(this, position), View.VISIBLE, "确定要删除该邮寄地址？",
				"取消", "确定").showCentered();
		// Returning true consumes the long press, so the same touch does not also deliver
		// onItemClick and pick the address.
		return true;
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		if (AppConfig.flightApiTable[23][0].equals(tag)) {
			QueryReciverResBody body = (QueryReciverResBody) ((ResponseTObject) result).getResBodyTObject();
			receiverList.clear();
			// A missing body or list leaves receiverList empty, which shows the empty hint.
			if (body != null && body.getReciverList() != null) {
				receiverList.addAll(body.getReciverList());
			}
			showList();
		} else if (AppConfig.flightApiTable[26][0].equals(tag)) {
			ToastUtil.show("删除成功", this);
			// Removal is reported as message 2 to addressHandler; the list is not reloaded here.
			Message message = new Message();
			message.what = 2;
			addressHandler.sendMessage(message);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		if (AppConfig.flightApiTable[23][0].equals(tag)) {
			// A failed query still updates the screen: receiverList was cleared in onResume, so
			// the empty hint appears instead of a blank list.
			showList();
		}
	}

	private void showList() {
		// Exactly one of the list and the empty hint is visible at a time.
		boolean empty = receiverList.isEmpty();
		addressListView.setVisibility(empty ? View.GONE : View.VISIBLE);
		emptyHintLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		addressAdapter.notifyDataSetChanged();
	}
}
