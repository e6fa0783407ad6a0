package com.qualerel.entity.assistant.wish;

/**
 * Request to create a wish entry. cityId and desKind are passed through as text, and no check ties
 * one to the other here.
 */
public class AddRequireReq {
	private String cityId;
	private String content;
	private String desKind;
	private String memberId;

	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @return the desKind
	 */
	public String getDesKind() {
		return desKind;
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
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @param desKind the desKind to set
	 */
	public void setDesKind(String desKind) {
		this.desKind = desKind;
	}

	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}


	
}
