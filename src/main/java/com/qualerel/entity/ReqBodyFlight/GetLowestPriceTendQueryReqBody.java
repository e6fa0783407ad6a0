/*
 * Holds the origin and arrival airport codes plus a refid for a lowest-fare trend query, with
 * plain getters and setters.
 */
package com.qualerel.entity.ReqBodyFlight;

/**
 *机票获取最低价趋势图的接口body类
 */
public class GetLowestPriceTendQueryReqBody {

	private String originAirportCode;
	/**
	 * refid is carried as an opaque string that this class never reads or changes.
	 */
	private String refid;
	private String arriveAirportCode;

	public String getArriveAirportCode() {
		return arriveAirportCode;
	}
	public String getOriginAirportCode() {
		return originAirportCode;
	}

	public String getRefid() {
		return refid;
	}
	public void setArriveAirportCode(String arriveAirportCode) {
		this.arriveAirportCode = arriveAirportCode;
	}
	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}
	public void setRefid(String refid) {
		this.refid = refid;
	}


}
