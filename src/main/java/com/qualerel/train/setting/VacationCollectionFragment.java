/*
 * Shows the signed-in member's saved outbound holiday lines in a list, or a login/bind prompt when
 * not logged in. onCreateView and onResume each either request the favorites or show the prompt,
 * and replies arrive in setData and onRequestError, matched by request tag. The favorites list is
 * shared with VacationFavoriteListAdapter, which reads it by position. A long press leads through
 * VacationFavoriteItemLongClickListener and CancelFavoriteListener to deleteFavorite, and the
 * delete reply triggers a fresh list request.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetMembershipHolidayFavariteReqBody;
import com.qualerel.entity.resbodyvacation.GetMembershipHolidayFavariteResBody;
import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.util.ArrayList;

//收藏出境游页面：VacationCollectionFragment
public class VacationCollectionFragment extends
		BaseFragment {
	//界面
	private View rootView = null;
	/**
	 * These views are looked up in initViews and stay null until onCreateView runs.
	 */
	private Button loginButton = null;
	private ListView favoriteList = null;
	//线路数据
	ArrayList<MemberShipHolidayObject> favorites = new ArrayList<MemberShipHolidayObject>();
	private TextView tipsView = null;
	private VacationFavoriteListAdapter adapter = null;
	//需要登录的标志
	private boolean needLogin = false;
	//参考上下文
	VacationCollectionFragmentActivity activity;
	//点击事件
	private AdapterView.OnItemClickListener itemClickListener = new VacationFavoriteItemClickListener(this);
	//长按事件，取消收藏，删除收藏网络请求
	private AdapterView.OnItemLongClickListener itemLongClickListener = new VacationFavoriteItemLongClickListener(this);

	/**
	 * 删除收藏线路，发起网络请求
	 * */
	final void deleteFavorite(String lineId) {
		// The delete request carries the global member token, product type "5" and the given line
		// id.
		PublicMembershipFavariteReqBody deleteReqFavoriteBody = new PublicMembershipFavariteReqBody();
		deleteReqFavoriteBody.setMemberId(AppConfig.userToken);
		deleteReqFavoriteBody.setProductType("5");
		deleteReqFavoriteBody.setLineId(lineId);
		TypeToken<ResponseTObject<Object>> typeToken = new CancelFavoriteTypeToken(
				this);
		// setData recognises the reply by element 0 of this same noticeApiTable entry, so both
		// sides must use index 9.
		loadData(AppConfig.noticeApiTable[9],
				deleteReqFavoriteBody, typeToken.getType());
	}

	@Override
	public void onClick(View view) {
		// The one button has two roles keyed on needLogin, which only showLoginTips sets and only
		// hideLoginPrompt clears. While the prompt is up, it opens the login dialog. Otherwise it
		// opens VacationMainFragmentActivity, where FLAG_ACTIVITY_CLEAR_TOP closes any activities
		// above an existing instance in the task.
		if (view == loginButton) {
			if (needLogin) {
				activity.showLoginDialog(2045);
			} else {
				Intent egoVacationIntent = new Intent(activity,
						VacationMainFragmentActivity.class);
				egoVacationIntent.putExtra("tag", 0);
				egoVacationIntent
						.putExtra("activity_tag", "collection_vacation");
				egoVacationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(egoVacationIntent);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = layoutInflater.inflate(
				R.layout.vacation_collection_vac_fragment, null);
		// The host must be a VacationCollectionFragmentActivity, or this cast throws.
		activity = (VacationCollectionFragmentActivity) getActivity();
		// initViews must run first, since both the request path and the prompt touch tipsView,
		// loginButton and the adapter.
		initViews();
		if (AppConfig.loggedIn) {
			requestFavoriteList();
		} else {
			showLoginTips();
		}
		return rootView;
	}

	public void onResume() {
		super.onResume();
		// Repeating the check here refreshes the list each time the fragment resumes; on first
		// display it runs right after onCreateView.
		if (AppConfig.loggedIn) {
			requestFavoriteList();
		} else {
			showLoginTips();
		}
	}

	//功能方法
	/**
	 * 当用户未登录或者未绑定手机号的时候，显示登录提示和登录按钮
	 */
	private void showLoginTips() {
		// A fake login state (EFakeLogin) gets the bind wording and any other state the login
		// wording. Only the tips and button are made visible; the list's visibility is untouched.
		needLogin = true;
		if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
			tipsView.setText("要查看您的出境游收藏，请先绑定哦~");
			loginButton.setText("去绑定");
		} else {
			tipsView.setText("要查看您的出境游收藏，请先登录哦~");
			loginButton.setText("去登录");
		}
		tipsView.setVisibility(View.VISIBLE);
		loginButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏登录提示和按钮
	 */
	protected void hideLoginPrompt() {
		// Clears needLogin so a later click navigates instead of logging in, and resets the button
		// to its browse label while hiding it.
		needLogin = false;
		tipsView.setVisibility(View.GONE);
		loginButton.setText("去看看");
		loginButton.setVisibility(View.GONE);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Listeners and adapter are attached once. The adapter reads favorites through this
		// fragment, so a later reassignment of that field is picked up on notifyDataSetChanged.
		loginButton = (Button) rootView.findViewById(R.id.load_btn_result);
		loginButton.setOnClickListener(this);
		tipsView = (TextView) rootView.findViewById(R.id.tv_collection_tips);
		favoriteList = (ListView) rootView
				.findViewById(R.id.lv_collection_content);
		favoriteList.setOnItemClickListener(itemClickListener);
		favoriteList.setOnItemLongClickListener(itemLongClickListener);
		adapter = new VacationFavoriteListAdapter(this);
		favoriteList.setAdapter(adapter);
	}

	/**
	 * 发起查找用户收藏网络请求
	 */
	private void requestFavoriteList() {
		// Without a member token, no request is sent and only a toast appears.
		if (TextUtils.isEmpty(AppConfig.userToken)) {
			activity.showToast("未获取会员信息", false);
		} else {
			GetMembershipHolidayFavariteReqBody reqBody = new GetMembershipHolidayFavariteReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setProductType("5");
			TypeToken<ResponseTObject<GetMembershipHolidayFavariteResBody>> typeToken = new FavoriteListTypeToken(
					this);

			// The reply is matched in setData and onRequestError by holidayApiTable[8][0].
			loadDataWithDialog(AppConfig.holidayApiTable[8], reqBody,
					typeToken.getType(),
					R.string.loading_vacation_collection_list,
					RequestMode.DEFAULT);
		}
	}

	/**
	 * 网络返回错误的处理
	 * */
	@Override
	public void onRequestError(ResponseHeaderObject responseHeaderObject,
			String requestTag) {
		super.onRequestError(responseHeaderObject, requestTag);
		// Only a failed favorites request is handled here. The list is emptied and hidden, and the
		// tips view shows the empty-collection message with the button visible. needLogin is left
		// as it was, so the button keeps its current label and action.
		if (requestTag.equals(AppConfig.holidayApiTable[8][0])) {
			favorites.clear();
			adapter.notifyDataSetChanged();
			loginButton.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.VISIBLE);
			favoriteList.setVisibility(View.GONE);
			tipsView.setText("您暂时还没有收藏过出境游，可以尝试收藏一些好玩的出境游哦~");
		}
	}

	/**
	 * 获取服务器返回的数据，并设置到对应的页面上
	 */
	@Override
	public void setData(Object data, String requestTag) {
		super.setData(data, requestTag);
		// A favorites reply replaces the favorites list with the body's holiday line list. A null
		// response keeps the old list but still shows the list and hides the prompt.
		if (AppConfig.holidayApiTable[8][0].equals(requestTag)) {
			ResponseTObject<GetMembershipHolidayFavariteResBody> response = (ResponseTObject<GetMembershipHolidayFavariteResBody>) data;
			if (response != null) {
				GetMembershipHolidayFavariteResBody resBody = response
						.getResBodyTObject();
				favorites = resBody.getHolidayLineList();
			}
			adapter.notifyDataSetChanged();
			favoriteList.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.GONE);
			loginButton.setVisibility(View.GONE);
		} else if (AppConfig.noticeApiTable[9][0].equals(requestTag)) {
			// A delete reply toasts the server's response description and then requests the list
			// again, so the removed line disappears only after that refetch returns.
			ResponseTObject<Object> responseTObject = (ResponseTObject<Object>) data;
			ResponseHeaderObject cmemberCancleFavoriteHeaderObject = responseTObject
					.getResHeaderObject();
			activity.showToast(
					cmemberCancleFavoriteHeaderObject.getRspDesc(), false);
			requestFavoriteList();
		}
	}

}
