package com.qualerel.entity.assistant.wish;

/**
 * Request to add growth to a member. groValue is a number held as text, and this class neither
 * parses it nor limits its sign or size.
 */
public class AddMemberGrowthReqBody {
	private String groDesc;
	private String groValue;
	private String memberId;
	private String type;
	/**
	 * @return the groDesc
	 */
	public String getGroDesc() {
		return groDesc;
	}
	/**
	 * @return the groValue
	 */
	public String getGroValue() {
		return groValue;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param groDesc the groDesc to set
	 */
	public void setGroDesc(String groDesc) {
		this.groDesc = groDesc;
	}
	/**
	 * @param groValue the groValue to set
	 */
	public void setGroValue(String groValue) {
		this.groValue = groValue;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}


	
}
