/*
 * Performs one request off the main thread through RequestHelper.request and reports back through
 * the controller's handler. mode 0 serves dialog requests from startRequest and mode 1 page or
 * silent requests from startPageRequest; the mode picks which controller map receives the result
 * and becomes the message's what. Success, RequestException and any other Throwable follow the
 * same steps: store the result, null on failure, in the map entry, then post a message with
 * ErrMsg, ErrCode and the key.
 */
package com.qualerel.train.base;

import android.os.Bundle;
import android.os.Message;

import com.qualerel.train.helper.RequestHelper;

import java.lang.reflect.Type;

public class RequestThread extends Thread {

	/**
	 * Checked before posting, so once the dismiss listener has sent a cancel, the result is not
	 * sent as well.
	 */
	public boolean finished = false;
	final RequestController controller;
	private String[] requestKeys;
	private Object requestParam;
	// 请求模式
	private int mode;
	private Type requestType;

	public RequestThread(RequestController controller, String[] requestKeys,
						 Object requestParam, Type requestType) {
		this.controller = controller;
		this.requestParam = requestParam;
		this.requestKeys = requestKeys;
		this.requestType = requestType;
		this.mode = 0;
	}

	public RequestThread(RequestController controller, String[] requestKeys,
						 Object requestParam, Type requestType, int mode) {
		this.controller = controller;
		this.requestParam = requestParam;
		this.requestKeys = requestKeys;
		this.requestType = requestType;
		this.mode = mode;
	}

	@Override
	public void run() {

		String errMsg = "";
		int errCode = 0;
		Bundle data = new Bundle();
		// Looked up before the request so a page request shows the dialog only when its page flag
		// has length 2, while a dialog request always shows it.
		final RequestInfo requestInfo = (RequestInfo) controller.requestMap
				.get(requestKeys[0]);
		// 请求显示等待
		if (requestInfo != null && requestInfo.getPageFlag() != null
				&& mode == 1
				&& ((RequestInfo) controller.requestMap.get(requestKeys[0])).getPageFlag().length() == 2) {
			controller.showDialog();
		}
		if (mode == 0) {
			controller.showDialog();
		}

		try {
			// 请求
			Object result = RequestHelper.request(
					requestKeys, requestParam, requestType);
			Message message = Message.obtain();
			// An empty ErrMsg is what sends the handler down its success path.
			data.putString("ErrMsg", errMsg);
			data.putInt("ErrCode", errCode);
			data.putString("strParam", requestKeys[0]);

			message.setData(data);
			if (mode == 0) {
				// A cancelled dialog request does not store its result, and a missing entry is
				// skipped.
				if (!finished) {
					RequestInfo requestInfo1 = (RequestInfo) controller.dialogRequestMap
							.get(requestKeys[0]);
					if (requestInfo1 != null) {
						requestInfo1.setResult(result);
						controller.dialogRequestMap.put(requestKeys[0],
								requestInfo1);
					}
				}
			} else if (mode == 1) {

				RequestInfo requestInfo1 = (RequestInfo) controller.requestMap
						.get(requestKeys[0]);
				if (requestInfo1 != null) {
					requestInfo1.setResult(result);
					controller.requestMap.put(requestKeys[0],
							requestInfo1);
				}
			}
			message.what = mode;
			if (!finished) {
				// Set before posting so the handler's dialog cancel, which triggers
				// RequestDismissListener, finds the thread finished and sends no second message.
				finished = true;
				controller.handler.sendMessage(message);
			}

		} catch (RequestException e) {
			e.printStackTrace();
			// The exception's own code and message go to the handler, which shows them through its
			// error path.
			errMsg = e.getErrorMessage();
			errCode = e.getErrorCode();

			Message message = Message.obtain();
			data.putString("ErrMsg", errMsg);
			data.putInt("ErrCode", errCode);
			data.putString("strParam", requestKeys[0]);

			message.setData(data);
			if (mode == 0) {
				if (!finished) {
					RequestInfo requestInfo2 = (RequestInfo) controller.dialogRequestMap
							.get(requestKeys[0]);
					if (requestInfo2 != null) {
						// The stored result is cleared so the entry does not keep an earlier
						// result for this key.
						requestInfo2.setResult(null);
						controller.dialogRequestMap.put(requestKeys[0],
								requestInfo2);
					}
				}
			} else if (mode == 1) {

				RequestInfo requestInfo2 = (RequestInfo) controller.requestMap
						.get(requestKeys[0]);
				if (requestInfo2 != null) {
					requestInfo2.setResult(null);
					controller.requestMap.put(requestKeys[0],
							requestInfo2);
				}
			}
			message.what = mode;
			if (!finished) {
				finished = true;
				controller.handler.sendMessage(message);
			}

		} catch (Throwable e) {

			Message message = Message.obtain();
			// ErrMsg carries the failure here, so the handler takes its error path.
			errMsg = String.valueOf(e);
			data.putString("ErrMsg", errMsg);
			data.putInt("ErrCode", errCode);
			data.putString("strParam", requestKeys[0]);

			message.setData(data);
			if (mode == 0) {
				if (!finished) {
					RequestInfo requestInfo2 = (RequestInfo) controller.dialogRequestMap
							.get(requestKeys[0]);
					if (requestInfo2 != null) {
						requestInfo2.setResult(null);
						controller.dialogRequestMap.put(requestKeys[0],
								requestInfo2);
					}
				}
			} else if (mode == 1) {

				RequestInfo requestInfo2 = (RequestInfo) controller.requestMap
						.get(requestKeys[0]);
				if (requestInfo2 != null) {
					requestInfo2.setResult(null);
					controller.requestMap.put(requestKeys[0],
							requestInfo2);
				}
			}
			message.what = mode;
			if (!finished) {
				finished = true;
				controller.handler.sendMessage(message);
			}
			// After reporting, the Throwable is rethrown, so the thread ends with it uncaught and
			// the default handler, such as CrashHandler once installed, receives it.
			throw e;

		}

	}

}
