package com.qualerel.entity.assistant.wish;

/**
 * 心愿城市-CompleteRequire
 *
 */
public class CompleteRequireResBody {
	/**
	 * totalNum and okNum are counts held as text. Parse both before comparing, since as strings
	 * "10" sorts before "9".
	 */
	private String totalNum;
	private String okNum;

	/**
	 * @return the okNum
	 */
	public String getOkNum() {
		return okNum;
	}

	/**
	 * @return the totalNum
	 */
	public String getTotalNum() {
		return totalNum;
	}

	/**
	 * @param okNum
	 *            the okNum to set
	 */
	public void setOkNum(String okNum) {
		this.okNum = okNum;
	}

	/**
	 * @param totalNum
	 *            the totalNum to set
	 */
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	
}
