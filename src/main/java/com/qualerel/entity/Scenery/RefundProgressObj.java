/*
 * Serializable wrapper around a single String, progressStep, which is stored and returned exactly
 * as set.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;

public class RefundProgressObj implements Serializable{
	
	private String progressStep;

	public String getProgressStep() {
		return progressStep;
	}

	public void setProgressStep(String progressStep) {
		this.progressStep = progressStep;
	}

}
