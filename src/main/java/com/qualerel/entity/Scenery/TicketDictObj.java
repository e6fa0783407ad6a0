/*
 * Serves as a dictionary entry for one ticket price, keyed by priceId. It holds a display name,
 * minimum and maximum purchase counts, a write-limit flag, postage flag and fee, whether a show is
 * included, and a promotion list. Scalars are strings stored as given. The promotion list is
 * passed through by reference.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 门票价格的字典
 */
public class TicketDictObj implements Serializable {

	private String priceId;	//价格ID	
	private String fName;	//名字		
	/**
	 * The purchase limits are strings with no check that minT is not above maxT.
	 */
	private String maxT;	//最大可购数量
	private String minT;	//最少可购数量
	private String limitWrite;// 是否填写限制
	private String isPost;	//是否包邮
	/**
	 * The postage fee is stored apart from isPost; nothing here ties the two together.
	 */
	private String postMoney;//快递费用
	private String haveShow;		//是否有表演
	/**
	 * Null until setSalePromoList is called. Its getter returns this same list object, not a copy.
	 */
	private ArrayList<SalePromo> salePromoList;//促销内容

	public ArrayList<SalePromo> getSalePromoList() {
		return salePromoList;
	}
	public void setSalePromoList(ArrayList<SalePromo> salePromoList) {
		this.salePromoList = salePromoList;
	}
	public String getPriceId() {
		return priceId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
	/**
	 * The accessor keeps the field's lowercase f, so the name is getfName and not getFName.
	 */
	public String getfName() {
		return fName;
	}
	public void setfName(String fName) {
		this.fName = fName;
	}
	public String getMaxT() {
		return maxT;
	}
	public void setMaxT(String maxT) {
		this.maxT = maxT;
	}
	public String getMinT() {
		return minT;
	}
	public void setMinT(String minT) {
		this.minT = minT;
	}
	public String getLimitWrite() {
		return limitWrite;
	}
	public void setLimitWrite(String limitWrite) {
		this.limitWrite = limitWrite;
	}

	public String getIsPost() {
		return isPost;
	}
	public void setIsPost(String isPost) {
		this.isPost = isPost;
	}
	
	public String getPostMoney() {
		return postMoney;
	}
	public void setPostMoney(String postMoney) {
		this.postMoney = postMoney;
	}
	public String getHaveShow() {
		return haveShow;
	}
	public void setHaveShow(String haveShow) {
		this.haveShow = haveShow;
	}
}
