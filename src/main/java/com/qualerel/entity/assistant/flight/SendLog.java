package com.qualerel.entity.assistant.flight;

import java.io.Serializable;

/**
 * One send log entry. Every value, times and the sent flag included, is kept as the text received,
 * so this class validates no date or flag.
 */
public class SendLog implements Serializable{
	private String createdBy;
	/**
	 * createdOn and sentOn are text in the sender's format. Comparing them as strings gives time
	 * order only if that format sorts lexically.
	 */
	private String createdOn;
	private String hideValue;
	/**
	 * isSent is text, not a boolean, so test it by comparing strings. getIsSent returns null when
	 * it was never set.
	 */
	private String isSent;
	private String message;
	private String mobile;
	private String nodeId;
	private String platformId;
	private String sentOn;
	private String source;
	private String token;
	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return createdBy;
	}
	/**
	 * @return the createdOn
	 */
	public String getCreatedOn() {
		return createdOn;
	}
	/**
	 * @return the hideValue
	 */
	public String getHideValue() {
		return hideValue;
	}
	/**
	 * @return the isSent
	 */
	public String getIsSent() {
		return isSent;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * @return the nodeId
	 */
	public String getNodeId() {
		return nodeId;
	}
	/**
	 * @return the platformId
	 */
	public String getPlatformId() {
		return platformId;
	}
	/**
	 * @return the sentOn
	 */
	public String getSentOn() {
		return sentOn;
	}
	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}
	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	/**
	 * @param createdOn the createdOn to set
	 */
	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}
	/**
	 * @param hideValue the hideValue to set
	 */
	public void setHideValue(String hideValue) {
		this.hideValue = hideValue;
	}
	/**
	 * @param isSent the isSent to set
	 */
	public void setIsSent(String isSent) {
		this.isSent = isSent;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * @param nodeId the nodeId to set
	 */
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	/**
	 * @param platformId the platformId to set
	 */
	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}
	/**
	 * @param sentOn the sentOn to set
	 */
	public void setSentOn(String sentOn) {
		this.sentOn = sentOn;
	}
	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}
	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}


	
}
