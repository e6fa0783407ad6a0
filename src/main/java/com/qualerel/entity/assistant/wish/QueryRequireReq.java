package com.qualerel.entity.assistant.wish;

public class QueryRequireReq {
	private String memberId;
	/**
	 * topNum is a count held as text. No limit or default is applied here.
	 */
	private String topNum;
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the topNum
	 */
	public String getTopNum() {
		return topNum;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param topNum the topNum to set
	 */
	public void setTopNum(String topNum) {
		this.topNum = topNum;
	}

	
}
