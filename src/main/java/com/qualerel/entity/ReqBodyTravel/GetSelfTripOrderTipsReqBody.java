/*
 * Holds four strings for a self-trip order tips request, namely lineId, priceId, unitAmount and
 * useDate, each stored and returned as given.
 */
package com.qualerel.entity.ReqBodyTravel;

public class GetSelfTripOrderTipsReqBody {

	public String getLineId() {
		return lineId;
	}

	public String getPriceId() {
		return priceId;
	}

	public String getUnitAmount() {
		return unitAmount;
	}

	public String getUseDate() {
		return useDate;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setUnitAmount(String unitAmount) {
		this.unitAmount = unitAmount;
	}

	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}

	private String lineId;
	private String priceId;
	/**
	 * unitAmount is text, so a value such as "2" is never parsed or bounded here.
	 */
	private String unitAmount;
	private String useDate;

}
