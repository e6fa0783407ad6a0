package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * A traveller named on a real-name order.
 */
public class RealNameModelObj implements Serializable {

	private String name;
	private String mobile;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}
}
