package com.qualerel.entity.base;

/**
 * The header of every reply: "rspType" "0" is success (read through getMessage), any other value
 * an error; "rspCode" is the service's code ("0001" with type "0" = empty result, which takes the
 * error path) and "rspDesc" its text for the user.
 */
public class ResponseHeaderObject {
	private String rspType;
	private String rspCode;
	private String rspDesc;

	public String getRspType() {
		return rspType;
	}

	public void setRspType(String rspType) {
		this.rspType = rspType;
	}

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspDesc() {
		return rspDesc;
	}

	public void setRspDesc(String rspDesc) {
		this.rspDesc = rspDesc;
	}

	/** The success test of the request layer: "0" when the service succeeded with a result. */
	public String getMessage() {
		return "0".equals(rspType) && "0001".equals(rspCode) ? "1" : rspType;
	}
}
