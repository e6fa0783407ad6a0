/*
 * Holds one entry of a group-buy filter list: id, name, fPY, fPYS, a count and fL, all as text;
 * toString returns the name so the entry can be displayed directly.
 */
package com.qualerel.entity.Hotel;

import java.io.Serializable;

/**
 * 团购筛选返回的信息列表
 */
public class HotelTuangouFilter  implements Serializable{
	/**
	 * Fixed serialization id; keep it so stored filter entries still deserialize.
	 */
	private static final long serialVersionUID = 2758109674184891605L;
	//列表ID
	private String fId;
	//排除用
	private String fL;
	//列表名称
	private String fName;
	//列表拼音
	private String fPY;
	//列表拼音首
	private String fPYS;
	//数量
	private String pCount;
	 
	/**
	 * Getter names keep the lowercase letter after get, so JavaBeans introspection maps getfId to
	 * the property fId; renaming it to getFId would yield FId instead.
	 */
	public String getfId()
	{
		return fId;
	}
	public String getfL()
	{
		return fL;
	}
	public String getfName()
	{
		return fName;
	}
	public String getfPY()
	{
		return fPY;
	}
	public String getfPYS()
	{
		return fPYS;
	}
	public String getpCount()
	{
		return pCount;
	}
	public void setfId(String fId)
	{
		this.fId = fId;
	}
	public void setfL(String fL)
	{
		this.fL = fL;
	}
	public void setfName(String fName)
	{
		this.fName = fName;
	}
	public void setfPY(String fPY)
	{
		this.fPY = fPY;
	}
	public void setfPYS(String fPYS)
	{
		this.fPYS = fPYS;
	}
	public void setpCount(String pCount)
	{
		this.pCount = pCount;
	}
	/**
	 * 返回列表名称
	 */
	@Override
	public String toString() {
	    // Returns null when no name is set.
	    return getfName();
	}

}
