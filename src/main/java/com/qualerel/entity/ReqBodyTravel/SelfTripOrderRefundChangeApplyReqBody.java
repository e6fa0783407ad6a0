/*
 * Carries a refund or change application for a trip order: the order number, application type,
 * contact mobile, member ID and name, and a free-text description. It implements Serializable and
 * has only plain accessors, so each field is null until it is set.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

/**
 * 自助游 改退申请
 *
 */

public class SelfTripOrderRefundChangeApplyReqBody implements Serializable{
	/**
	 * <!--订单号-->
	 */
	private String customerSerialId;
	/**
	 * <!--申请类型
     *   1：部分退/变更（非周游，即 封闭线路的退/变更）
     * 	2：全退/变更（非周游，即 封闭线路的退/变更）
     * 	3：全退/变更（周游，即仅 周游线路 的退/变更）  -->
	 */
	private String feedbackType;
	/**
	 * <!--联系人手机号-->
	 */
	private String linkMobile;
	/**
	 * <!--标识-->
	 */
	private String memberId;
	/**
	 * <!--用户名-->
	 */
	private String memberName;
	/**
	 * <!--退/变更申请描述-->
	 */
	private String problemDescription;
	
	public String getCustomerSerialId() {
		return customerSerialId;
	}

	public String getFeedbackType() {
		return feedbackType;
	}

	public String getLinkMobile() {
		return linkMobile;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getProblemDescription() {
		return problemDescription;
	}

	public void setCustomerSerialId(String customerSerialId) {
		this.customerSerialId = customerSerialId;
	}

	/**
	 * The type is a String, so the codes "1", "2" and "3" travel as text, and nothing here rejects
	 * any other value.
	 */
	public void setFeedbackType(String feedbackType) {
		this.feedbackType = feedbackType;
	}

	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * The description is stored as given, with no length or content limit applied in this class.
	 */
	public void setProblemDescription(String problemDescription) {
		this.problemDescription = problemDescription;
	}

}
