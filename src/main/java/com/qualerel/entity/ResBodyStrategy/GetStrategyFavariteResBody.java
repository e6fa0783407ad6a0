/*
 * Wraps one list of TgFavariteListObject entries, null until setTgFavariteList runs. The getter
 * returns the stored reference, so changes to it affect this object.
 */
package com.qualerel.entity.ResBodyStrategy;

import com.qualerel.entity.strategy.TgFavariteListObject;

import java.util.ArrayList;

/**
 * 攻略收藏
 */
public class GetStrategyFavariteResBody {
	
	private ArrayList<TgFavariteListObject> tgFavariteList;

	public ArrayList<TgFavariteListObject> getTgFavariteList() {
		return tgFavariteList;
	}

	public void setTgFavariteList(ArrayList<TgFavariteListObject> tgFavariteList) {
		this.tgFavariteList = tgFavariteList;
	}
	
	

}
