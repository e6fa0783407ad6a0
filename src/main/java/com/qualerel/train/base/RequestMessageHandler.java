/*
 * Turns messages posted by request threads and by the controller into listener callbacks on the
 * handler's thread. what is 0 for a finished dialog request, 1 for a finished page or silent
 * request, 33 to show the dialog, 44 to close it and 55 for a cancelled dialog request; the bundle
 * carries ErrMsg, ErrCode and the request key in strParam. A non-empty ErrMsg takes the error
 * path, which wraps it in a ResponseTObject for setErrData; otherwise the stored result is checked
 * and sent to setData, setDataMore or setErrData. The finally block closes the dialog and clears
 * page bookkeeping whatever the outcome.
 */
package com.qualerel.train.base;

import android.os.Handler;
import android.os.Message;

import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.R;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.util.ToastUtil;

class RequestMessageHandler extends Handler {
    final RequestController controller;

    RequestMessageHandler(RequestController requestController) {
        controller = requestController;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String errorMessage = msg.getData().getString("ErrMsg");
        int errorCode = msg.getData().getInt("ErrCode");
        String key = msg.getData().getString("strParam");

        // Removing the key lets the same request start again, and currentRequest keeps it for this
        // call and for resumeRequest.
        if (msg.what == 0
                || msg.what == 55) {
            synchronized (controller.dialogLock) {
                controller.currentRequest = (RequestInfo) controller.dialogRequestMap
                        .get(key);
                controller.dialogRequestMap.remove(key);
            }

        }

        try {

            if (errorMessage != null && !errorMessage.equals("")) {

                ResponseTObject responseTObject = new ResponseTObject();
                ResponseHeaderObject headerInfo = new ResponseHeaderObject();
                // The synthetic header uses type "55" and the thread's error code, 0 when none was
                // given.
                headerInfo.setRspCode(errorCode + "");
                headerInfo.setRspType("55");
                headerInfo.setRspDesc(errorMessage);

                ResponseTBaseObject t = new ResponseTBaseObject();
                t.setHeader(headerInfo);
                responseTObject.setResponse(t);
                switch (msg.what) {
                    case 0:
                        if (controller.currentRequest.getFlag().equals(
                                RequestInfo.FLAG_NOTIFY)) {
                            // A network type of 0 replaces the raw error with the network tip in
                            // the call prompt.
                            if (NetworkHelper.getNetworkType(controller.context) == 0x00) {
                                controller.showPhoneDialog(controller
                                        .getString(R.string.show_errnetwork_tip));
                            } else {
                                controller.showPhoneDialog(errorMessage);
                            }
                        }
                        // Type "1" marks a dialog request error and "2" below a page request
                        // error.
                        controller.listener.setErrData(responseTObject, key,
                                "1");
                        break;
                    case 1:
                        if (((RequestInfo) controller.requestMap.get(key)).getFlag().equals(
                                RequestInfo.FLAG_NOTIFY)) {

                            ToastUtil.show(errorMessage,controller.context);

                        }
                        controller.listener.setErrData(responseTObject, key,
                                "2");
                        break;
                    case 55:
                        // The header is already attached to the response, so changing it here
                        // changes what the listener receives.
                        headerInfo.setRspDesc("你已取消操作！");
                        headerInfo.setRspType("66");
                        controller.listener.setErrData(responseTObject, key,
                                "1");
                        break;

                }

            } else {

                switch (msg.what) {

                    case 0:
                        controller.result = controller.currentRequest
                                .getResult();
                        ResponseHeaderObject rho = ((ResponseTObject) controller.result)
                                .getResHeaderObject();
                        // A header message of "0" counts as success; anything else is an error
                        // returned by the server.
                        String rspType = rho.getMessage();
                        if (!rspType.equals("0")) {
                            if (controller.currentRequest.getFlag().equals(
                                    RequestInfo.FLAG_NOTIFY)) {
                                // Only notify-flagged requests show the server error; setErrData
                                // is called either way.
                                controller.handleErrorResponse(rho, key);
                            }
                            controller.listener.setErrData(controller.result,
                                    key, "1");
                        } else
                            controller.listener.setData(controller.result, key);
                        break;
                    case 1:
                        RequestInfo requestInfo = (RequestInfo) controller.requestMap.get(key);
                        controller.moreResult = requestInfo.getResult();
                        rho = ((ResponseTObject) controller.moreResult)
                                .getResHeaderObject();
                        rspType = rho.getMessage();
                        if (!rspType.equals("0")) {
                            if (requestInfo.getFlag().equals(RequestInfo.FLAG_NOTIFY)) {
                                controller.handleErrorResponse(rho, key);
                            }
                            controller.listener.setErrData(
                                    controller.moreResult, key, "2");
                        } else
                            controller.listener.setDataMore(
                                    controller.moreResult, key);
                        break;
                    case 33:
                        // The dialog is shown only while the activity is alive and it is not
                        // already up, so repeated show messages do nothing extra.
                        if (controller.activity != null && !controller.activity.isFinishing()
                                && !controller.dialog.isShowing())
                            controller.dialog.show();
                        break;
                }
            }

        } catch (Exception e) {
            // Any exception in the branches above, such as a result with no header, ends in a
            // generic page-load toast instead of propagating.
            e.printStackTrace();
            ToastUtil.show("页面加载失败",controller.context);

        } finally {
            switch (msg.what) {

                case 0:
                    // The dialog closes only when it is showing, the activity is alive, the
                    // request's third key is not "5" and no other dialog request is pending; the
                    // cancel runs RequestDismissListener, which sends nothing because the thread
                    // marked itself finished before posting.
                    if (controller.dialog != null
                            && controller.dialog.isShowing())
                        if (controller.activity != null
                                && !controller.activity.isFinishing())
                            if (!controller.currentRequest.getRequestKeys()[2].equals("5"))
                                if (controller.dialogRequestMap.size() == 0)
                                    controller.dialog.cancel();
                    break;
                case 1:
                    // Only requests whose page flag has length 2 decrement pageCount, and reaching
                    // zero posts a dismiss message.
                    if (((RequestInfo) controller.requestMap.get(key)).getPageFlag().length() == 2) {
                        controller.pageCount--;
                        if (controller.pageCount == 0)
                            controller.dismissDialog();
                    }
                    // The entry is removed last because the branches above still read it from
                    // requestMap.
                    synchronized (controller.mapLock) {
                        controller.requestMap.remove(key);
                    }
                    break;
                case 44:
                    if (controller.dialog != null
                            && controller.dialog.isShowing())
                        if (controller.activity != null
                                && !controller.activity.isFinishing())
                            controller.dialog.cancel();
                    break;
            }

        }

    }
}
