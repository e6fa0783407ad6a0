/*
 * Holds one request's settings and result: URLs, a parameter of type T1, the target Type for the
 * response, a request code, a mode string and response data of type T. The many named constants
 * are aliases for two mode values, TYPE_FIRST and TYPE_SECOND, so differently named modes compare
 * equal.
 */
package com.qualerel.train.base;

import java.lang.reflect.Type;

public class RequestMode<T, T1>
{
	private String[] urls;
	private Type dataType;
	private T1 param;
	private int requestCode;

	/**
	 * These fields are public and non-final, yet the final aliases below copy their values at
	 * class initialization, so reassigning one later does not change the aliases.
	 */
	public static String TYPE_FIRST = "1";

	public static String TYPE_SECOND = "2";

	/**
	 * The two-character modes share their first character with TYPE_FIRST or TYPE_SECOND, which
	 * getModePrefix exposes.
	 */
	public static String TYPE_ELEVEN = "11";

	public static String TYPE_TWENTY_TWO = "22";

	// The flags as the screens name them: TYPE_FIRST shows errors to the user, TYPE_SECOND leaves
	// them to the screen (RequestInfo.FLAG_NOTIFY / FLAG_SILENT).
	public static final String DEFAULT = TYPE_FIRST;
	public static final String NORMAL = TYPE_FIRST;
	public static final String DIALOG = TYPE_FIRST;
	public static final String WITH_DIALOG = TYPE_FIRST;
	public static final String LOADING_DIALOG = TYPE_FIRST;
	public static final String SHOW_LOADING = TYPE_FIRST;
	public static final String SHOW_DIALOG = TYPE_FIRST;
	public static final String PAGE = TYPE_FIRST;
	public static final String WITH_LOADING = TYPE_FIRST;
	public static final String SUBMIT = TYPE_FIRST;
	public static final String PAGED = TYPE_FIRST;
	public static final String ACTION = TYPE_FIRST;
	public static final String defaultMode = TYPE_FIRST;
	public static final String WITH_HINT = TYPE_FIRST;
	public static final String QUERY = TYPE_FIRST;
	public static final String LOADING_MODE = TYPE_FIRST;
	public static final String LOADING = TYPE_FIRST;
	public static final String FOREGROUND = TYPE_FIRST;
	public static final String DEFAULT_DIALOG = TYPE_FIRST;
	public static final String PROGRESS = TYPE_FIRST;
	public static final String PRIMARY = TYPE_FIRST;
	public static final String PAYMENT = TYPE_FIRST;
	public static final String NET_FIRST = TYPE_FIRST;

	public static final String SECONDARY = TYPE_SECOND;
	public static final String BACKGROUND = TYPE_SECOND;
	public static final String SILENT = TYPE_SECOND;
	public static final String NO_DIALOG = TYPE_SECOND;
	public static final String WITHOUT_DIALOG = TYPE_SECOND;
	public static final String NO_HINT = TYPE_SECOND;
	public static final String MORE = TYPE_SECOND;

	/**
	 * Defaults to TYPE_FIRST when setMode is never called; after setMode(null), getModePrefix
	 * throws a NullPointerException.
	 */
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

	/**
	 * First character of the mode: "11" gives "1", "22" gives "2", "1" stays "1"; an empty mode
	 * throws StringIndexOutOfBoundsException.
	 */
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
