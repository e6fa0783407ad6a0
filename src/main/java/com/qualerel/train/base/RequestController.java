/*
 * Runs background requests for a screen that implements DataView and delivers their outcomes back
 * to it on the handler's thread. Dialog requests from startRequest are recorded in
 * dialogRequestMap under dialogLock and run as mode-0 RequestThreads behind the loading dialog.
 * Paged and silent requests from startPageRequest are recorded in requestMap under mapLock and run
 * in mode 1. Both maps are keyed by requestInfo[0], and each thread stores its result in its entry
 * and posts a message to RequestMessageHandler, which calls the listener and removes the entry.
 */
package com.qualerel.train.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 请求控制器
 */
public class RequestController<T, T1> {
    Activity activity;
    Context context;
    DataView<T, T1> listener;
    Dialog dialog;
    HashMap<String, RequestInfo> requestMap = new HashMap<String, RequestInfo>();
    HashMap<String, RequestInfo> dialogRequestMap = new HashMap<String, RequestInfo>();
    /**
     * Number of page requests in flight that were started with a page flag of length 2; the
     * handler posts a dismiss when it drops back to zero.
     */
    int pageCount = 0;
    Object dialogLock = new Object();
    Object mapLock = new Object();
    T result, moreResult;
    /**
     * The last dialog request the handler moved out of dialogRequestMap; resumeRequest replays it.
     */
    RequestInfo currentRequest = null;
    /**
     * Created without a Looper argument, so it dispatches on the thread that built the controller,
     * normally the main thread during onCreate.
     */
    Handler handler = new RequestMessageHandler(this);

    /**
     * 构造函数
     *
     * @param activity 为DataView的子类
     */
    public RequestController(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // The activity must implement DataView, or this cast throws ClassCastException.
        this.listener = (DataView<T, T1>) activity;
        dialog = listener.getDialog();
    }

    /**
     * 构造函数
     *
     * @param fragment 为DataView的子类
     */
    public RequestController(Fragment fragment) {

        // getActivity must be non-null here, so the fragment has to be attached, as it is during
        // onCreate.
        this.activity = fragment.getActivity();

        this.context = activity.getApplicationContext();
        this.listener = (DataView<T, T1>) fragment;
        dialog = listener.getDialog();
    }

    String getString(int id) {
        return context.getString(id);
    }

    /**
     * 处理服务器返回的异常
     *
     * @param ero
     * @param flag
     */
    final void handleErrorResponse(ResponseHeaderObject ero, String flag) {
        String rspCode = ero.getRspCode();
        String rspDesc = ero.getRspDesc();
        // 返回码无法解析时按一般错误提示
        int code = 0;
        try {
            // An unparsable code leaves code at 0 and falls into the generic branch below.
            code = Integer.valueOf(rspCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code 1 is shown as an empty-result message for the train, flight dynamic and order list
        // queries, and as the server description for any other flag.
        if (code == 1) {

            if (flag.equals(AppConfig.trainApiTable[0][0])
                    || flag.equals(AppConfig.trainApiTable[1][0])) {
                ToastUtil.show(getString(R.string.search_empty_train), context);
            } else if (flag.equals(AppConfig.flightDynamicApiTable[0][0])) {
                ToastUtil.show(getString(R.string.search_empty_flight_dynamic),
                        context);
            } else if (flag.equals("GetOrderList")) {
                ToastUtil.show(getString(R.string.search_empty_order), context);
            } else {
                ToastUtil.show(rspDesc, context);
            }
        } else {
            if (rspDesc.contains("接口执行错误")) {
                ToastUtil.show("服务器异常，请稍后再试！", context);
            } else {
                // Removes each "|" followed by digits, e.g. "Seat sold out|1002" becomes "Seat
                // sold out".
                rspDesc = rspDesc.replaceAll("(\\|){1}\\d+", "");

                ToastUtil.show(rspDesc, context);
            }

        }
    }

    /**
     * 显示等待对话框
     */
    public void showDialog() {
        // Posted rather than shown directly, since RequestThread calls this from its background
        // thread.
        handler.sendEmptyMessage(33);
    }

    /**
     * 恢复请求
     *
     * @param info 请求信息
     */
    public void resumeRequest(RequestInfo info) {
        if (info != null) {
            currentRequest = info;
        }
        // A null info keeps the previous currentRequest; if there is none either, the activity
        // finishes.
        if (currentRequest == null) {
            activity.finish();

        } else {
            startRequest(currentRequest.getRequestKeys(), (T1) currentRequest.getParam(), currentRequest
                    .getType(), currentRequest.getLoadingTextId(), currentRequest.getFlag());

        }

    }

    /**
     * 显示打电话提示对话框
     *
     * @param msg
     */
    public void showPhoneDialog(String msg) {
        String sub_msg = getString(R.string.show_phone_tip);
        msg = msg + "\n" + sub_msg;
        new MessageDialog2(activity, new PhoneDialogListener(this), View.VISIBLE, msg,
                "取消", "确定拨打").showCentered();
    }

    /**
     * 请求方法
     *
     * @param requestInfo the request info(parameter)
     * @param param
     * @param type
     */
    public void loadData(String[] requestInfo, T1 param,
                         Type type) {
        startRequest(requestInfo, param, type, R.string.loading_public_default,
                RequestInfo.FLAG_NOTIFY);
    }

    /**
     * 开始请求
     *
     * @param requestInfo
     * @param param
     * @param type
     * @param content     "加载中"内容
     * @param flag        出错提示标识：RequestInfo.FLAG_NOTIFY 时提示错误
     */
    public void startRequest(String[] requestInfo, T1 param,
                             Type type, int content, String flag) {
        RequestThread requestThread;
        synchronized (dialogLock) {
            // A key already waiting behind the dialog is ignored until the handler removes it on
            // completion or cancel.
            if (dialogRequestMap.get(requestInfo[0]) == null) {
                String loadMsg = getString(R.string.loading_public_default);
                // Any nonzero id other than the default is tried; an id getString cannot resolve
                // leaves the default text.
                if (content != 0 && content != R.string.loading_public_default)
                    try {
                        loadMsg = getString(content);
                    } catch (Exception e) {
                    }
                listener.setProcessContentText(loadMsg, null);
                // Param, type and text id are kept so resumeRequest can start the same request
                // again.
                RequestInfo requestInfoO = new RequestInfo<Object>();
                requestInfoO.setRequestKeys(requestInfo);
                requestInfoO.setLoadingTextId(content);
                requestInfoO.setFlag(flag);
                requestInfoO.setParam(param);
                requestInfoO.setType(type);
                dialogRequestMap.put(requestInfo[0], requestInfoO);
                requestThread = new RequestThread(this, requestInfo,
                        param, type);
                // The key is the thread name because RequestDismissListener reads it back to tag
                // the cancel message.
                requestThread.setName(requestInfo[0]);
                requestThread.start();
                dialog.setCanceledOnTouchOutside(false);
                boolean flag2 = ((RequestInfo<Object>) requestInfoO).getRequestKeys()[0]
                        .contains("CreateFlightOrder");
                // Keys containing CreateFlightOrder, Submit, Cancel or BookOnlineSeat, or equal to
                // Flightgaiqian ignoring case, make the dialog non-cancelable so the back key
                // cannot abort them; all others may be cancelled.
                if (flag2) {

                    dialog.setCancelable(false);

                } else if (((RequestInfo<Object>) requestInfoO).getRequestKeys()[0]
                        .contains("Submit")) {

                    dialog.setCancelable(false);

                } else if (((RequestInfo<Object>) requestInfoO).getRequestKeys()[0]
                        .contains("Cancel")) {

                    dialog.setCancelable(false);

                } else if (((RequestInfo<Object>) requestInfoO).getRequestKeys()[0]
                        .contains("BookOnlineSeat")) {

                    dialog.setCancelable(false);

                } else if (((RequestInfo<Object>) requestInfoO).getRequestKeys()[0]

                        .equalsIgnoreCase("Flightgaiqian")) {

                    dialog.setCancelable(false);
                } else {

                    dialog.setCancelable(true);

                }
                // This replaces the dialog's earlier dismiss listener, so a dismissal reports a
                // cancel for the most recently started thread only.
                dialog.setOnDismissListener(new RequestDismissListener(this,
                        requestThread));

            }
        }

    }

    /**
     * 获取分页数据
     *
     * @param requestInfo
     * @param param
     * @param type
     * @param pageFlag    长度为2时会显示等待对话框，其余不会
     */
    public void startPageRequest(String[] requestInfo, T1 param,
                                 Type type, String pageFlag) {
        synchronized (mapLock) {
            if (requestMap.get(requestInfo[0]) == null) {
                // Only a page flag of length 2 counts toward the dialog, e.g. a two-character flag
                // increments pageCount and its thread posts a show message.
                if (pageFlag.length() == 2)
                    pageCount++;
                // Only keys and flag are recorded, and resumeRequest replays only dialog requests,
                // so these are never resumed.
                RequestInfo requestInfoO = new RequestInfo<Object>();
                requestInfoO.setRequestKeys(requestInfo);
                requestInfoO.setFlag(pageFlag);
                requestMap.put(requestInfo[0], requestInfoO);
                new RequestThread(this, requestInfo, param, type,
                        1).start();
            }
        }

    }

    public void dismissDialog() {
        handler.sendEmptyMessage(44);
    }

    /**
     * 拨打电话(打开指定号码的拨号界面)
     *
     * @param phoneNumber
     */
    public void callPhone(String phoneNumber) {
        // A null or empty number falls back to the phone_number resource.
        if (null == phoneNumber || phoneNumber.equals("")) {
            phoneNumber = getString(R.string.phone_number);
        }
        String uriStr = phoneNumber;
        try {
            // The scheme check ignores case, e.g. "12345" becomes "tel:12345" while "TEL:12345" is
            // kept as is.
            if (!uriStr.toLowerCase().startsWith("tel:"))
                uriStr = "tel:" + phoneNumber;
            // ACTION_DIAL opens the dialer with the number filled in without placing the call; if
            // starting it throws, an error toast is shown.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uriStr));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.err_phone_tip), context);

        }
    }

    /**
     * 静默请求
     */
    public void loadDataSilently(String[] requestInfo, T1 param,
                                 Type type) {
        startPageRequest(requestInfo, param, type, RequestInfo.FLAG_SILENT);

    }

}
