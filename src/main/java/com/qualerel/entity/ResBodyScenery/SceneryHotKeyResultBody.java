/*
 * Holds a hot-keyword list that starts empty instead of null.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.SceneryHotKey;

import java.util.ArrayList;

/**
 *热词       
 * 
 *
 **/
public class SceneryHotKeyResultBody  {
	/**
	 * The 10 is only an initial capacity; the list starts with size 0 and grows past 10 entries as
	 * needed.
	 */
	private ArrayList<SceneryHotKey> hotKeyList = new ArrayList<SceneryHotKey>(10);

	public ArrayList<SceneryHotKey> getHotKeyList() {
		return hotKeyList;
	}

	/**
	 * Replaces the list entirely; passing null makes getHotKeyList return null.
	 */
	public void setHotKeyList(ArrayList<SceneryHotKey> hotKeyList) {
		this.hotKeyList = hotKeyList;
	}
		
}
