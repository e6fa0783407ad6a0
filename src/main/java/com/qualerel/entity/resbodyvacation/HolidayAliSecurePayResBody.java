package com.qualerel.entity.resbodyvacation;

import java.io.Serializable;

public class HolidayAliSecurePayResBody implements Serializable {
	private String content;
	private String sign;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
