/*
 * Holds the refund-progress response for one order: identifying strings such as orderId and
 * orderState, plus three lists of progress entries with different element types. Accessors store
 * and return values as given, so lists are shared by reference and stay null until set.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.InsuranceProgressObj;
import com.qualerel.entity.Scenery.ProgressContentObj;
import com.qualerel.entity.Scenery.RefundProgressObj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * [新] 查询退款进度订单基本信息 响应 Body
 */
public class GetRefundProgressResBody implements Serializable {
	private String desc;
	/**
	 * Because the class is Serializable, serializing an instance requires the elements of all
	 * three lists to be serializable, or ObjectOutputStream throws NotSerializableException.
	 */
	private ArrayList<InsuranceProgressObj> insuranceList;
	/**
	 * A text code, not a boolean; nothing here parses it, so compare it with equals against the
	 * expected string.
	 */
	private String isSuccess;
	private String orderFlag;
	private String orderId;
	private String orderState;
	/**
	 * progressList and refundProgressList hold different element types and are set independently;
	 * nothing links their entries or lengths.
	 */
	private ArrayList<ProgressContentObj> progressList;
	private ArrayList<RefundProgressObj> refundProgressList;
	private String refundStep;

	public String getDesc() {
		return desc;
	}

	public ArrayList<InsuranceProgressObj> getInsuranceList() {
		return insuranceList;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public String getOrderFlag() {
		return orderFlag;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderState() {
		return orderState;
	}

	public ArrayList<ProgressContentObj> getProgressList() {
		return progressList;
	}

	public ArrayList<RefundProgressObj> getRefundProgressList() {
		return refundProgressList;
	}

	public String getRefundStep() {
		return refundStep;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setInsuranceList(ArrayList<InsuranceProgressObj> insuranceList) {
		this.insuranceList = insuranceList;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setOrderFlag(String orderFlag) {
		this.orderFlag = orderFlag;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public void setProgressList(ArrayList<ProgressContentObj> progressList) {
		this.progressList = progressList;
	}

	public void setRefundProgressList(ArrayList<RefundProgressObj> refundProgressList) {
		this.refundProgressList = refundProgressList;
	}

	public void setRefundStep(String refundStep) {
		this.refundStep = refundStep;
	}

}
