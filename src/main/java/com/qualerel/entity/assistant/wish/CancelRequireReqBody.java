package com.qualerel.entity.assistant.wish;

/**
 * Carries only cityId and memberId, both null until set. No other field narrows the request.
 */
public class CancelRequireReqBody {
	private String cityId;
	private String memberId;
	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	
}
