/*
 * Carries a city ID and a keyword for scenic name autocompletion, both plain strings with getters
 * and setters.
 */
package com.qualerel.entity.ReqBodyScenery;

public class GetSceneryNameAutocompleteReqBody {
	//POST	城市Id
	private String cityId;
	//POST	关键字
	private String keyWord;
	public String getCityId() {
		return cityId;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	
}
