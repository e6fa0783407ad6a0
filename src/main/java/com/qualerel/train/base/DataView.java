package com.qualerel.train.base;

import android.app.Dialog;

/**
 * 数据View
 * 
 * @param <T>
 *            成功数据类
 * @param <T1>
 *            成功数据类List
 */
public interface DataView<T, T1> {

	/** 修改dialog显示内容文字 */
	void setProcessContentText(String text, String cancleString);

	/** 数据成功 */
	void setData(T t, String key);

	/** 数据成功,追加数据时使用 */
	void setDataMore(T t, String key);

	/** 数据失败 */
	void setErrData(T result, String singleSubmitKey, String errorStyle);

	/** IntentView对应的Dialog */
	Dialog getDialog();

	/** 获取数据 */
	void getFromBundle(RequestInfo request);

}
