/*
 * Wraps the list of coach lines returned by a line search.
 */
package com.qualerel.entity.Coach;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回车次列表lineList
 *
 */

public class CoachGetLinesResBody implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Starts empty, so callers can iterate without a null check unless a setter passes null.
	 */
	private ArrayList<CoachLineObject> linesList =  new ArrayList<CoachLineObject>();

	public ArrayList<CoachLineObject> getLinesList() {
		return linesList;
	}

	public void setLinesList(ArrayList<CoachLineObject> linesList) {
		this.linesList = linesList;
	}
	
	
	
}
