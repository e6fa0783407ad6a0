/*
 * Checked exception for a failed request that carries an error code, 0 unless set, and the
 * message; RequestThread copies both into the message bundle so the handler can report them.
 */
package com.qualerel.train.base;

/**
 * 请求异常定义类
 */
public class RequestException extends Exception {

	private static final long serialVersionUID = -7294511800719769763L;
	private int errorCode = 0;
	private String errorMessage;

	public RequestException() {
		super();
	}

	public RequestException(int err, String Message, Throwable cause) {
		super(Message, cause);
		this.setErrorCode(err);
		errorMessage = Message;
	}

	public RequestException(String Message, Throwable cause) {
		super(Message, cause);
		errorMessage = Message;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
