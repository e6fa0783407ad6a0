/*
 * Shows the saved travel-note favorites for the current member token and lets the user open or
 * remove one. onCreateView binds the views and requests the list through a dialog-backed load.
 * setData then fills blogList for CollectionAdapter, and onRequestError switches to a tip and
 * button whose action depends on isEmpty. A long press opens a confirm dialog, and the reply to
 * that request reaches setData, which shows a toast and reloads. onResume reloads only while the
 * travel-notes tab is selected.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyStrategy.GetStrategyFavariteReqBody;
import com.qualerel.entity.ResBodyStrategy.GetMembershipBlogFavariteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.BlogFavObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 玩转攻略我的-我的收藏(游记)
 */
public class StrategyCollectionFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private View rootView = null;
	StrategyCollectionFragmentActivity activity;

	private ListView listView;
	private Button loadButton;
	private TextView tipsView;
	/**
	 * CollectionAdapter and DeleteCollectionCallback read this list directly. setData replaces it
	 * with the list from the reply, so a row position stays valid only until the next load.
	 */
	ArrayList<BlogFavObject> blogList = new ArrayList<BlogFavObject>();
	private CollectionAdapter adapter = new CollectionAdapter(this);
	/**
	 * True is the empty state, where the button opens the main strategy screen. False is the error
	 * state, where the button retries and the tip opens the service dialog.
	 */
	private boolean isEmpty = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.strategy_collection_fragment, null);
		activity = (StrategyCollectionFragmentActivity) getActivity();
		// initViews runs before the load, so the views that setData and onRequestError touch are
		// already bound.
		this.initViews();
		loadCollectionData();
		return rootView;
	}

	private void initViews() {
		loadButton = (Button) rootView.findViewById(R.id.load_btn_result);
		// The fragment is the click listener for the button and the tip, and onClick dispatches by
		// view id.
		loadButton.setOnClickListener(this);
		tipsView = (TextView) rootView.findViewById(R.id.tv_collection_tips);
		listView = (ListView) rootView.findViewById(R.id.lv_strategy_collection);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setAdapter(adapter);
	}

	protected void loadCollectionData() {
		GetStrategyFavariteReqBody reqBody = new GetStrategyFavariteReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setProductType(StrategyFavoriteUtils.BLOG_PRODUCT_TYPE);

		Type type = new StrategyCollectionTypeToken(this).getType();
		// The first element of this same table entry is the key that setData and onRequestError
		// compare against to recognise this reply.
		loadDataWithDialog(AppConfig.travelGuideApiTable[7], reqBody, type, R.string.loading_strategy_collection, RequestMode.DIALOG);
	}

	@Override
	public void onRequestError(ResponseHeaderObject responseHeaderObject, String apiTable) {
		super.onRequestError(responseHeaderObject, apiTable);
		// Only failures of the favorites load are handled here. The list is hidden, and the tip
		// and button are shown in its place.
		if (apiTable.equals(AppConfig.travelGuideApiTable[7][0])) {
			blogList.clear();
			listView.setVisibility(View.GONE);

			loadButton.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.VISIBLE);
			int networkType = NetworkHelper.getNetworkType(activity);
			// When getNetworkType returns 0, the tip shows the error HTML, becomes clickable, and
			// the button retries. Any other value treats the failure as an empty collection and
			// makes the button open the main screen.
			if (networkType == 0) {
				isEmpty = false;
				tipsView.setText(Html.fromHtml(LoadStateHelper.errorHtml));
				tipsView.setClickable(true);
				tipsView.setOnClickListener(this);
				loadButton.setText("再试试");
			} else {
				isEmpty = true;
				tipsView.setClickable(false);
				tipsView.setText("您暂时还没有收藏过游记，可以尝试收藏一些好玩的游记哦~");
				loadButton.setText("去看看");
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_collection_tips:
			// The tip acts only in the error state. In the empty state it is also set
			// non-clickable.
			if (!isEmpty) {
				AppUtils.showServiceDialog(activity);
			}
			break;
		case R.id.load_btn_result:
			if (isEmpty) {
				// FLAG_ACTIVITY_CLEAR_TOP brings back an existing StrategyMainActivity in the task
				// and closes the activities above it, instead of stacking a new copy.
				Intent intell = new Intent(activity, StrategyMainActivity.class);
				intell.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intell);
			} else {
				loadCollectionData();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BlogFavObject blogFavObject = blogList.get(position);
		String blogId = blogFavObject.getBlogId();
		// The page address is the blog id wrapped by the prefix and suffix constants.
		String requestUrl = StrategyFavoriteUtils.BLOG_URL_PREFIX + blogId + StrategyFavoriteUtils.BLOG_URL_SUFFIX;

		Intent intent = new Intent(activity, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("title", blogFavObject.getBlogTitle());
		bundle.putString("url", requestUrl);
		bundle.putString("notesId", blogId);
		intent.putExtras(bundle);
		intent.putExtra("isFromStrategyTravelNotes", true);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The callback captures this position, so confirming deletes whichever blog sits at that
		// index in blogList.
		MessageDialog2 dialog = new MessageDialog2(activity, new DeleteCollectionCallback(this, position), View.VISIBLE,
				"确定要删除该收藏记录？", "取消", "确定");
		dialog.showCentered();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading only for the travel-notes tab keeps the resumes of other tabs from issuing
		// this request.
		if (StrategyCollectionFragmentActivity.TABTRAVLNOTES == StrategyCollectionFragmentActivity.tabSelected) {
			loadCollectionData();
		}
	}

	@Override
	public void setData(Object data, String apiTable) {
		super.setData(data, apiTable);
		// Every reply resets isEmpty first, so after a successful load the button returns to
		// opening the main screen.
		isEmpty = true;
		if (apiTable.equals(AppConfig.travelGuideApiTable[7][0])) {
			blogList.clear();
			ResponseTObject<GetMembershipBlogFavariteResBody> blogFavariteResponse = (ResponseTObject<GetMembershipBlogFavariteResBody>) data;
			if (blogFavariteResponse != null) {
				GetMembershipBlogFavariteResBody blogFavariteResBody = blogFavariteResponse.getResBodyTObject();
				blogList = blogFavariteResBody.getBlogList();
				// An empty result leaves the visibility of the views as it was. Only a non-empty
				// list shows the list again and hides the tip and button.
				if (blogList.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
					loadButton.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
			}
		} else if (AppConfig.noticeApiTable[9][0].equals(apiTable)) {
			activity.showToast("取消收藏成功", false);
			loadCollectionData();
		}
	}

}
