package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * Postal address the tickets of an order are sent to.
 */
public class ReceiveInfo implements Serializable {

	private String receiveName;
	private String receivePhone;
	private String receiveAddress;

	public String getReceiveName() {
		return receiveName;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}
}
