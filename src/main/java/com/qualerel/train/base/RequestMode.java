package com.qualerel.train.base;

import java.lang.reflect.Type;

public class RequestMode<T, T1>
{
	private String[] urls;
	private Type dataType;
	private T1 param;
	private int requestCode;

	public static String TYPE_FIRST = "1";

	public static String TYPE_SECOND = "2";

	public static String TYPE_ELEVEN = "11";

	public static String TYPE_TWENTY_TWO = "22";

	private String mode = TYPE_FIRST;

	private T data;

	public T getData()
	{
		return data;
	}

	public void setRequestCode(int requestCode)
	{
		this.requestCode = requestCode;
	}

	public void setData(T data)
	{
		this.data = data;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public void setDataType(Type dataType)
	{
		this.dataType = dataType;
	}

	public void setUrls(String[] urls)
	{
		this.urls = urls;
	}

	public void setParam(T1 param)
	{
		this.param = param;
	}
	

	public String[] getUrls()
	{
		return urls;
	}

	public int getRequestCode()
	{
		return requestCode;
	}

	public String getMode()
	{
		return mode;
	}

	public String getModePrefix()
	{
		return mode.substring(0, 1);
	}

	public T1 getParam()
	{
		return param;
	}

	public Type getDataType()
	{
		return dataType;
	}
}
