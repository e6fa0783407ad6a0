/*
 * Lists the member's favorite hotels (product type "1") or scenic spots (type "3"), lets an entry
 * be cancelled, and offers a shortcut to the matching booking page when the list is empty.
 * onCreate wires the views, then initialize reads the type from the launching intent and loads the
 * list. onResume reloads it. The base activity delivers results to setData or setErrData, which
 * tell the responses apart by API name: noticeApiTable[10] for hotels, [11] for scenery and [9]
 * for cancelling. currentType is shared state that decides which request, title, cancel field and
 * shortcut apply, so it must be set before any load or cancel.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ResBody.GetMembershipHotelFavariteResBody;
import com.qualerel.entity.ResBody.GetMembershipSceneryFavariteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.SceneryFavariteObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.HotelFavariteObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @description 收藏夹: 景点&酒店
 */
public class HotelAndSceneryCollectionActivity extends MyBaseActivity implements
		OnClickListener {

	/**
	 * 提示文本框
	 */
	private TextView tipsText;

	/**
	 * 收藏列表
	 */
	private ListView listView;

	/**
	 * 启动时传入的收藏类型：酒店（1）、景点（3）
	 */
	private String productType;

	/**
	 * Shown only after a list request fails, leading to the booking page for currentType.
	 */
	private Button loadButton;

	/**
	 * 当前收藏类型：酒店（1）、景点（3）
	 */
	String currentType = "1";

	/**
	 * Must run after initViews, because it uses listView.
	 */
	private void initialize() {

		productType = getIntent().getStringExtra("productType");
		// Without the extra, currentType keeps its default "1", so onCreate's later load shows
		// hotel favorites.
		if (productType == null || "".equals(productType)) {
			return;
		}

		// A type other than "1" or "3" is still stored, but no branch here or in loadCollection
		// sends a request for it.
		currentType = productType;
		if ("1".equals(currentType)) { // 酒店收藏
			// Detaches the old adapter so no stale entries show while the request runs.
			listView.setAdapter(null);
			currentType = "1";
			loadCollection(currentType);
		} else if ("3".equals(currentType)) { // 景点收藏
			listView.setAdapter(null);
			currentType = "3";
			loadCollection(currentType);
		}
	}

	/**
	 * 加载收藏列表
	 */
	private void loadCollection(String currentType) {
		// Both the empty and the null token are rejected; no request is sent without a member id.
		if (!"".equals(AppConfig.userToken) && null != AppConfig.userToken) {
			PublicMembershipFavariteReqBody favariteReqBody = new PublicMembershipFavariteReqBody();
			favariteReqBody.setMemberId(AppConfig.userToken);
			favariteReqBody.setProductType(currentType);

			// The parameter shadows the field; it chooses both the action-bar title and the API
			// row.
			if ("3".equals(currentType)) { // 景点收藏
				setActionBarTitle("景点门票收藏");
				Type type = new SceneryFavoriteResponseType(this).getType();
				getData(AppConfig.noticeApiTable[11], favariteReqBody, type,
						R.string.loading_my_collect_scenery, RequestMode.DIALOG);
			} else if ("1".equals(currentType)) { // 酒店收藏
				setActionBarTitle("酒店收藏");
				Type type = new HotelFavoriteResponseType(this).getType();
				getData(AppConfig.noticeApiTable[10], favariteReqBody, type,
						R.string.loading_my_collect_hotel, RequestMode.DIALOG);
			}
		} else {
			showToast("未获取会员信息", false);
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		tipsText = (TextView) findViewById(R.id.tv_collection_tips);
		listView = (ListView) findViewById(R.id.lv_collection_content);
		loadButton = (Button) findViewById(R.id.load_btn_result);
		loadButton.setOnClickListener(this);
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
		listView.setOnItemLongClickListener(new HotelSceneryLongClickListener(
				this));
	}

	/**
	 * 取消收藏
	 */
	protected void cancelColleciont(String id) {
		// Reuses the favorites request body; the id is placed in hotelId or sceneryId according to
		// currentType.
		PublicMembershipFavariteReqBody favariteReqBody = new PublicMembershipFavariteReqBody();
		favariteReqBody.setMemberId(AppConfig.userToken);

		Type type = new GenericResponseType(HotelAndSceneryCollectionActivity.this)
		        .getType();
		if ("1".equals(currentType)) { // 酒店
			favariteReqBody.setProductType("1");
			favariteReqBody.setHotelId(id);
		} else if ("3".equals(currentType)) {
			// For any type other than "1" or "3", neither the product type nor an id is set.
			favariteReqBody.setProductType(currentType);
			favariteReqBody.setSceneryId(id);
		}

		/************** 发写网络数据请求 *************/
		getData(AppConfig.noticeApiTable[9], favariteReqBody, type);
	}

	@Override
	public void onClick(View v) {
		if (v == loadButton) {
			if ("1".equals(currentType)) { // 酒店
				Intent intent = new Intent(this, HotelActivity.class);
				// CLEAR_TOP brings an existing instance of the target to the front and finishes
				// the activities above it in the task.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else if ("3".equals(currentType)) { // 景点
				Intent intent = new Intent(this, SceneryMainPageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_and_scenery_collection_layout);
		initViews();
		initialize();
		loadCollection(currentType);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from another screen refreshes the list, so changes made elsewhere appear.
		loadCollection(currentType);
	}

	/**
	 * 网络数据返回处理
	 */
	@Override
	public void setData(Object resultObj, String apiName) {
		super.setData(resultObj, apiName);
		// Clearing the previous list first empties the list object the old adapter was built on.
		// Then the reference is replaced and a fresh adapter is created.
		if (AppConfig.noticeApiTable[10][0].equals(apiName)) { // 酒店
			if (hotelFavorites != null) {
				hotelFavorites.clear();
			}
			GetMembershipHotelFavariteResBody getMembershipHotelFavariteResBody = (GetMembershipHotelFavariteResBody) ((ResponseTObject) resultObj)
			        .getResBodyTObject();
			hotelFavorites = getMembershipHotelFavariteResBody
			        .getHotelFavariteList();
			adapter = new FavoriteListAdapter(this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if (AppConfig.noticeApiTable[11][0].equals(apiName)) { // 景点
			if (sceneryFavorites != null) {
				sceneryFavorites.clear();
			}
			GetMembershipSceneryFavariteResBody getMembershipSceneryFavariteResBody = (GetMembershipSceneryFavariteResBody) ((ResponseTObject<?>) resultObj)
			        .getResBodyTObject();
			sceneryFavorites = getMembershipSceneryFavariteResBody
			        .getSceneryFavariteList();
			adapter = new FavoriteListAdapter(this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if (AppConfig.noticeApiTable[9][0].equals(apiName)) { // 取消收藏
			showToast(((ResponseTObject<?>) resultObj).getResHeaderObject()
			        .getRspDesc(), false);
			loadCollection(currentType);
		}

		// This runs for every API name that reaches setData, the cancel reply included, and
		// restores the list view after an earlier error state.
		listView.setVisibility(View.VISIBLE);
		tipsText.setVisibility(View.GONE);
		loadButton.setVisibility(View.GONE);
	}

	/**
	 * 数据异常处理
	 */
	@Override
	public void setErrData(ResponseHeaderObject resHeader, String apiName) {
		super.setErrData(resHeader, apiName);

		// Any failed list request is shown as an empty collection with the shortcut button. A
		// cancel failure is left to the superclass.
		if (AppConfig.noticeApiTable[10][0].equals(apiName)) { // 酒店
			if (hotelFavorites != null) {
				hotelFavorites.clear();
			}
			// Removing the adapter stops the cleared list from being drawn.
			listView.setAdapter(null);
			tipsText.setText("您暂时还没有收藏过酒店，可以尝试收藏一些您喜欢的酒店哦~");
			listView.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			loadButton.setVisibility(View.VISIBLE);
		} else if (AppConfig.noticeApiTable[11][0].equals(apiName)) { // 景点
			if (sceneryFavorites != null) {
				sceneryFavorites.clear();
			}
			listView.setAdapter(null);
			tipsText.setText("您暂时还没有收藏过景点，可以尝试收藏一些好玩的景点哦~");
			listView.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			loadButton.setVisibility(View.VISIBLE);
		}
	}

	/******************* 变量设置 ********************/
	// 从网络获取的酒店收藏数据列表
	ArrayList<HotelFavariteObject> hotelFavorites;
	// 从网络获取的景点收藏数据列表
	ArrayList<SceneryFavariteObject> sceneryFavorites;
	// 收藏条目的适配器
	private FavoriteListAdapter adapter;
}
