package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * One personal message printed on a ticket of an order.
 */
public class OrderContentObject implements Serializable {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
