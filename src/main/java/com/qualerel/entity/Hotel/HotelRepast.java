/*
 * Pairs a meal type id with its name, both strings; it is Serializable with a computed id, so
 * adding fields changes that id.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 用餐类型
 */
public class HotelRepast implements Serializable
{
	private String repastId;
	private String repastName;

	public String getRepastId()
	{
		return repastId;
	}

	public String getRepastName()
	{
		return repastName;
	}

	public void setRepastId(String repastId)
	{
		this.repastId = repastId;
	}

	public void setRepastName(String repastName)
	{
		this.repastName = repastName;
	}

}
