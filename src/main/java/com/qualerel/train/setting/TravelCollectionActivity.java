/*
 * Shows the member's saved self-trip favorites, product type "4", in a list and lets them be
 * removed. loadCollection runs from onCreate and again from every onResume, so the list is fetched
 * again whenever the screen returns to the front. setData and setErrData tell responses apart by
 * comparing urlString with element 0 of the API table entry that made the request. A successful
 * load shows the list, while a failed load clears it and shows the tip text and a button leading
 * to TravelMainActivity. cancelColleciont sends a removal request, and its response shows the
 * server's message and reloads the list.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ReqBodyTravel.GetMembershipSelfTripFavariteReqBody;
import com.qualerel.entity.ResBodyTravel.GetMembershipSelfTripFavariteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelCollectionActivity extends MyBaseActivity implements View.OnClickListener {

	private ListView collectionList;
	private TextView tipsText;
	private Button loadButton;
	private TravelCollectionAdapter adapter;

	/**
	 * Replaced by the server's line list on each successful load and emptied when the load fails.
	 */
	ArrayList<TravelLineObject> travelLines = new ArrayList<TravelLineObject>();

	private void initialize() {

		setActionBarTitle("周边游收藏");

		tipsText = (TextView) findViewById(R.id.tv_collection_tips);
		collectionList = (ListView) findViewById(R.id.lv_collection_content);
		loadButton = (Button) findViewById(R.id.load_btn_result);
		loadButton.setOnClickListener(this);

		collectionList.setOnItemClickListener(new TravelCollectionItemClickListener(this));
		collectionList.setOnItemLongClickListener(new TravelCollectionItemLongClickListener(this));

		adapter = new TravelCollectionAdapter(this);
		collectionList.setAdapter(adapter);

	}

	private void loadCollection(){
		// A request is made only when the token is non-null and non-empty; otherwise a toast is
		// shown and the current list is left as it is.
		if (AppConfig.userToken != null && !"".equals(AppConfig.userToken)){

			// 收藏列表
			GetMembershipSelfTripFavariteReqBody reqBody = new GetMembershipSelfTripFavariteReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			// The same product type "4" is sent by cancelColleciont, so loading and removing refer
			// to the same category.
			reqBody.setProductType("4");
			// Gives the generic Type the response is parsed into; setData casts the result back to
			// ResponseTObject<GetMembershipSelfTripFavariteResBody>.
			Type type = new TravelCollectionTypeToken(this).getType();
			// Entry 18 of selfTripApiTable is passed whole, and setData and setErrData match its
			// element 0 against urlString to recognise this response.
			getData(AppConfig.selfTripApiTable[18], reqBody, type, R.string.loading_public_default, RequestMode.SHOW_LOADING);

		} else {

			showToast("未获取会员信息", false);

		}
	}

	/**
	 * strSuppName is sent as the self-trip id of the favorite to remove.
	 */
	protected void cancelColleciont(String strSuppName) {

		// 取消收藏
		PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new TravelCollectionObjectTypeToken(this).getType();
		reqBody.setProductType("4");
		reqBody.setSelfTripId(strSuppName);
		// Uses the getData overload without a loading mode; the reply arrives in the
		// noticeApiTable[9] branch of setData or is handled by the base setErrData.
		getData(AppConfig.noticeApiTable[9], reqBody, type);

	}

	@Override
	public void onClick(View v) {

		if (v == loadButton){
			//日志
			AppUtils.logEventType0(activity, 5091, null);

			Intent intent = new Intent(this, TravelMainActivity.class);
			// With CLEAR_TOP plus SINGLE_TOP, an existing TravelMainActivity in the task is
			// brought forward and the activities above it, including this one, are finished rather
			// than a new instance being created.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_collection_layout);

		initialize();

		loadCollection();

	}

	@Override
	protected void onResume() {

		super.onResume();

		loadCollection();

	}

	@Override
	public void setData(Object result, String urlString) {

		super.setData(result, urlString);

		if (AppConfig.selfTripApiTable[18][0].equals(urlString)) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetMembershipSelfTripFavariteResBody> response = (ResponseTObject<GetMembershipSelfTripFavariteResBody>)result;
			if (response != null){
				// When response is null the previous travelLines is kept, but the list is still
				// made visible below.
				travelLines = response.getResBodyTObject().getStLineList();
			}
			adapter.notifyDataSetChanged();

			collectionList.setVisibility(View.VISIBLE);
			tipsText.setVisibility(View.GONE);
			loadButton.setVisibility(View.GONE);

		} else if (AppConfig.noticeApiTable[9][0].equals(urlString)) {	// 取消收藏

			@SuppressWarnings("unchecked")
			ResponseTObject<Object> response = (ResponseTObject<Object>)result;
			showToast(response.getResHeaderObject().getRspDesc(), false);

			// Reloading after a removal makes the list drop the cancelled entry.
			loadCollection();

		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resHead, String urlString) {

		super.setErrData(resHead, urlString);

		if (AppConfig.selfTripApiTable[18][0].equals(urlString)) {

			// Only a failed list load changes the views; a failed removal is left entirely to the
			// base class.
			travelLines.clear();
			adapter.notifyDataSetChanged();

			collectionList.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			loadButton.setVisibility(View.VISIBLE);

		}
	}

}
