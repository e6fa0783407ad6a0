/*
 * Holds the inputs for a location autocomplete lookup: the typed keyword plus cityId, ctype and
 * smallcityid, as Strings with plain accessors and no checks. Its fields match
 * NewGetHotelNameAutoCompleteReqBody by name and type.
 */
package com.qualerel.entity.ReqBodyHotel;

public class NewGetHotelLocationAutoCompleteReqBody {

    private String cityId;

    private String ctype;
    /**
     * 联想关键字
     */
    private String keyword;

    private String smallcityid;

    public String getCityId() {
	return cityId;
    }

    public String getCtype() {
	return ctype;
    }

    public String getKeyword() {
	return keyword;
    }

    public String getSmallcityid() {
	return smallcityid;
    }

    public void setCityId(String cityId) {
	this.cityId = cityId;
    }

    public void setCtype(String ctype) {
	this.ctype = ctype;
    }

    public void setKeyword(String keyword) {
	this.keyword = keyword;
    }

    public void setSmallcityid(String smallcityid) {
	this.smallcityid = smallcityid;
    }

}
