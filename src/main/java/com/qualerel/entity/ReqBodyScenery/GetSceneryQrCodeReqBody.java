/*
 * Holds the scenery ID and price plan ID for a QR code request; the class does not check that
 * exactly one of them is set.
 */
package com.qualerel.entity.ReqBodyScenery;

/**
 * 获取二维码-请求对象-ReqBody
 *
 */
public class GetSceneryQrCodeReqBody {
	//POST	景区ID，与下面的价格计划ID二选一
	private String sceneryId;
	//POST	价格计划ID，与景区ID二选一
	private String priceId;
    
	public String getSceneryId() {
		return sceneryId;
	}
	public String getPriceId() {
		return priceId;
	}
	
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}
}
