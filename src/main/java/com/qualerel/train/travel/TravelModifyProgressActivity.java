/*
 * Shows the progress of the newest refund or change request for an order as a row of numbered step
 * views. fillData takes the last entry of the list passed in the intent and sets the titles from
 * its feedback type. It then turns the entry's operate result into stepCount and currentStep, adds
 * that many steps, fills their labels and marks the progress. These steps share stepCount,
 * currentStep, isRefund and stateNames, so parseOperateResult must run before addStep,
 * buildStateNames and updateProgressViews.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyTravel.GetTravelOrderModifyStateResBody;
import com.qualerel.entity.Travel.RefundChangeApplyObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 退款（变更）进度
 */
public class TravelModifyProgressActivity extends MyBaseActivity {
	private TextView lineNameText, createDateText, progressNameText;
	private LinearLayout progressContainer;

	private GetTravelOrderModifyStateResBody modifyState = new GetTravelOrderModifyStateResBody();
	private ArrayList<RefundChangeApplyObject> refundList = new ArrayList<RefundChangeApplyObject>(); //进度列表
	private ArrayList<ProgressItemView> progressViews = new ArrayList<ProgressItemView>();
	private String[] stateNames, stateNamesByType;
	private String lineName;
	private int stepCount; //流程总数
	private int currentStep; //当前层进度
	private int feedbackType; //反馈类型(5：退款，6：变更)
	private boolean isRefund = false;

	/** 初始化 **/
	private void initialize() {
		Intent intent = getIntent();
		lineName = intent.getStringExtra("lineName");
		// The default instance is replaced by the intent extra. If the extra is missing,
		// refundList stays the empty list and fillData adds no steps.
		modifyState = (GetTravelOrderModifyStateResBody) intent.getSerializableExtra("GetTravelOrderModifyStateResBody");
		if (modifyState != null) {
			refundList = modifyState.getRefundChangeApplyList();
		}
	}
	
	/**
	 * 添加一个流程节点
	 * @param index
	 */
	private void addStep(int index) {
		ProgressItemView itemView;
		// Steps are numbered from 1. Only the last step, e.g. index 3 when stepCount is 4, is
		// built with false.
		if (index == (stepCount - 1)) {
			itemView = new ProgressItemView(this, index + 1, false);
		} else {
			itemView = new ProgressItemView(this, index + 1, true);
		}
		progressViews.add(itemView);
		progressContainer.addView(itemView);
	}
	
	/**
	 * 解析操作码(5/10/15/20/25)
	 * @param operateResult
	 */
	private void parseOperateResult(String operateResult) {
		// Unknown codes change nothing, which leaves stepCount at 0 so no steps are added. Code 15
		// is the only one with three steps and isRefund true; the other known codes use four
		// steps.
		if ("5".equals(operateResult)) {
			isRefund = false;
			currentStep = 0;
			stepCount = 4;
		} else if ("10".equals(operateResult)) {
			isRefund = false;
			currentStep = 1;
			stepCount = 4;
		} else if ("15".equals(operateResult)) {
			isRefund = true;
			stepCount = 3;
			currentStep = 2;
		} else if ("20".equals(operateResult)) {
			isRefund = false;
			stepCount = 4;
			currentStep = 2;
		} else if ("25".equals(operateResult)) {
			isRefund = false;
			stepCount = 4;
			currentStep = 3;
		}
	}
	
	/** 初始化控件 **/
	private void initViews() {
		lineNameText = (TextView)findViewById(R.id.tv_line_name);
		createDateText = (TextView)findViewById(R.id.tv_create_date);
		progressNameText = (TextView)findViewById(R.id.tv_progress_name);
		progressContainer = (LinearLayout)findViewById(R.id.ll_back_progress);
	}
	
	/** 填充数据 **/
	private void fillData() {
		lineNameText.setText(AppUtils.toHalfWidth(AppUtils.normalizePunctuation(lineName)));
		stateNames = getResources().getStringArray(R.array.travel_modify_state);
		if (refundList != null && !refundList.isEmpty()) {
			// The entries are taken to be in time order, so the last one is treated as the current
			// state.
			RefundChangeApplyObject applyObject = refundList.get(refundList.size() - 1); //最新的进度信息
			createDateText.setText(applyObject.getCreateDate());
			try {
				feedbackType = Integer.valueOf(applyObject.getFeedbackType());
				if (feedbackType == 5) { //退款
					progressNameText.setText("退款流程");
					setActionBarTitle("退款进度");
				} else if (feedbackType == 6) { //变更
					progressNameText.setText("变更流程");
					setActionBarTitle("变更进度");
				}
				parseOperateResult(applyObject.getOperateResult());
				// Any exception from here on, such as a non-numeric feedback type, skips the rest
				// of this block. The date and line name stay shown, with no steps or only
				// unlabelled ones.
				for (int i = 0; i < stepCount; i++) {
					addStep(i);
				}
				buildStateNames(); //根据变更还是退款设置各步骤的状态文字
				updateProgressViews();
			} catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * 构建状态文字
	 */
	private void buildStateNames() {
		// For a feedback type other than 5 or 6, stateNamesByType stays null and the first read
		// below throws; the catch in fillData absorbs that exception.
		if (feedbackType == 6) { //变更
			stateNamesByType = getResources().getStringArray(R.array.travel_modify_state);
		} else if (feedbackType == 5) {
			stateNamesByType = getResources().getStringArray(R.array.travel_back_state);
		}
		
		// stateNames starts as the change array, and its first four slots are overwritten here. It
		// needs at least four slots, and the type's array needs a fifth entry for the code-15
		// label.
		stateNames[0] = stateNamesByType[0];
		stateNames[1] = stateNamesByType[1];
		if (isRefund) { //操作码为15时第三步使用另一条状态文字
			stateNames[2] = stateNamesByType[4]; 
		} else {
			stateNames[2] = stateNamesByType[2];
		}
		stateNames[3] = stateNamesByType[3];
	}
	
	/**
	 * 更新进度视图
	 */
	private void updateProgressViews() {
		if (progressViews == null || progressViews.isEmpty()) return;
		// For code 20, all four steps get labels, setIndexState(true) runs on steps 0 to 2, and
		// setLineGreen runs on steps 0 and 1. The current step is therefore marked, but its own
		// line is not turned green.
		for (int i = 0; i < stepCount; i++) {
			progressViews.get(i).setProgressState(stateNames[i]);
		}
		for (int i = 0; i <= currentStep; i++) {
			progressViews.get(i).setIndexState(true);
		}
		for (int i = 0; i < currentStep; i++) {
			progressViews.get(i).setLineGreen();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_modify_progress_layout);
		initialize();
		initViews();
		fillData();
	}
}
