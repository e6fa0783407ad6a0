/*
 * Held by TrainZZListObject as fast; time is text, so comparing it with other run times needs
 * parsing by the caller.
 */
package com.qualerel.entity.Train;

public class TrainZZFastObject {
	private String time;// 最短运行时间
	private String train;// 最短时间车次
	public String getTime() {
		return time;
	}
	public String getTrain() {
		return train;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTrain(String train) {
		this.train = train;
	}
	
}
