/*
 * Shows the user's favorited city guides in a list and lets the user open or delete them. Creating
 * the view wires up the list, tip text and button, then requests the favorites. On resume the
 * request runs again only while the city tab is selected. Results arrive through setData and
 * failures through onRequestError, both matched on the same API table key. A reply under the
 * notice API key shows its header message and triggers a reload. The isEmpty flag, set on failure,
 * decides whether the tip and button offer a retry or jump to the strategy home.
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
import com.qualerel.entity.ResBodyStrategy.GetStrategyFavariteResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.TgFavariteListObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CityCollectionFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private View rootView = null;
	private StrategyCollectionFragmentActivity activity;
	private TextView tipsView;
	private Button loadButton;
	private ListView listView;
	/**
	 * This field is package-visible so CityCollectionDeleteListener can look up the long-pressed
	 * row. setData swaps in the server's list, so read the field fresh rather than caching it.
	 */
	ArrayList<TgFavariteListObject> favorites = new ArrayList<TgFavariteListObject>();
	/**
	 * The adapter starts over the initial empty list. setData later points it at each new list
	 * through setItems.
	 */
	private CollectionListAdapter adapter = new CollectionListAdapter(favorites);
	/**
	 * Starts true. onRequestError sets it to false only when getNetworkType returns 0, and onClick
	 * reads it to choose between retrying and navigating away.
	 */
	private boolean isEmpty = true;

	private void initViews() {
		loadButton = (Button) rootView.findViewById(R.id.load_btn_result);
		// The fragment listens for clicks on both the button and the tip text, and onClick tells
		// them apart by view id.
		loadButton.setOnClickListener(this);
		tipsView = (TextView) rootView.findViewById(R.id.tv_collection_tips);
		listView = (ListView) rootView.findViewById(R.id.lv_strategy_collection);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setAdapter(adapter);
	}

	protected void loadFavorites() {
		GetStrategyFavariteReqBody body = new GetStrategyFavariteReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setProductType(StrategyFavoriteUtils.ITEM_PRODUCT_TYPE);
		// STATE_SELECTED as the favorite type is what separates this tab's request from the
		// scenery tab, which sends STATE_OTHER. Both use the same API entry.
		body.setItemFavType(StrategyFavoriteUtils.STATE_SELECTED);
		// The TypeToken subclass fixes the generic type
		// ResponseTObject<GetStrategyFavariteResBody>. That type is handed to the request, and
		// setData later casts the result back to it.
		Type type = new CityCollectionTypeToken(this).getType();

		loadDataWithDialog(AppConfig.travelGuideApiTable[2], body, type, R.string.loading_strategy_collection, RequestMode.WITH_DIALOG);
	}

	@Override
	public void onRequestError(ResponseHeaderObject resHeader, String apiKey) {
		super.onRequestError(resHeader, apiKey);
		// Only failures of the favorites request are handled here. Other API keys are left to the
		// base class.
		if (apiKey.equals(AppConfig.travelGuideApiTable[2][0])) {
			favorites.clear();
			listView.setVisibility(View.GONE);
			loadButton.setVisibility(View.VISIBLE);
			tipsView.setVisibility(View.VISIBLE);
			// If getNetworkType returns 0, the tip shows the shared error HTML, becomes clickable,
			// and the button retries. Any other value shows the no-favorites message, and the
			// button opens the strategy home.
			if (NetworkHelper.getNetworkType(activity) == 0) {
				isEmpty = false;
				tipsView.setText(Html.fromHtml(LoadStateHelper.errorHtml));
				tipsView.setClickable(true);
				tipsView.setOnClickListener(this);
				loadButton.setText("再试试");
			} else {
				isEmpty = true;
				tipsView.setClickable(false);
				tipsView.setText("您暂时还没有收藏过城市攻略，可以尝试收藏一些好玩的城市攻略哦~");
				loadButton.setText("去看看");
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_collection_tips:
			// The tip opens the service dialog only in the error state. In the empty state it is
			// also made unclickable.
			if (!isEmpty)
				AppUtils.showServiceDialog(activity);
			break;
		case R.id.load_btn_result:
			if (isEmpty) {
				Intent intent = new Intent(activity, StrategyMainActivity.class);
				// CLEAR_TOP reuses an existing StrategyMainActivity in the back stack and closes
				// the activities above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else
				loadFavorites();
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent and returned, so the fragment attaches it. The
		// host must be a StrategyCollectionFragmentActivity, or the cast throws.
		rootView = inflater.inflate(R.layout.strategy_collection_fragment, null);
		activity = (StrategyCollectionFragmentActivity) getActivity();
		initViews();
		// On first display with the city tab selected, onResume also runs loadFavorites after this
		// call.
		loadFavorites();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the city page with the favorite's id, name and kind, under the same extra keys
		// that CityItemClickListener uses.
		Intent intent = new Intent(activity, StrategyCityMainActivity.class);
		intent.putExtra("desCityId", favorites.get(position).getItemId());
		intent.putExtra("desCityName", favorites.get(position).getItemName());
		intent.putExtra("desCityType", favorites.get(position).getItemKind());
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The delete listener keeps the pressed position, and the dialog calls it back with the
		// tag of the button pressed.
		new MessageDialog2(activity, new CityCollectionDeleteListener(this, position), View.VISIBLE, "确定要删除该收藏记录？", "取消", "确定").showCentered();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// tabSelected is a static of the activity. Comparing it with TABCITY means only the
		// visible tab refetches on resume.
		if (StrategyCollectionFragmentActivity.TABCITY == StrategyCollectionFragmentActivity.tabSelected) {
			loadFavorites();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String key) {
		super.setData(result, key);
		if (key.equals(AppConfig.travelGuideApiTable[2][0])) {
			favorites.clear();
			ResponseTObject<GetStrategyFavariteResBody> responseObject = (ResponseTObject<GetStrategyFavariteResBody>) result;
			// A null result leaves the list cleared, with the visibility it last had.
			if (responseObject != null) {
				GetStrategyFavariteResBody resBody = responseObject.getResBodyTObject();
				favorites = resBody.getTgFavariteList();
				// Visibility changes only for a non-empty list. An empty list keeps whatever the
				// list, tip and button last showed.
				if (favorites.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
					loadButton.setVisibility(View.GONE);
				}
				// The adapter is pointed at the new list before notifying, so getCount and getView
				// read the fresh data.
				adapter.setItems(favorites);
				adapter.notifyDataSetChanged();
			}
		} else if (AppConfig.noticeApiTable[9][0].equals(key)) {
			// This reply is read only for its header description, shown as a toast. The list is
			// then fetched again so the display matches the server.
			ResponseTObject<?> body = (ResponseTObject<?>) result;
			ResponseHeaderObject resHeader = body.getResHeaderObject();
			activity.showToast(resHeader.getRspDesc(), false);
			loadFavorites();
		}
	}
}
