/*
 * Lists the user's red packets. onCreate builds the views, sets an adapter on the list and
 * requests the packets for the current token. A successful reply replaces redPackets and notifies
 * the adapter. A failed reply shows the empty message and hides the top bar. Clicking the hint
 * text opens a web page that explains red packets.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyFlight.FlightRedPacketQueryReqBody;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoObject;
import com.qualerel.entity.ResBodyFlight.FightRedPacketInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MyBonusActivity extends MyBaseActivity implements View.OnClickListener {

	private LinearLayout topLayout;
	private TextView hintText, noneText;
	private ListView listView;
	private RedPacketAdapter adapter;
	/**
	 * Starts empty and is replaced as a whole by each successful reply.
	 */
	ArrayList<FightRedPacketInfoObject> redPackets = new ArrayList<FightRedPacketInfoObject>();

	private void initialize() {
		topLayout = (LinearLayout) findViewById(R.id.ll_bonus_top);
		hintText = (TextView) findViewById(R.id.tv_bonus_hint);
		noneText = (TextView) findViewById(R.id.tv_bonus_none);
		String hintStr = "更多帮助，请点击红包说明";
		SpannableStringBuilder builder = new SpannableStringBuilder(hintStr);
		// The span covers characters 8 up to 12 (end exclusive), the last four, 红包说明, so only the
		// phrase naming the help page is coloured.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor("#46d264")), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(builder);
		// The whole hint is clickable, not only the coloured part.
		hintText.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.my_bound_cash_listview);
		adapter = new RedPacketAdapter(this, getApplicationContext());
		listView.setAdapter(adapter);
	}

	private void loadRedPackets() {
		FlightRedPacketQueryReqBody reqBody = new FlightRedPacketQueryReqBody();
		reqBody.setFzrPUserLogin(AppConfig.userToken);
		Type type = new RedPacketResponseType(this).getType();
		// Shows the default loading text while the request runs. The first element of this table
		// row is the flag that setData and setErrData check.
		getData(AppConfig.flightApiTable[73], reqBody, type, R.string.loading_public_default, RequestMode.SHOW_LOADING);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bonus_hint:

			Intent intent = new Intent(MyBonusActivity.this, WebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("title", "红包说明");
			bundle.putString("url", AppConfig.flightAdUrl);
			intent.putExtras(bundle);
			startActivity(intent);

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_bonus);
		setActionBarTitle("我的红包");
		initialize();
		loadRedPackets();
	}

	@Override
	public void setData(Object jsonString, String flag) {
		super.setData(jsonString, flag);
		if (flag.equals(AppConfig.flightApiTable[73][0])) {
			// The empty message is hidden whenever this reply succeeds, before the list is read.
			noneText.setVisibility(View.GONE);
			ResponseTObject<Object> responseObject = (ResponseTObject<Object>) jsonString;
			FightRedPacketInfoResBody redPacketInfoResBody = (FightRedPacketInfoResBody) responseObject.getResBodyTObject();
			// The field is reassigned rather than filled in place, then the adapter is told to
			// redraw.
			redPackets = redPacketInfoResBody.getRedPacketList();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void setErrData(Object jsonString, String flag, String errDesc) {
		super.setErrData(jsonString, flag, errDesc);
		if (flag.equals(AppConfig.flightApiTable[73][0])) {
			// On failure the empty message shows and the top bar with the hint is hidden.
			noneText.setVisibility(View.VISIBLE);
			topLayout.setVisibility(View.GONE);
		}
	}
}
