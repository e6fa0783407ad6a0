/*
 * Shows the user's saved delivery addresses and lets them pick one for a flight order. A logged-in
 * user with a token gets the list from the server through flightApiTable[23]; anyone else gets it
 * from the local file "addresslist.dat" under "passenger". Row clicks set selectedIndex, and the
 * confirm menu item sends the chosen address on, either to the mail activity or, merged into
 * reqBody, to the reimbursement activity, depending on tag. Long-pressing a row opens a delete
 * confirmation, and a finished delete posts message 2 to the handler. onResume clears and reloads
 * the list every time the screen shows, and setData routes each response by its API name.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.QueryReciverReqBody;
import com.qualerel.entity.ReqBodyFlight.RemoveReciverReqBody;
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
 * 配送地址列表
 */
public class FlightAddressListActivity extends MyBaseActivity 
implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private ListView addressList;
	/**
	 * Index into receivers of the chosen address; it starts at 0 or the "select" extra and is not
	 * clamped, so it can point past the end of a shorter list.
	 */
	int selectedIndex = 0;
	
	/**保存接收到机票配送地址列表*/
	ArrayList<RecieverObject> receivers = new ArrayList<RecieverObject>();
	/**
	 * Filled only from the local file when not logged in; deleteReceiver indexes into this list,
	 * not into receivers.
	 */
	private ArrayList<RecieverObject> localReceivers = new ArrayList<RecieverObject>();
	
	private Button addButton;
	private Button cancelButton;
	private TextView hintView;
	/**
	 * When equal to "flightAddOrderMailActivity", results go to the mail activity and reqBody is
	 * not forwarded.
	 */
	private String tag;
	ReceiverListAdapter adapter;
	private GetCreateFlightOrderReqBody reqBody;
	
	/**
	 * Gets what=1 after another activity returns result 1, and what=2 after a delete has finished.
	 */
	private Handler handler = new FlightAddressHandler(this);
	
	private void initialize() {
		// With no extras, getExtras() is null and the first call throws; the catch leaves reqBody
		// null, selectedIndex 0 and tag null.
		try {
			Bundle bd = getIntent().getExtras();
			reqBody =  (GetCreateFlightOrderReqBody)bd.getSerializable("reqBody");
			selectedIndex = bd.getInt("select");
			tag=bd.getString("tag");
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	
	void deleteReceiver(int position) {
		
		// Out-of-range positions are ignored; with 3 saved addresses, position 3 does nothing.
		if (localReceivers.size() > 0 && position < localReceivers.size()) {
			localReceivers.remove(position);
			// 本地保存删除后的地址列表
			if (AppUtils.saveObject(localReceivers, "passenger", "addresslist.dat")) {
				ToastUtil.show("删除成功", this);
				
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.cancel();
				}
				
				Message msg = new Message();
				msg.what = 2;
				handler.sendMessage(msg);
			} 
		}
	}
	
	private void showReceivers(ArrayList<RecieverObject> list) {
		// Copies entries instead of keeping the caller's list, so a later receivers.clear() does
		// not also empty localReceivers.
		receivers.clear();
		for (RecieverObject r : list) {
			receivers.add(r);
		}
		// An empty list hides the ListView and shows the hint text in its place.
		if(receivers.size() >0) {
			addressList.setVisibility(View.VISIBLE);
			hintView.setVisibility(View.GONE);
		}else {
			addressList.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		hintView = (TextView)findViewById(R.id.common_hint);
		addButton = (Button)findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);
		addressList = (ListView)findViewById(R.id.common_address_lv);
		addressList.setOnItemClickListener(this);
		addressList.setOnItemLongClickListener(this);
		adapter = new ReceiverListAdapter(this,getApplicationContext());
		addressList.setAdapter(adapter);
		
	}

	/**
	 * 将选中的邮寄地址的信息设置到基本信息中
	 */
	private void applySelectedAddress() {
		// selectedIndex is not range-checked here; the confirm menu calls this only after checking
		// selectedIndex < receivers.size().
		if(receivers != null && receivers.size() != 0) {
			//获取收件人省份
			reqBody.setSendProvince(receivers.get(selectedIndex).getReciverProvinceName());
			//获取收件人城市
			reqBody.setSendCity(receivers.get(selectedIndex).getReciverCityName());
			//获取收件人区县
			reqBody.setSendCounty(receivers.get(selectedIndex).getReciverDistrictName());
			//获取收件人地址
			reqBody.setSendAddress(receivers.get(selectedIndex).getReciverStreetAddress());
			//获取收件人姓名
			reqBody.setSendLinker(receivers.get(selectedIndex).getReciverName());
			//获取收件人手机
			reqBody.setSendTele(receivers.get(selectedIndex).getReciverMobileNumber());
			//获取收件人邮编
			reqBody.setSendPostCode(receivers.get(selectedIndex).getzCode());
		}else {
			ToastUtil.show("请新增邮寄地址", getApplicationContext());
		}
	}

	public void getReciverList(){
		
		// Both the login flag and a non-empty token are needed; otherwise the locally saved list
		// is used.
		if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
			QueryReciverReqBody reqBody = new QueryReciverReqBody();
			reqBody.setMemberId(AppConfig.userToken);

			Type responseType = new ReceiverListResponseType(this).getType();
			// The request is asynchronous; the result arrives in setData or setErrData under the
			// name flightApiTable[23][0].
			getData(AppConfig.flightApiTable[23], reqBody, responseType,
					R.string.loading_flight_address_hint, RequestMode.LOADING);
		}else {
			// 未登录时读取本地保存的地址列表
			Object obj = AppUtils.loadObject("passenger", "addresslist.dat");
			if(obj != null) {
				// A stored object that is not an ArrayList is ignored, leaving the list empty; the
				// element type is cast unchecked.
				if(obj instanceof ArrayList<?>) {
					localReceivers = (ArrayList<RecieverObject>) obj;
					showReceivers(localReceivers);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Message msg = new Message();
		// Only result code 1 is handled, whatever the request code: clear, notify the handler,
		// then reload.
		switch(resultCode) {
		case 1:
			receivers.clear();
			msg.what = 1;
			handler.sendMessage(msg);
			getReciverList();
			break;

		default:
			break;
		}
	}


	@Override
	public void onClick(View v) {
		// Opens the add-address screen and finishes this one, so onResume reloads the list the
		// next time this screen is started.
		if (v == addButton) {
			Intent intent = new Intent(this, FlightReimbursementAddAddress.class);
			Bundle bundle = new Bundle();
			
			// The mail flow forwards only the tag; the other flow forwards reqBody so the order
			// details survive the trip.
			if(!TextUtils.isEmpty(tag)&&tag.equals("flightAddOrderMailActivity")) {
				bundle.putString("tag", "flightAddOrderMailActivity");
			}else {
				bundle.putSerializable("reqBody", reqBody);
			}
			bundle.putInt("select", selectedIndex);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}
		
		if(v == cancelButton) {
			
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_address_list);
        setActionBarTitle("选择配送地址");
        // initialize runs before initViews; the list itself is loaded in onResume, after these
        // views exist.
        initialize();
        initViews();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_passenger_list, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			if(receivers.size() == 0) {
				ToastUtil.show("请先选择地址", this);
			}else	{
				//如果用户不选择直接确定
				if (selectedIndex >= receivers.size()) {
					ToastUtil.show("请选择邮寄地址", getApplicationContext());
				}else {
					
					String name = receivers.get(selectedIndex).getReciverName();
					String phone = receivers.get(selectedIndex).getReciverMobileNumber();
					// Province, city, district and street are joined with no separator.
					String detail = receivers.get(selectedIndex).getReciverProvinceName()
							+ receivers.get(selectedIndex).getReciverCityName()
							+ receivers.get(selectedIndex).getReciverDistrictName()
							+ receivers.get(selectedIndex).getReciverStreetAddress();
					Intent intent = new Intent();
					
					// Only the reimbursement path copies the address into reqBody and attaches it;
					// the mail path relies on the name, phone and detail extras.
					if(!TextUtils.isEmpty(tag)&&tag.equals("flightAddOrderMailActivity")) {
						intent.setClass(this, FlightAddOrderMailActivity.class);
					}else {
						intent.setClass(this, FlightReimbursementActivity.class);
						applySelectedAddress();
						intent.putExtra("reqBody", reqBody);
					}
					intent.putExtra("name", name);
					intent.putExtra("phone", phone);
					intent.putExtra("detail", detail);
					intent.putExtra("select", selectedIndex);
					// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the
					// task and removes the activities above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			}
			break;
		}
		// Every item, confirm included, is also passed on to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Records the choice only; the adapter redraw shows which row is selected.
		this.selectedIndex = position;
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		new MessageDialog2(this, new ReceiverDeleteClickListener(this, position), View.VISIBLE,
				"确定要删除该常用地址记录?", "取消", "确认").show();
		
		// Returns false, so the long press is reported as not consumed.
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();

		// The list is cleared and hidden until the reload fills it again; the tag is read again
		// from the intent, and missing extras are ignored.
		receivers.clear();
		addressList.setVisibility(View.GONE);
		try {
			tag =getIntent().getExtras().getString("tag");
		}catch(Exception e) {
			
		}
		getReciverList();
		this.adapter.notifyDataSetChanged();
	}
	/**
	 * 删除服务器端已有的常用地址。
	 * @param reciverId  要删除的地址的ID。
	 */
	public void removeReciver(String reciverId) {
		// Uses the stored token without the login check that getReciverList makes.
		RemoveReciverReqBody reqBody = new RemoveReciverReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setReciverId(reciverId);
		
		Type responseType = new RemoveReceiverResponseType(this).getType();
		getData(AppConfig.flightApiTable[26], reqBody, responseType,
				R.string.progressTipNormal, RequestMode.PROGRESS);
	}

	@Override
	public void setData(Object responseValue, String response) {
		super.setData(responseValue, response);
		// Responses are told apart by comparing the response name with column 0 of the API table
		// entry; a null response leaves the list unchanged.
		if(response.equals(AppConfig.flightApiTable[23][0])) {
			ResponseTObject r = (ResponseTObject)responseValue;
			if(r != null) {
				QueryReciverResBody resBody = (QueryReciverResBody) r.getResponse().getBody();
				showReceivers(resBody.getReciverList());
			}
		}
		
		if(response.equals(AppConfig.flightApiTable[26][0])) {
			ResponseTObject r = (ResponseTObject)responseValue;
			// The list stays hidden after a delete response until a later reload shows it.
			addressList.setVisibility(View.GONE);
			if(r != null) {
				ToastUtil.show("删除成功", this);
				
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.cancel();
				}
				
				Message msg = new Message();
				msg.what = 2;
				handler.sendMessage(msg);
			}
		}
	}



	@Override
	public void setErrData(ResponseHeaderObject responseHeaderTObject,
			String response) {
		super.setErrData(responseHeaderTObject, response);
		
		// Only a failed list query switches to the hint view; a failed removal leaves the views as
		// they are.
		if(response.equals(AppConfig.flightApiTable[23][0])) {
			addressList.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
		}
	}
	
}
