package com.qualerel.train.model;

import java.io.Serializable;

/**
 * A payment outcome handed to a result screen: paid or not, and which product screen follows.
 */
public class ToggleState implements Serializable {
	private boolean enabled;
	private int count;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
