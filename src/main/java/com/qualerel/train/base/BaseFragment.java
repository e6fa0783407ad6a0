/*
 * Fragment base that sends network requests through a RequestController and receives their
 * outcomes through the DataView callbacks, while passing lifecycle and state events on to an
 * optional MapView. onCreate builds the loading dialog and the controller, so the load methods can
 * only be used after it has run. Dialog request results arrive in setData, paged or silent results
 * in setDataMore, and failures in setErrData, each tagged with the request key as flag. A
 * ResponseCallback stored under a flag is used by the first success or type-2 error for that flag
 * and then removed.
 */
package com.qualerel.train.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.qualerel.dialog.LoadingDialog;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BaseFragment<T, T1> extends Fragment implements
		View.OnClickListener, DataView<T, T1> {

	/**
	 * Set by subclasses that host a map; every lifecycle override skips it when null.
	 */
	protected MapView mapView;

	public LoadingDialog loadingDialog;
	private RequestController<T, T1> requestController;

	/**
	 * Cleared in onDestroy so no stored callback runs after the fragment is destroyed.
	 */
	private HashMap<String, ResponseCallback> callbacks = new HashMap<String, ResponseCallback>(
			10);

	@Override
	public Dialog getDialog() {
		return loadingDialog;
	}

	@Override
	public void getFromBundle(RequestInfo info) {
		// Replays a saved request; with a null info and no earlier request, the controller
		// finishes the activity instead.
		requestController.resumeRequest(info);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (savedInstanceState != null && mapView != null) {
			mapView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog must exist before the controller is built, because the controller's
		// constructor reads it through getDialog.
		loadingDialog = new LoadingDialog(getActivity());
		requestController = new RequestController<T, T1>(this);
	}

	@Override
	public void onDestroy() {
		callbacks.clear();
		if (mapView != null) {
			mapView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (mapView != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			mapView.onPause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void setData(T result, String flag) {

	}

	@Override
	public void setDataMore(T result, String flag) {
		if (callbacks.containsKey(flag)) {
			ResponseCallback callback = callbacks.get(flag);
			callback.onSuccess(result);
			callbacks.remove(flag);

		}
	}

	@Override
	public void setErrData(T result, String flag, String type) {

		// Type "1" comes from dialog requests and cancels, and any other type from paged requests;
		// only the latter reaches the per-flag callback.
		if (type.equals("1")) {
			// 错误类型1
			onRequestError(((ResponseTObject) result).getResHeaderObject(),
					flag);
		} else {
			// 错误类型2
			onErrorCode(((ResponseTObject) result).getResHeaderObject(), flag);

			if (callbacks.containsKey(flag)) {
				ResponseCallback callback = callbacks.get(flag);
				callback.onError(((ResponseTObject) result).getResHeaderObject());
				callbacks.remove(flag);
			}

		}
	}

	public void onErrorCode(ResponseHeaderObject result, String flag) {
	}

	public void onRequestError(ResponseHeaderObject result, String flag) {
		// Only the flag matching noticeApiTable[15][0] shows the server description as a toast;
		// other errors are not shown here.
		if (flag.equals(AppConfig.noticeApiTable[15][0])) {
			ToastUtil.show(result.getRspDesc(), getActivity());
		}

	}

	@Override
	public void setProcessContentText(String txt, String flag) {
		// A null text keeps the dialog's current message.
		if (txt != null)
			loadingDialog.setMessage(txt);
	}

	public void loadData(String[] requestInfo, T1 param,
                         Type type) {
		requestController.loadData(requestInfo, param, type);
	}

	public void loadDataSilently(String[] requestInfo, T1 param, Type type) {

		requestController.loadDataSilently(requestInfo, param, type);
	}

	public void loadDataWithDialog(String[] requestInfo, T1 param,
                                   Type type, int resId, String flag) {
		requestController.startRequest(requestInfo, param, type, resId, flag);
	}

	public void loadDataPage(String[] requestInfo, T1 param,
                             Type type, String pageFlag) {
		requestController.startPageRequest(requestInfo, param, type, pageFlag);
	}
}
