/*
 * Shows the member's saved mailing addresses and lets the user add one, open one for editing, or
 * long-press one to delete it. Each load goes through getReciverList, and its reply arrives in
 * setData under the first element of flightApiTable[23]. setData appends the returned items to
 * addressList, which onItemClick reads by position. Because replies are appended, every path that
 * reloads (onResume, onActivityResult) clears addressList first. Deletion goes through
 * removeReciver, and a non-null delete reply posts message 2 to addressHandler.
 */
package com.qualerel.train.scenery;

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
import com.qualerel.entity.ReqBody.GetReciverListReqBody;
import com.qualerel.entity.ReqBodyFlight.RemoveReciverReqBody;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.setting.AlterAddressActivity;
import com.qualerel.train.setting.NewAddressActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryAddressListActivity extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Hidden while a load is in flight; setData or setErrData shows it again depending on whether
	 * addressList has entries.
	 */
	ListView addressListView;
	/* 空列表时显示的提示布局 */
	private LinearLayout emptyHintLayout;

	// 底部添加常用地址按钮
	private Button addAddressButton;

	// 常用地址列表适配器
	SceneryAddressListAdapter addressAdapter;
	// 常用地址的列表
	ArrayList<GetReciverListObject> addressList = new ArrayList<GetReciverListObject>();

	/**
	 * Receives messages 1 and 3 from onActivityResult and message 2 from setData; it is built with
	 * this activity.
	 */
	Handler addressHandler = new SceneryAddressListHandler(this);

	/**
	 * Asks the server for the member's addresses, keyed by AppConfig.userToken, with
	 * RequestMode.NO_HINT so no loading hint is shown. The type token tells getData how to parse
	 * the reply, which comes back through setData or setErrData.
	 */
	public void getReciverList() {

		GetReciverListReqBody getReciverListReqBody = new GetReciverListReqBody();
		getReciverListReqBody.setMemberId(AppConfig.userToken);
		Type type = new SceneryReciverListTypeToken(SceneryAddressListActivity.this).getType();
		getData(AppConfig.flightApiTable[23], getReciverListReqBody, type, 0, RequestMode.NO_HINT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Message message = new Message();
		// Branches on resultCode, not requestCode. For 1 and 3 it empties the list, notifies
		// addressHandler and reloads. Android calls this before onResume, which also clears and
		// reloads.
		switch (resultCode) {
		case 1:// 修改
			addressList.clear();
			message.what = 1;
			addressHandler.sendMessage(message);
			getReciverList();
			break;

		case 3:// 添加地址
			addressList.clear();
			message.what = 3;
			addressHandler.sendMessage(message);
			addressListView.setVisibility(View.GONE);
			getReciverList();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == addAddressButton) {// 新增常用地址
			Intent i = new Intent(SceneryAddressListActivity.this, NewAddressActivity.class);
			// onActivityResult switches on resultCode, so the add branch runs only if the started
			// screen returns resultCode 3.
			startActivityForResult(i, 3);
		}
	}

	@Override
	public void onCreate(Bundle s) {
		super.onCreate(s);
		setContentView(R.layout.commonaddress);
		setActionBarTitle("常用邮寄地址");
		addressListView = (ListView) findViewById(R.id.common_address_lv);
		emptyHintLayout = (LinearLayout) findViewById(R.id.address_common_hint);
		addAddressButton = (Button) this.findViewById(R.id.common_address_add);
		addressListView.setOnItemClickListener(this);
		addressListView.setOnItemLongClickListener(this);
		addAddressButton.setOnClickListener(this);
		// The list view gets its adapter before the first getReciverList, so the first reply has a
		// view to fill.
		addressAdapter = new SceneryAddressListAdapter(
				SceneryAddressListActivity.this, getApplicationContext());
		addressListView.setAdapter(addressAdapter);
		getReciverList();
	}

	/**
	 * 点击某一项，启动修改常用地址的界面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getApplicationContext(),
				AlterAddressActivity.class);
		// position indexes addressList directly, so the list's order must match what the adapter
		// shows. Every field of the chosen address, plus its id, goes to the edit screen, which is
		// started with request code 1.
		intent.putExtra("provinceId", addressList.get(position)
				.getReciverProvinceId());
		intent.putExtra("provinceName", addressList.get(position)
				.getReciverProvinceName());
		intent.putExtra("cityId", addressList.get(position).getReciverCityId());
		intent.putExtra("cityName", addressList.get(position)
				.getReciverCityName());
		intent.putExtra("countryId", addressList.get(position)
				.getReciverDistrictId());
		intent.putExtra("countryName", addressList.get(position)
				.getReciverDistrictName());
		intent.putExtra("detail", addressList.get(position)
				.getReciverStreetAddress());
		intent.putExtra("code", addressList.get(position).getzCode());
		intent.putExtra("name", addressList.get(position).getReciverName());
		intent.putExtra("phone", addressList.get(position)
				.getReciverMobileNumber());
		intent.putExtra("reciverId", addressList.get(position).getId());
		startActivityForResult(intent, 1);
	}

	/**
	 * 长按删除该地址
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The listener is given the position so it can tell which address to remove. Returning
		// false reports the long press as not consumed.
		new MessageDialog2(activity, new SceneryAddressRemoveListener(this, position), View.VISIBLE, "确定要删除该常用地址记录？", "取消", "确定").showCentered();
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first show and on every return to the screen: the list is emptied and hidden, a
		// fresh load is started, and the adapter is told of the change. setData makes the list
		// visible again.
		addressList.clear();
		addressListView.setVisibility(View.GONE);
		getReciverList();
		addressAdapter.notifyDataSetChanged();
	}

	/**
	 * Sends the delete request for one address id with the default getData options. The result
	 * lands in setData under flightApiTable[26][0].
	 */
	public void removeReciver(String reciverId) {
		RemoveReciverReqBody removeReciverReqBody = new RemoveReciverReqBody();
		removeReciverReqBody.setMemberId(AppConfig.userToken);
		removeReciverReqBody.setReciverId(reciverId);
		Type type = new SceneryRemoveReciverTypeToken(this).getType();
		getData(AppConfig.flightApiTable[26], removeReciverReqBody, type);
	}

	@Override
	public void setData(Object resPonse, String tag) {
		super.setData(resPonse, tag);
		// 获取常用地址列表
		if (tag.equals(AppConfig.flightApiTable[23][0])) {
			ResponseTObject responseTObject = (ResponseTObject) resPonse;
			addressListView.setVisibility(View.VISIBLE);
			// The list view is made visible before this check, so a null response leaves it
			// visible and the hint layout unchanged.
			if (responseTObject != null) {

				GetReciverListResBody getReciverListResBody = (GetReciverListResBody) responseTObject
						.getResponse().getBody();
				for (GetReciverListObject object : getReciverListResBody
						.getReciverList()) {
					addressList.add(object);
				}

				// Checked after appending. If an empty server list arrives while addressList is
				// already cleared, the hint layout is shown instead of the list.
				if (addressList.size() == 0) {
					addressListView.setVisibility(View.GONE);
					emptyHintLayout.setVisibility(View.VISIBLE);
				} else {
					addressListView.setVisibility(View.VISIBLE);
					emptyHintLayout.setVisibility(View.GONE);
				}
				addressAdapter.notifyDataSetChanged();
			}

		}
		// 如果删除成功，则消息handler
		if (tag.equals(AppConfig.flightApiTable[26][0])) {
			ResponseTObject responseTObject = (ResponseTObject) resPonse;
			// The list is hidden even for a null response. Only a non-null response shows the
			// toast, cancels the inherited alertDialog if it is showing, and posts message 2.
			addressListView.setVisibility(View.GONE);
			if (responseTObject != null) {
				ToastUtil.show("删除成功", this);
				if (null != alertDialog && alertDialog.isShowing())
					alertDialog.cancel();
				Message message = new Message();
				message.what = 2;

				addressHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		// On a failed list load, whatever addressList already holds decides between the list and
		// the empty hint. Each reload clears it first, so a failed reload shows the hint.
		if (tag.equals(AppConfig.flightApiTable[23][0])) {
			if (addressList.size() != 0) {
				addressListView.setVisibility(View.VISIBLE);
				emptyHintLayout.setVisibility(View.GONE);
			} else {
				addressListView.setVisibility(View.GONE);
				emptyHintLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
