package com.qualerel.entity.assistant.wish;

public class AddMemberGrowthResponseBody {
	/**
	 * growthVal is text and stays null until set.
	 */
	private String growthVal;

	/**
	 * @return the growthVal
	 */
	public String getGrowthVal() {
		return growthVal;
	}

	/**
	 * @param growthVal the growthVal to set
	 */
	public void setGrowthVal(String growthVal) {
		this.growthVal = growthVal;
	}

	
}
