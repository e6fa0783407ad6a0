/*
 * Holds a high and a low price, each with a Back variant, plus a list of PriceTrendObject points.
 * The four prices are strings, so comparing them needs parsing first.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.PriceTrendObject;

import java.util.ArrayList;

/**
 * 
 * @类描述：    最低价走势
 */
public class GetLowestPriceTendQueryResBody {
	
	/**
	 * Nothing here keeps highprice at or above lowprice, or ties either value to the entries of
	 * priceTendList. Each field is set on its own.
	 */
	private String highprice;
	private String highpriceBack;
	private String lowprice;
	private String lowpriceBack;
	private ArrayList<PriceTrendObject> priceTendList;
	
	public String getHighprice() {
		return highprice;
	}
	
	public String getHighpriceBack() {
		return highpriceBack;
	}
	
	public String getLowprice() {
		return lowprice;
	}
	
	public String getLowpriceBack() {
		return lowpriceBack;
	}
	
	public ArrayList<PriceTrendObject> getPriceTendList() {
		return priceTendList;
	}
	
	public void setHighprice(String highprice) {
		this.highprice = highprice;
	}
	
	public void setHighpriceBack(String highpriceBack) {
		this.highpriceBack = highpriceBack;
	}
	
	public void setLowprice(String lowprice) {
		this.lowprice = lowprice;
	}
	
	public void setLowpriceBack(String lowpriceBack) {
		this.lowpriceBack = lowpriceBack;
	}
	
	public void setPriceTendList(ArrayList<PriceTrendObject> priceTendList) {
		this.priceTendList = priceTendList;
	}
	
	

}
