/*
 * Serializable request body holding the keyword text as given, with no trimming or checks.
 */
package com.qualerel.entity.ReqBodyTravel;

import java.io.Serializable;

public class KeywordAutoCompleteReqBody implements Serializable {
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
