/*
 * Request holding one arrival-city string, null until setArriveCity is called.
 */
package com.qualerel.entity.assistant.wish;

public class GetWishCityKeyReq {

	private String arriveCity;

	public GetWishCityKeyReq() {
		super();
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

}
