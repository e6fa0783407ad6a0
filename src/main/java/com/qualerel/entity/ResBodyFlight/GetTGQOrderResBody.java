/*
 * Stores one refundRule string as given, null until setRefundRule is called.
 */
package com.qualerel.entity.ResBodyFlight;

/**
 * 
 * @类描述：     退改签订单返回实体
 */
public class GetTGQOrderResBody {
	
	private String refundRule;

	public String getRefundRule() {
		return refundRule;
	}
	
	public void setRefundRule(String refundRule) {
		this.refundRule = refundRule;
	}
	
	
	

}
