/*
 * Holds two bank lists that start out empty instead of null, each replaceable through a setter.
 */
package com.qualerel.entity.ResBodyScenery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 支付宝手机网页支付银行列表
 * 
 *
 */
public class ResponseGetAliMobileWapBank implements Serializable {
	/**
	 * Both lists are created empty when an instance is built, so a getter returns an empty list,
	 * not null, unless a setter has since passed null.
	 */
	private ArrayList<DebitBankList> debitBankList = new ArrayList<DebitBankList>();
	private ArrayList<CerditBankList> cerditBankList = new ArrayList<CerditBankList>();

	/**
	 * Returns the held list itself, so adding items through it fills this object.
	 */
	public ArrayList<CerditBankList> getCerditBankList() {
		return cerditBankList;
	}

	public ArrayList<DebitBankList> getDebitBankList() {
		return debitBankList;
	}

	/**
	 * Replaces the list outright, and a null argument is stored, which makes the getter return
	 * null afterward.
	 */
	public void setCerditBankList(ArrayList<CerditBankList> cerditBankList) {
		this.cerditBankList = cerditBankList;
	}

	public void setDebitBankList(ArrayList<DebitBankList> debitBankList) {
		this.debitBankList = debitBankList;
	}

}
