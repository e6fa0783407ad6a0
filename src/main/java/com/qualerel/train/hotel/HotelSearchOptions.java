/*
 * Carries a chosen search tag as a Serializable Intent extra; reset clears every string field to
 * null and sets flags to zero.
 */
package com.qualerel.train.hotel;

import java.io.Serializable;

public class HotelSearchOptions implements Serializable,Cloneable {
	private static final long serialVersionUID = -3584128470858981605L;
	
	public String tagName;
	public String tagId;
	public String tagType;
	public String typeId;

	public int flags;
	
	public void reset()
	{
		tagName = null;
		tagType = null;
		tagId   = null;
		typeId  = null;
		flags   = 0; 
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
