/*
 * Shows the member's saved mailing addresses and lets the user add, edit or delete them. The list
 * is fetched without a dialog in RequestMode.TYPE_SECOND and arrives in setDataMore or
 * setErrDataMore. Results are appended to the shared addresses list that the adapter is built
 * around. Add and edit open child activities, and their result codes trigger a reload. Deletion
 * asks for confirmation, and its result comes back through setData. Numbered messages are sent to
 * a CommonAddressHandler built with this activity.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetReciverListReqBody;
import com.qualerel.entity.ReqBodyFlight.RemoveReciverReqBody;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 常用地址列表
 */
public class CommonAddressActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	ListView addressList;
	private Button addButton;

	private LinearLayout emptyHint;
	ProgressBar loadingBar;
	
	CommonAddressAdapter addressAdapter;
	/**
	 * Each reload clears this list before a new fetch appends to it, and positions in it are used
	 * directly as list row positions.
	 */
	ArrayList<GetReciverListObject> addresses = new ArrayList<GetReciverListObject>();

	/**
	 * Receives message codes 1, 2 and 3 from the result and delete paths.
	 */
	Handler handler = new CommonAddressHandler(this);

	private void bindViews() {
		addressList = (ListView) findViewById(R.id.common_address_lv);
		emptyHint = (LinearLayout) findViewById(R.id.address_common_hint);
		addButton = (Button) findViewById(R.id.common_address_add);

		addressList.setOnItemClickListener(this);
		addressList.setOnItemLongClickListener(this);
		addButton.setOnClickListener(this);
		addressAdapter = new CommonAddressAdapter(this, getApplicationContext());
		addressList.setAdapter(addressAdapter);
		loadingBar = (ProgressBar)findViewById(R.id.pb_loading);
	}

	public void getReciverList() {
		GetReciverListReqBody getUserList = new GetReciverListReqBody();
		getUserList.setMemberId(AppConfig.userToken);

		Type mtype = new ReceiverListTypeToken(this).getType();
		// The response is routed to setDataMore/setErrDataMore, which match it by the first
		// element of the same table row.
		getDataNoDialog(AppConfig.flightApiTable[23], getUserList, mtype, RequestMode.TYPE_SECOND);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Switches on the result code, not the request code; any code other than 1 or 3 leaves the
		// screen unchanged here. onResume, which follows when returning, also clears and reloads.
		switch (resultCode) {
		case 1: {
			addresses.clear();

			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);

			loadingBar.setVisibility(View.VISIBLE);
			getReciverList();
			break;
		}

		case 3: {

			addresses.clear();

			Message message = new Message();
			message.what = 3;
			handler.sendMessage(message);
			addressList.setVisibility(View.GONE);
			
			loadingBar.setVisibility(View.VISIBLE);
			getReciverList();
			break;
		}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			Intent intent = new Intent(CommonAddressActivity.this,
					NewAddressActivity.class);
			// Request code 3 for a new address; the edit screen uses request code 1.
			startActivityForResult(intent, 3);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.commonaddress);
		setActionBarTitle("常用邮寄地址");
		bindViews();
		getReciverList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent detailsIntent = new Intent(getApplicationContext(),
				AlterAddressActivity.class);

		// District values travel under the keys "countryId" and "countryName".
		detailsIntent.putExtra("provinceId", addresses.get(position)
				.getReciverProvinceId());
		detailsIntent.putExtra("provinceName", addresses.get(position)
				.getReciverProvinceName());
		detailsIntent.putExtra("cityId", addresses.get(position)
				.getReciverCityId());
		detailsIntent.putExtra("cityName", addresses.get(position)
				.getReciverCityName());
		detailsIntent.putExtra("countryId", addresses.get(position)
				.getReciverDistrictId());
		detailsIntent.putExtra("countryName", addresses.get(position)
				.getReciverDistrictName());
		detailsIntent.putExtra("detail", addresses.get(position)
				.getReciverStreetAddress());
		detailsIntent.putExtra("code", addresses.get(position).getzCode());
		detailsIntent.putExtra("name", addresses.get(position)
				.getReciverName());
		detailsIntent.putExtra("phone", addresses.get(position)
				.getReciverMobileNumber());

		detailsIntent.putExtra("reciverId", addresses.get(position).getId());

		startActivityForResult(detailsIntent, 1);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		String message = "确定要删除该常用地址记录？";

		// The listener is given the row position, which it needs to find the address to remove.
		new MessageDialog2(activity, new RemoveReceiverConfirmListener(this,
				position), View.VISIBLE, message, "取消", "确定").showCentered();

		// Returning true consumes the long press, so no item click fires after it.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads on every return to the screen, hiding the list and showing the progress bar
		// until the response arrives.
		addresses.clear();
		
		addressList.setVisibility(View.GONE);
		loadingBar.setVisibility(View.VISIBLE);
		getReciverList();

		addressAdapter.notifyDataSetChanged();
	}

	public void removeReciver(String id) {
		RemoveReciverReqBody body = new RemoveReciverReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setReciverId(id);

		Type type = new RemoveReceiverTypeToken(this).getType();
		getData(AppConfig.flightApiTable[26], body, type);
	}

	@Override
	public void setData(Object resultObj, String requestUrl) {
		super.setData(resultObj, requestUrl);
		if (requestUrl.equals(AppConfig.flightApiTable[26][0])) {
			ResponseTObject removeResult = (ResponseTObject) resultObj;
			// The list is hidden whether or not deletion succeeded; a null result leaves it
			// hidden, with no toast.
			addressList.setVisibility(View.GONE);
			if (removeResult != null) {
				ToastUtil.showToast("删除成功", CommonAddressActivity.this);

				// alertDialog is inherited from the base activity; it is cancelled only if it is
				// still showing.
				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.cancel();
				}

				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}
		}
	}

	
	@Override
	public void setDataMore(Object resultObj, String requestUrl) {
		// Passes the result to super.setData, then fills the list if the URL matches the
		// receiver-list request.
		super.setData(resultObj, requestUrl);
		if (requestUrl.equals(AppConfig.flightApiTable[23][0])) {
			ResponseTObject<GetReciverListResBody> getListResult = (ResponseTObject<GetReciverListResBody>) resultObj;
			addressList.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
			
			// A null result hides the progress bar and shows the list, but leaves the empty hint
			// as it was.
			if (getListResult != null) {

				GetReciverListResBody addressBody = getListResult
						.getResponse().getBody();

				ArrayList<GetReciverListObject> list = addressBody
						.getReciverList();

				// Items are appended, so the list relies on the callers above clearing addresses
				// before each fetch.
				for (GetReciverListObject addressItem : list) {
					addresses.add(addressItem);
				}

				// Zero addresses swap the list for the empty hint, and any address brings the list
				// back.
				if (addresses.size() == 0) {
					addressList.setVisibility(View.GONE);
					emptyHint.setVisibility(View.VISIBLE);
				} else {
					addressList.setVisibility(View.VISIBLE);
					emptyHint.setVisibility(View.GONE);
				}
				addressAdapter.notifyDataSetChanged();
			}
		}

	}
	
	

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String requestUrl) {
		super.setErrData(header, requestUrl);
		
		if (requestUrl.equals(AppConfig.flightApiTable[23][0])) {
			loadingBar.setVisibility(View.GONE);
			// On error the screen shows whatever addresses are already held, or the empty hint if
			// there are none.
			if (addresses.size() != 0) {
				addressList.setVisibility(View.VISIBLE);
				emptyHint.setVisibility(View.GONE);
			} else {
				addressList.setVisibility(View.GONE);
				emptyHint.setVisibility(View.VISIBLE);
			}
		}
	}
}
