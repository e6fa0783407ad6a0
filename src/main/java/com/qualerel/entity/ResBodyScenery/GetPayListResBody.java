/*
 * Carries the payment options for a scenic order as one list, which the getter returns as the same
 * instance the setter stored.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.PayListObj;

import java.util.ArrayList;

/**
 * [新] 景点支付方式列表 响应 Body
 */
public class GetPayListResBody {

	public ArrayList<PayListObj> getPayList() {
		return payList;
	}

	public void setPayList(ArrayList<PayListObj> payList) {
		this.payList = payList;
	}

	private ArrayList<PayListObj> payList;
}
