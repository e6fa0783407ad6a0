/*
 * Lets the user pick one insurance option and an optional flight-delay cover, then returns the
 * chosen position and checkbox state to the caller. The list, preselected index, cabin, delay text
 * and flags come from the launching intent; when the list arrives empty, getInsureData requests it
 * and setData appends the server results. For cabins whose insurance tax is "0", setData also
 * appends a final "no insurance" row, and the hint visibility rules in initViews, onItemClick and
 * setData all treat the last position as that row. The confirm menu item finishes with result code
 * 1 carrying "index" and "delayResult".
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.InsuranceObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightInsuranceListReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightInsuranceListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 投保页
 */
public class FlightInsureActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView insureListView;

	/**
	 * Filled either from the intent extras or by setData; index and currentIndex are positions
	 * into this list.
	 */
	ArrayList<InsuranceObject> insureList = new ArrayList<InsuranceObject>();

	private InsureAdapter insureAdapter;

	private RelativeLayout detailLayout;// 保险详情

	private RelativeLayout bottomDelayLayout;

	private RelativeLayout detailDelayLayout;

	private LinearLayout hintLayout;// 投保提示显示

	private LinearLayout delayLayout;// 延误详情显示

	private String orderId;

	private CabinObject cabin = new CabinObject();

	/**
	 * Flipped together with the clause text visibility in onClick, so the arrow and the clause
	 * stay in step.
	 */
	private Boolean arrowExpanded = true;// 标示箭头的方向，true表示向右

	private ImageView rightIcon;

	private TextView htmlTextView, noneHintView;

	private CheckBox delayCheckBox;

	private String delayContent;// 延误内容

	/**
	 * Starts from the caller's value, seeds the checkbox, and is rewritten from the checkbox on
	 * confirm.
	 */
	private Boolean delayResult = false;

	/**
	 * Selected position, kept equal to currentIndex after each item click and returned to the
	 * caller as "index".
	 */
	private int index = 0;

	private boolean isBack = false; // 为true时隐藏延误提示信息

	/**
	 * 初始化数据
	 */
	private void initialize() {
		// If getExtras() returns null, the first read throws and is swallowed, so every field
		// keeps its initializer and the empty list makes initViews request data.
		try {
			// 初始化投保数据
			Intent intent = getIntent();
			insureList = (ArrayList<InsuranceObject>) intent.getExtras()
					.getSerializable("Insure_interList");
			index = intent.getExtras().getInt("Insure_index");
			orderId = intent.getExtras().getString("orderId");
			cabin = (CabinObject) intent.getExtras().getSerializable(
					"CabinObject");
			delayContent = intent.getExtras().getString("delayContent");
			delayResult = intent.getExtras().getBoolean("delayResult");
			isBack = intent.getExtras().getBoolean("isBack");

		} catch (Exception e) {
		}
	}

	/**
	 * 初始化试图
	 */
	private void initViews() {
		insureListView = (ListView) findViewById(R.id.flight_insure_lv);
		insureListView.setOnItemClickListener(this);
		insureListView.setVisibility(View.GONE);
		insureAdapter = new InsureAdapter(this, getApplicationContext());
		insureListView.setAdapter(insureAdapter);

		detailLayout = (RelativeLayout) findViewById(R.id.insure_detail);
		detailLayout.setOnClickListener(this);
		rightIcon = (ImageView) findViewById(R.id.insure_right_icon);
		hintLayout = (LinearLayout) findViewById(R.id.insure_ll_hint);

		// 航班延误线路保险
		delayLayout = (LinearLayout) findViewById(R.id.insure_ll_delay);
		hintLayout.setOnClickListener(this);
		delayLayout.setOnClickListener(this);
		delayCheckBox = (CheckBox) findViewById(R.id.insure_checkbox_delay);

		bottomDelayLayout = (RelativeLayout) findViewById(R.id.insure_detail_bottom_delay);
		bottomDelayLayout.setOnClickListener(this);

		detailDelayLayout = (RelativeLayout) findViewById(R.id.insure_detail_delay);
		detailDelayLayout.setOnClickListener(this);

		// 航班延误保险
		if (TextUtils.isEmpty(delayContent) || isBack) {
			delayLayout.setVisibility(View.GONE);
		} else {
			delayLayout.setVisibility(View.VISIBLE);
		}
		if (delayResult) {
			delayCheckBox.setChecked(true);
		} else {
			delayCheckBox.setChecked(false);
		}

		htmlTextView = (TextView) findViewById(R.id.tv_html);
		noneHintView = (TextView) findViewById(R.id.tv_none_hint);

		// Set before any request so that the first onItemClick compares against the preselected
		// position.
		currentIndex = index;
		if (insureList.size() == 0) {
			getInsureData();
		} else {
			insureListView.setVisibility(View.VISIBLE);
			insureAdapter.notifyDataSetChanged();
			// With tax "0", the last entry is the appended opt-out row, so preselecting it hides
			// the hint; e.g. three entries with index 2 hides it, while index 0 shows it.
			if (cabin != null
					&& "0".equals(cabin.getInsuranceTax())) {
				if (index == insureList.size() - 1) {
					hintLayout.setVisibility(View.GONE);
				} else {
					hintLayout.setVisibility(View.VISIBLE);
				}

			} else {
				hintLayout.setVisibility(View.VISIBLE);
			}
			currentIndex = index;
			// Assumes the passed index is a valid position in the passed list.
			String insClause = insureList.get(currentIndex).getInsClause();

			htmlTextView.setText(Html.fromHtml(insClause));

		}

	}

	/**
	 * 请求保险数据
	 */
	public void getInsureData() {
		// With no cabin, nothing is requested and the list view stays hidden.
		if (cabin != null) {
			GetFlightInsuranceListReqBody regBody = new GetFlightInsuranceListReqBody();
			regBody.setOrderId(orderId);
			regBody.setInsuranceTax(cabin.getInsuranceTax());
			Type type = new InsuranceListType(
					this).getType();
			// Entry [0] of this table row is the api name that setData matches to recognise the
			// response.
			getData(AppConfig.flightApiTable[21], regBody, type);
		}

	}

	@Override
	public void onClick(View v) {
		// Both the detail row and the hint row toggle the clause text.
		if (detailLayout == v || hintLayout == v) {
			if (htmlTextView.getVisibility() == View.VISIBLE) {
				htmlTextView.setVisibility(View.GONE);
			} else {
				htmlTextView.setVisibility(View.VISIBLE);
			}
			if (arrowExpanded) {
				rightIcon.setImageResource(R.drawable.icon_arrow_new_down);
				arrowExpanded = false;
			} else {
				rightIcon.setImageResource(R.drawable.icon_rightarrow);
				arrowExpanded = true;
			}
		} else if (bottomDelayLayout == v) {
			Intent intent = new Intent(this, FlightContentActivity.class);
			intent.putExtra("delayContent", delayContent);
			startActivity(intent);
		} else if (detailDelayLayout == v) {
			// Tapping the delay row toggles the checkbox, so the row acts as a larger tap target.
			AppUtils.logEventType0(this, 3052, null);
			if (delayCheckBox.isChecked()) {
				delayCheckBox.setChecked(false);
			} else {
				delayCheckBox.setChecked(true);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_insure);
		setActionBarTitle("选择保险");

		initialize();
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {

		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.action_bar_passenger_list, menu);

		return super.onCreateOptionsMenu(menu);
	}

	int currentIndex = 0;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		InsuranceObject insuranceObj = insureList.get(position);
		// Tapping the already selected row does nothing.
		if (currentIndex != position) {
			// The opt-out advice appears only when the tapped row is the last one, either for a
			// tax "0" cabin or for an entry whose datakey is "-1"; every other choice restores the
			// normal hint.
			if ((cabin != null && "0"
					.equals(cabin.getInsuranceTax()))
					|| "-1".equals(insuranceObj.getDatakey())) {
				if (position == insureList.size() - 1) {
					hintLayout.setVisibility(View.GONE);
					noneHintView.setVisibility(View.VISIBLE);
					noneHintView.setText("亲爱的用户，为了您的出行安全，建议您购买一份保险，如需修改请重新选择。");
				} else {
					noneHintView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.VISIBLE);
				}
			} else {
				noneHintView.setVisibility(View.GONE);
				hintLayout.setVisibility(View.VISIBLE);
			}
			currentIndex = position;
			// Both fields move together, and the adapter is then refreshed to redraw the
			// selection.
			index = position;
			insureAdapter.notifyDataSetChanged();

			String insClause = insureList.get(currentIndex).getInsClause();
			htmlTextView.setText(Html.fromHtml(insClause));
		}

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		case R.id.menu_confirm: {

			AppUtils.logEventType0(this, 3053, null);
			if (insureList.size() == 0) {
				ToastUtil.show("请选择保险", this);
			}
			if (delayCheckBox.isChecked()) {
				delayResult = true;
			} else {
				delayResult = false;
			}

			// The caller receives result code 1 with the selected position and the checkbox state.
			intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			bundle.putBoolean("delayResult", delayResult);
			intent.putExtras(bundle);
			setResult(1, intent);
			finish();

			break;
		}
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void setData(Object object, String apiName) {
		super.setData(object, apiName);
		if (apiName.equals(AppConfig.flightApiTable[21][0])) {
			insureListView.setVisibility(View.VISIBLE);
			ResponseTObject<GetFlightInsuranceListResBody> data = (ResponseTObject<GetFlightInsuranceListResBody>) object;
			GetFlightInsuranceListResBody insureDate = data.getResponse()
					.getBody();
			// Results are appended to whatever the list already holds.
			for (InsuranceObject entity : insureDate.getInsuranceList()) {
				insureList.add(entity);
			}

			// The opt-out row has datakey "0", price "0" and an empty clause, and must stay last
			// because the hint logic tests position size-1.
			if (cabin != null
					&& "0".equals(cabin.getInsuranceTax())) {
				InsuranceObject entity = new InsuranceObject();
				entity.setDatakey("0");
				entity.setDatatext("我不需要购买保险");
				entity.setPrice("0");
				entity.setInsClause("");
				insureList.add(entity);

			}
			if (cabin != null
					&& "0".equals(cabin.getInsuranceTax())) {
				if (index == insureList.size() - 1) {
					hintLayout.setVisibility(View.GONE);
				} else {
					hintLayout.setVisibility(View.VISIBLE);
				}

			} else {
				hintLayout.setVisibility(View.VISIBLE);
			}

			// 航班延误保险
			if (TextUtils.isEmpty(insureDate.getDelayInsuranceContent())
					|| isBack) {
				delayLayout.setVisibility(View.GONE);
			} else {
				// Server text replaces delayContent only when non-empty; the bottom delay row
				// later passes it to FlightContentActivity.
				delayContent = insureDate.getDelayInsuranceContent();
				delayLayout.setVisibility(View.VISIBLE);
			}

			insureAdapter.notifyDataSetChanged();
		}

	}
}
