/*
 * Holds six string values for a seat query by train number, namely srcCity, destCity, fromPlacepy,
 * toPlacepy, queryDate and trainNo, each set and read through a plain accessor.
 */
package com.qualerel.entity.ReqBodyTrain;

public class GetTrainSeatsByNoReqBody {

	public String getDestCity() {
		return destCity;
	}

	public String getFromPlacepy() {
		return fromPlacepy;
	}

	public String getQueryDate() {
		return queryDate;
	}

	public String getSrcCity() {
		return srcCity;
	}

	public String getToPlacepy() {
		return toPlacepy;
	}

	public String getTrainNo() {
		return trainNo;
	}

	public void setDestCity(String destCity) {
		this.destCity = destCity;
	}

	public void setFromPlacepy(String fromPlacepy) {
		this.fromPlacepy = fromPlacepy;
	}

	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}

	public void setSrcCity(String srcCity) {
		this.srcCity = srcCity;
	}

	public void setToPlacepy(String toPlacepy) {
		this.toPlacepy = toPlacepy;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	private String destCity;
	private String fromPlacepy;
	/**
	 * The query date is a plain string, so its format is set only by whichever caller fills it and
	 * is neither parsed nor checked here.
	 */
	private String queryDate;
	private String srcCity;
	private String toPlacepy;
	private String trainNo;

}
