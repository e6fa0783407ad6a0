package com.qualerel.entity.base;

/**
 * The "response" object of a reply: its header and its body.
 */
public class ResponseTBaseObject<T> {
	private ResponseHeaderObject header;
	private T body;

	public ResponseHeaderObject getHeader() {
		return header;
	}

	public void setHeader(ResponseHeaderObject header) {
		this.header = header;
	}

	public T getBody() {
		return body;
	}

	public void setBody(T body) {
		this.body = body;
	}
}
