/*
 * Wraps the list of red packet entries; it starts as an empty list, so a new object never returns
 * null here unless null is set.
 */
package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取红包信息信息
 *
 */
public class FightRedPacketInfoResBody implements Serializable {
	private ArrayList<FightRedPacketInfoObject> redPacketList = new ArrayList<FightRedPacketInfoObject>();
	public ArrayList<FightRedPacketInfoObject> getRedPacketList() {
		return redPacketList;
	}
	public void setRedPacketList(ArrayList<FightRedPacketInfoObject> redPacketList) {
		this.redPacketList = redPacketList;
	}
	
}
