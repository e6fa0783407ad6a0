/*
 * Lets the user pick a delivery way for an order's itinerary, then either a receiver address or an
 * airport print point, and submits the request. onCreate reads the extras, builds the views and
 * asks for the delivery ways. Every response arrives in setDataMore or setErrDataMore and is told
 * apart by the first entry of its api table row, while the final submit returns to setData and
 * closes the screen. The chosen way, receiver id and print point index are shared fields: the
 * click handlers and responses update them, and submit reads them.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.AirCompanyPubObject;
import com.qualerel.entity.Flight.FlightMailDetailListObject;
import com.qualerel.entity.Flight.FlightMailObj;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.ReqBodyFlight.FlightAddOrderMailReqBody;
import com.qualerel.entity.ReqBodyFlight.GetAirCompanyPubReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightMailListReqBody;
import com.qualerel.entity.ReqBodyFlight.QueryReciverReqBody;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyPubResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightMailListResBody;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 添加行程单: asks for the itinerary of a booked order to be mailed or printed. The extras are the
 * order ("orderId", "orderSerialid"), the flight ("date", "dep", "arr", "airCompanyCode") and the
 * planned mailing time ("mailTime"). Mail codes "1" and "3" (express) and "6" (post) go to a
 * receiver address; any other code is picked up at an airport print point. FlightAddressListActivity
 * hands a chosen receiver back through onNewIntent ("name", "phone", "detail", "select").
 */
public class FlightAddOrderMailActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private String orderId;
	private String orderSerialId;
	private String flyDate;
	private String departureCode;
	private String arrivalCode;
	private String mailTime;
	private String airCompanyCode;

	ArrayList<FlightMailObj> mailList = new ArrayList<FlightMailObj>();
	/**
	 * This is -1 until the ways arrive; the first way then becomes index 0, and a tapped row
	 * replaces it.
	 */
	int selectedMailIndex = -1;
	/**
	 * This is what submit sends; in this class it is assigned only when a print-point way is
	 * chosen.
	 */
	FlightMailObj selectedMail;
	ArrayList<AirCompanyPubObject> stationList = new ArrayList<AirCompanyPubObject>();
	int selectedStationIndex = 0;
	ArrayList<RecieverObject> receiverList = new ArrayList<RecieverObject>();
	/**
	 * An empty id means no receiver; setReceivers replaces an id that is no longer listed with the
	 * first receiver's id.
	 */
	String selectedReceiverId = "";

	private ListView mailListView;
	private FlightMailAdapter mailAdapter;
	LinearLayout addressLayout;
	private ListView addressListView;
	AddressListAdapter addressAdapter;
	private TextView noReceiverText;
	private Button addButton;
	LinearLayout printLayout;
	ListView printListView;
	FlightStationAdapter stationAdapter;
	TextView printTitleView;
	TextView printHintView;
	private ProgressBar loadingBar;
	private CheckBox receiptCheckBox;
	private EditText receiptTitleEdit;
	private Button submitButton;

	/**
	 * Only a successful print-point response sets this, so after a failure the next showStations
	 * sends the request again.
	 */
	private boolean stationsLoaded = false;

	private void initialize() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		orderSerialId = intent.getStringExtra("orderSerialid");
		flyDate = intent.getStringExtra("date");
		departureCode = intent.getStringExtra("dep");
		arrivalCode = intent.getStringExtra("arr");
		mailTime = intent.getStringExtra("mailTime");
		airCompanyCode = intent.getStringExtra("airCompanyCode");
	}

	private void initViews() {
		TextView flightInfoView = (TextView) findViewById(R.id.tv_flight_info);
		flightInfoView.setText(departureCode + "-" + arrivalCode + "  " + (flyDate == null ? "" : flyDate));
		TextView mailTimeView = (TextView) findViewById(R.id.tv_mail_time);
		if (TextUtils.isEmpty(mailTime)) {
			mailTimeView.setVisibility(View.GONE);
		} else {
			mailTimeView.setText("预计寄送时间：" + mailTime);
		}

		mailListView = (ListView) findViewById(R.id.new_mail_items_listview);
		mailAdapter = new FlightMailAdapter(this);
		mailListView.setAdapter(mailAdapter);
		mailListView.setOnItemClickListener(this);

		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		addressListView = (ListView) findViewById(R.id.lv_address);
		addressAdapter = new AddressListAdapter(this, getApplicationContext());
		addressListView.setAdapter(addressAdapter);
		addressListView.setOnItemClickListener(new AddOrderMailItemClickListener(this));
		noReceiverText = (TextView) findViewById(R.id.tv_no_recieveinfo);
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);

		printLayout = (LinearLayout) findViewById(R.id.ll_print);
		printListView = (ListView) findViewById(R.id.new_print_items_listview);
		stationAdapter = new FlightStationAdapter(this);
		printListView.setAdapter(stationAdapter);
		printTitleView = (TextView) findViewById(R.id.tv_print_title);
		printHintView = (TextView) findViewById(R.id.tv_print_hint);

		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		receiptCheckBox = (CheckBox) findViewById(R.id.cb_receipt);
		receiptCheckBox.setOnClickListener(this);
		receiptTitleEdit = (EditText) findViewById(R.id.et_receipt_title);
		receiptTitleEdit.setVisibility(View.GONE);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);

		addressLayout.setVisibility(View.GONE);
		printLayout.setVisibility(View.GONE);
	}

	/**
	 * The delivery ways of the order's airline (GetFlightMailList).
	 */
	private void getMailList() {
		loadingBar.setVisibility(View.VISIBLE);
		GetFlightMailListReqBody reqBody = new GetFlightMailListReqBody();
		reqBody.setAirCompanyCode(airCompanyCode);
		reqBody.setIsAddMail("1");
		Type type = new MailListToken(this).getType();
		// The reply comes to setDataMore or setErrDataMore under the tag flightApiTable[2][0].
		getDataNoDialog(AppConfig.flightApiTable[2], reqBody, type, RequestMode.PRIMARY);
	}

	/**
	 * Members read their receivers from the service (QueryReciver), guests from addresslist.dat.
	 */
	public void getReciverList() {
		// A logged-in user with a token asks the service. The guest path reads the file and fills
		// the list at once, without a request.
		if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
			loadingBar.setVisibility(View.VISIBLE);
			QueryReciverReqBody reqBody = new QueryReciverReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			Type type = new QueryReceiverType(this).getType();
			getDataNoDialog(AppConfig.flightApiTable[23], reqBody, type, RequestMode.SECONDARY);
		} else {
			ArrayList<RecieverObject> list = new ArrayList<RecieverObject>();
			Object obj = AppUtils.loadObject("passenger", "addresslist.dat");
			// Anything other than an ArrayList leaves the list empty; the cast is unchecked, so
			// the elements are used as stored.
			if (obj != null && obj instanceof ArrayList) {
				list = (ArrayList<RecieverObject>) obj;
			}
			setReceivers(list);
		}
	}

	/**
	 * Posted itineraries ("6") go to a receiver address too.
	 */
	public void getMailAddress() {
		getReciverList();
	}

	private void setReceivers(ArrayList<RecieverObject> list) {
		receiverList.clear();
		// A null list gives an empty receiver list.
		if (list != null) {
			receiverList.addAll(list);
		}
		boolean selectedFound = false;
		for (RecieverObject receiver : receiverList) {
			if (selectedReceiverId.equals(receiver.getId())) {
				selectedFound = true;
			}
		}
		// Without a valid choice the first receiver is taken.
		if (!selectedFound) {
			// With receivers "7" and "9", a chosen id "9" stays chosen and a chosen id "4" becomes
			// "7". An empty list, or a first receiver without an id, leaves the choice empty.
			selectedReceiverId = receiverList.size() > 0 && receiverList.get(0).getId() != null
					? receiverList.get(0).getId() : "";
		}
		loadingBar.setVisibility(View.GONE);
		// Exactly one of the list and the no-receiver text is visible.
		addressListView.setVisibility(receiverList.size() > 0 ? View.VISIBLE : View.GONE);
		noReceiverText.setVisibility(receiverList.size() > 0 ? View.GONE : View.VISIBLE);
		addressAdapter.notifyDataSetChanged();
	}

	/**
	 * The airport print points of the route (GetAirCompanyPub), fetched once.
	 */
	private void showStations() {
		// Each call shows the print part and hides the address part; only the first call, or one
		// after a failed fetch, sends a request.
		addressLayout.setVisibility(View.GONE);
		printLayout.setVisibility(View.VISIBLE);
		printTitleView.setVisibility(View.VISIBLE);
		printHintView.setVisibility(View.VISIBLE);
		if (stationsLoaded) {
			printListView.setVisibility(View.VISIBLE);
			return;
		}
		loadingBar.setVisibility(View.VISIBLE);
		GetAirCompanyPubReqBody reqBody = new GetAirCompanyPubReqBody();
		reqBody.setOriginAirportCode(departureCode);
		reqBody.setArriveAirportCode(arrivalCode);
		Type type = new AirCompanyResponseType(this).getType();
		getDataNoDialog(AppConfig.flightApiTable[33], reqBody, type, RequestMode.SECONDARY);
	}

	/**
	 * Work times come as "yyyy-MM-dd HH:mm:ss"; the part from the space without the seconds is
	 * shown, e.g. " 08:00".
	 */
	String formatWorkTime(String time) {
		// Empty or space-less text is returned as given, and the length guard keeps the end index
		// of the cut from going negative.
		if (TextUtils.isEmpty(time) || time.indexOf(" ") < 0 || time.length() < 3) {
			return time;
		}
		return time.substring(time.indexOf(" "), time.length() - 3);
	}

	private boolean isAddressMail(String mailCode) {
		return "1".equals(mailCode) || "3".equals(mailCode) || "6".equals(mailCode);
	}

	/**
	 * Returns null when no receiver has the chosen id, which includes the empty id.
	 */
	private RecieverObject getSelectedReceiver() {
		for (RecieverObject receiver : receiverList) {
			if (selectedReceiverId.equals(receiver.getId())) {
				return receiver;
			}
		}
		return null;
	}

	/**
	 * FlightAddOrderMail with the chosen way and its address or print point.
	 */
	private void submit() {
		// The checks run in order: delivery way, then address or print point, then receipt title.
		// The first one that fails shows a toast and nothing is sent.
		if (selectedMail == null) {
			ToastUtil.show("请选择配送方式", this);
			return;
		}
		FlightAddOrderMailReqBody reqBody = new FlightAddOrderMailReqBody();
		String mailCode = selectedMail.getMailCode();
		if (isAddressMail(mailCode)) {
			RecieverObject receiver = getSelectedReceiver();
			if (receiver == null) {
				ToastUtil.show("请先选择地址", this);
				return;
			}
			reqBody.setAddressee(receiver.getReciverName());
			reqBody.setAddresseeMobile(receiver.getReciverMobileNumber());
			reqBody.setSendProvince(receiver.getReciverProvinceName());
			reqBody.setSendProvinceId(receiver.getReciverProvinceId());
			reqBody.setSendCity(receiver.getReciverCityName());
			reqBody.setSendCityId(receiver.getReciverCityId());
			reqBody.setSendCounty(receiver.getReciverDistrictName());
			reqBody.setSendCountyId(receiver.getReciverDistrictId());
			reqBody.setSendAddress(receiver.getReciverStreetAddress());
		} else {
			// The index is reset to 0 on each station load, so this check catches the case where
			// no print point came back.
			if (stationList.size() == 0 || selectedStationIndex >= stationList.size()) {
				ToastUtil.show("请选择其他配送方式", this);
				return;
			}
			AirCompanyPubObject station = stationList.get(selectedStationIndex);
			reqBody.setAsdId(station.getAsdNo());
			reqBody.setSendAddress(station.getAirportStationAddr());
		}
		if (receiptCheckBox.isChecked()) {
			String title = receiptTitleEdit.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				ToastUtil.show("请填写发票抬头", this);
				return;
			}
			reqBody.setIsNeedReceipt("1");
			reqBody.setReceiptTitle(title);
		} else {
			reqBody.setIsNeedReceipt("0");
		}
		reqBody.setSendType(mailCode);
		reqBody.setPayFee(selectedMail.getSuggestedPrice());
		reqBody.setSendDate(mailTime);
		reqBody.setAppendType("1");
		// Guests are recorded by the addressee mobile set above for address ways.
		reqBody.setCreater(AppConfig.loggedIn ? AppConfig.memberName : reqBody.getAddresseeMobile());
		FlightMailDetailListObject detail = new FlightMailDetailListObject();
		detail.setOrderId(orderId);
		detail.setOrderSerialid(orderSerialId);
		reqBody.setFlightMailDetailList(detail);
		Type type = new FlightAddOrderMailTypeToken(this).getType();
		// This request shows the submit loading dialog, and its success comes to setData under
		// flightApiTable[57][0].
		getData(AppConfig.flightApiTable[57], reqBody, type, R.string.loading_public_order_submit, RequestMode.DEFAULT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_add_order_mail);
		setActionBarTitle("添加行程单");
		// initialize must run first, because initViews shows the route and mail time read there,
		// and getMailList needs the views for its loading bar.
		initialize();
		initViews();
		getMailList();
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			Intent intent = new Intent(this, FlightAddressListActivity.class);
			intent.putExtra("tag", "flightAddOrderMailActivity");
			startActivity(intent);
		} else if (v == submitButton) {
			submit();
		} else if (v == receiptCheckBox) {
			// submit reads the title only while the box is checked, so hiding the field is enough
			// to leave the title out.
			receiptTitleEdit.setVisibility(receiptCheckBox.isChecked() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The index is stored for any row, and selectedMail changes below only for a print-point
		// way.
		selectedMailIndex = position;
		// The adapter opens the address part for codes 1, 3 and 6 when it draws the checked row.
		if (!isAddressMail(mailList.get(position).getMailCode())) {
			selectedMail = mailList.get(position);
			showStations();
		}
		mailAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A receiver added on the address screens shows when the user comes back.
		getReciverList();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The receiver chosen in FlightAddressListActivity, by its index in that list.
		int select = intent.getIntExtra("select", -1);
		if (select >= 0 && select < receiverList.size()) {
			selectedReceiverId = receiverList.get(select).getId();
		}
		getReciverList();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// Only the submit reply is handled here; the other requests answer in setDataMore.
		if (AppConfig.flightApiTable[57][0].equals(tag)) {
			ToastUtil.show("行程单添加成功", this);
			finish();
		}
	}

	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		if (AppConfig.flightApiTable[2][0].equals(tag)) {
			loadingBar.setVisibility(View.GONE);
			// A null way list from the service leaves the ways empty, and then nothing is
			// preselected.
			GetFlightMailListResBody body = (GetFlightMailListResBody) ((ResponseTObject) result).getResBodyTObject();
			mailList.clear();
			if (body.getFlightMailList() != null) {
				mailList.addAll(body.getFlightMailList());
			}
			if (mailList.size() > 0) {
				selectedMailIndex = 0;
				// When the preselected first way is a print-point way, the stations start loading
				// straight away.
				if (!isAddressMail(mailList.get(0).getMailCode())) {
					selectedMail = mailList.get(0);
					showStations();
				}
			}
			mailAdapter.notifyDataSetChanged();
		} else if (AppConfig.flightApiTable[23][0].equals(tag)) {
			QueryReciverResBody body = (QueryReciverResBody) ((ResponseTObject) result).getResBodyTObject();
			// setReceivers also hides the loading bar and handles a null list.
			setReceivers(body.getReciverList());
		} else if (AppConfig.flightApiTable[33][0].equals(tag)) {
			GetAirCompanyPubResBody body = (GetAirCompanyPubResBody) ((ResponseTObject) result).getResBodyTObject();
			stationList.clear();
			if (body.getAirCompanyPubList() != null) {
				stationList.addAll(body.getAirCompanyPubList());
			}
			// A new station list always starts at its first point.
			selectedStationIndex = 0;
			stationsLoaded = true;
			loadingBar.setVisibility(View.GONE);
			printListView.setVisibility(View.VISIBLE);
			stationAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String tag) {
		super.setErrDataMore(header, tag);
		// The loading bar is hidden for every failed request reported here, whatever its tag.
		loadingBar.setVisibility(View.GONE);
		if (AppConfig.flightApiTable[2][0].equals(tag)) {
			ToastUtil.show(header.getRspDesc(), this);
		} else if (AppConfig.flightApiTable[23][0].equals(tag)) {
			// A failed receiver query shows as having no receivers, with the no-receiver text and
			// an empty choice.
			setReceivers(new ArrayList<RecieverObject>());
		} else if (AppConfig.flightApiTable[33][0].equals(tag)) {
			// stationsLoaded stays false, so choosing a print-point way again retries the request.
			printListView.setVisibility(View.GONE);
			ToastUtil.show("暂无机场打印信息", getApplicationContext());
		}
	}
}
