/*
 * Held by TrainZZListObject as cheap; both values stay text, so nothing here ties the price to a
 * train in zzItem.
 */
package com.qualerel.entity.Train;

public class TrainZZCheapObject {
	private String price;// 最低价格
	private String train;// 最低价车次
	public String getPrice() {
		return price;
	}
	public String getTrain() {
		return train;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTrain(String train) {
		this.train = train;
	}
	
}
