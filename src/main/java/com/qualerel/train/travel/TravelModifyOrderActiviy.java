/*
 * Collects a change or refund request for one order and submits it. The type picker popup opens
 * once the window is attached and again when the type row is tapped. Picking an item sets
 * feedbackType (6 for change, 5 for refund), shows the matching reason box and refreshes the
 * submit button. onClick checks that the visible reason is non-empty before submitApply sends the
 * request. The base class then calls setData or setErrData, which open the success or failure
 * screen carrying feedbackType. Pressing back asks for confirmation instead of leaving.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTravel.SelfTripOrderRefundChangeApplyReqBody;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;

/**
 * 我的订单_申请变更/退款说明
 */
public class TravelModifyOrderActiviy extends MyBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Button submitButton; //提交按钮
	LinearLayout popupBackground; //背景布局
	private LinearLayout typeLayout; //选择功能按钮
	private RelativeLayout rootLayout; //根布局
	private EditText modifyReasonEdit, backReasonEdit; //变更原因和退款原因
	private TextView typeText; //类型
	private ListView typeListView; 
	private PopupWindow typePopup; //选择类型(变更/退款)
	private View popupView; //类型布局
	private ModifyOrderTypeAdapter typeAdapter; //类型适配器
	String[] typeNames; //服务类型
	/**
	 * Starts at 6, so the change reason box is the active one until the user picks refund in the
	 * popup.
	 */
	int feedbackType = 6; //反馈类型(变更)
	
	/**
	 * One watcher instance is added to both reason boxes in initialize.
	 */
	private TextWatcher reasonWatcher = new ReasonTextWatcher(this);
		
	/**
	 * 初始化控件并填充事件
	 */
	private void initialize() {
		typeLayout = (LinearLayout)findViewById(R.id.ll_type);
		popupBackground = (LinearLayout)findViewById(R.id.ll_popupbg);
		rootLayout = (RelativeLayout)findViewById(R.id.rl_travel_modify_order);
		
		submitButton = (Button)findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		
		modifyReasonEdit = (EditText)findViewById(R.id.et_modify_reason);
		backReasonEdit = (EditText)findViewById(R.id.et_back_reason);
		backReasonEdit.addTextChangedListener(reasonWatcher);
		modifyReasonEdit.addTextChangedListener(reasonWatcher);
		
		typeText = (TextView)findViewById(R.id.tv_type);
		typeLayout.setOnClickListener(this);
		// The popup content is inflated here, but the PopupWindow itself is built lazily by
		// initPopup on the first show.
		popupView = layoutInflater.inflate(R.layout.travel_modify_type_pop_layout, null);
		typeListView = (ListView)popupView.findViewById(R.id.lv_types);
	}
	
	/**
	 * 设置提交按钮是否可用
	 * @param enabled
	 */
	final void setSubmitEnabled(boolean enabled) {
		// When enabled, the button uses the selector drawable; when disabled, that drawable is
		// swapped for a flat grey colour, so each call fully replaces the previous background.
		submitButton.setEnabled(enabled);
		if (enabled) {
			submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_add));
		} else {
			submitButton.setBackgroundColor(getResources().getColor(R.color.linegray));
		}
	}
	
	/**
	 * 初始化列表选择弹框 
	 */
	private void initPopup(){
		// Built as focusable, so the popup takes touch and key focus while it is shown.
		typePopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
		typePopup.setBackgroundDrawable(new BitmapDrawable());
		typePopup.setOutsideTouchable(true);
		typePopup.setFocusable(true);
		typePopup.setContentView(popupView);
		typePopup.setWidth(LayoutParams.FILL_PARENT);
		typePopup.setHeight(LayoutParams.WRAP_CONTENT);
		typePopup.setFocusable(true);
		typePopup.setAnimationStyle(R.style.AnimBottom);
		// This second background replaces the BitmapDrawable set above, so the popup ends with a
		// transparent background.
		ColorDrawable dw = new ColorDrawable(getResources().getColor(android.R.color.transparent));
		typePopup.setBackgroundDrawable(dw); 
		typePopup.setOnDismissListener(new ModifyOrderDismissListener(this));
		
		// The item order in this array must match onItemClick, which treats position 0 as change
		// and position 1 as refund.
		typeNames = getResources().getStringArray(R.array.travel_modify_type);
		typeAdapter = new ModifyOrderTypeAdapter(this);
		typeListView.setAdapter(typeAdapter);
		typeListView.setOnItemClickListener(this);
	}
	
	/**
	 * 提交申请/退款
	 */
	private void submitApply() {
		//反馈类型6：变更，5：退款
		SelfTripOrderRefundChangeApplyReqBody reqBodyObject = new SelfTripOrderRefundChangeApplyReqBody();
		// The member fields are filled only when logged in; otherwise only the order id, type and
		// description are sent.
		reqBodyObject.setFeedbackType(String.valueOf(feedbackType)); 
		if (AppConfig.loggedIn) {
			reqBodyObject.setMemberId(AppConfig.userToken);
			reqBodyObject.setMemberName(AppConfig.authCode);
			reqBodyObject.setLinkMobile(AppConfig.memberPhone);
		}
		reqBodyObject.setCustomerSerialId(getIntent().getStringExtra("orderId"));
		// Only the reason box for the current type is read; text left in the hidden box is ignored
		// even if the user filled it earlier.
		if (feedbackType == 5) {
			reqBodyObject.setProblemDescription(backReasonEdit.getText().toString());
		} else if (feedbackType == 6) {
			reqBodyObject.setProblemDescription(modifyReasonEdit.getText().toString());
		}
		Type type = new ModifyOrderRefundTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[32], reqBodyObject, type, R.string.travel_subimt_modify_apply, RequestMode.DEFAULT);
	}
	
	/**
	 * 在合适时机显示弹框
	 */
	private void showTypePopup() {
		// initPopup runs only on the first show, so typeNames and the adapter exist before any
		// item click.
		if (typePopup == null) initPopup();
		popupBackground.setVisibility(View.VISIBLE);
		typePopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * 提交按钮状态更新
	 */
	void updateSubmitState(){
		// Only the box matching feedbackType decides the state. For example, after switching to
		// refund, an empty refund box disables submit even if the change box has text.
		if (feedbackType == 6) { //变更
			String modifyReason = modifyReasonEdit.getText().toString();
			setSubmitEnabled(!TextUtils.isEmpty(modifyReason));
		} else if (feedbackType == 5) { //退款
			String backReason = backReasonEdit.getText().toString();
			setSubmitEnabled(!TextUtils.isEmpty(backReason));
		}
	}
	
	/**
	 * 隐藏弹出层
	 */
	private void dismissTypePopup() {
		if (typePopup != null && typePopup.isShowing()) {
			typePopup.dismiss();
		}
	}
	
	/**
	 * 返回确认提示框
	 */
	private void confirmExit() {
		new MessageDialog2(this, new ModifyOrderBackListener(this), View.VISIBLE, 
				"您的申请快要完成了，您确定要离开吗？", "继续填写", "确定").showCentered();
	}
	
	/**
	 * Showing the popup here rather than in onCreate means rootLayout is already attached to a
	 * window the popup can be placed over.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		showTypePopup();
	}
	
	@Override
	public void onBackPressed() {
		confirmExit();
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == typeLayout.getId()) {
			showTypePopup();
		} else if (view.getId() == submitButton.getId()) {
			// The check is repeated on submit so that an empty reason for the current type never
			// reaches submitApply; the toast names which reason is missing.
			if (feedbackType == 5) { //退款
				if (TextUtils.isEmpty(backReasonEdit.getText().toString())) {
					showToast("请输入退款原因", false);
					return;
				}
			} else if (feedbackType == 6) { //变更
				if (TextUtils.isEmpty(modifyReasonEdit.getText().toString())) {
					showToast("请输入变更原因", false);
					return;
				}
			}
			AppUtils.logEventType2(this, 5101, null); //提交申请/退款
			submitApply();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_modify_order_layout);
		setActionBarTitle("变更/退款说明"); //设置标题
		initialize();
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long itemId) {
		// Position 0 selects change (6) and position 1 selects refund (5). Any other position only
		// updates the label and leaves feedbackType as it was.
		typeText.setText(typeNames[pos]);
		typeAdapter.notifyDataSetChanged();
		if (pos == 0) { //变更
			modifyReasonEdit.setVisibility(View.VISIBLE);
			backReasonEdit.setVisibility(View.GONE);
			feedbackType = 6;
		} else if (pos == 1) { //退款
			backReasonEdit.setVisibility(View.VISIBLE);
			modifyReasonEdit.setVisibility(View.GONE);
			feedbackType = 5;
		}
		// Runs after the visibility swap so the button state reflects the box that is now shown.
		updateSubmitState();
		dismissTypePopup();
	}
	
	@Override
	public void setData(Object resObj, String methodName) {
		super.setData(resObj, methodName);
		// On success this screen finishes, so pressing back from the success screen does not
		// return to the form.
		if (AppConfig.selfTripApiTable[32][0].equals(methodName)) {
			Intent intent = new Intent();
			intent.setClass(this, TravelModifyOrderSuccessActivity.class);
			intent.putExtra("type", feedbackType);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void setErrData(ResponseHeaderObject headerObject, String methodName) {
		super.setErrData(headerObject, methodName);
		// Unlike the success path, this screen stays open, so backing out of the failure screen
		// returns to the filled-in form.
		if (AppConfig.selfTripApiTable[32][0].equals(methodName)) {
			Intent intent = new Intent();
			intent.setClass(this, TravelModifyOrderFailureActivity.class);
			intent.putExtra("type", feedbackType);
			startActivity(intent);
		}
	}
}
