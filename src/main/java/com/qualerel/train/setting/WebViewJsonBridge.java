/*
 * Exposes methods to JavaScript running in the WebView through @JavascriptInterface.
 * buildParamsJson collects app settings, location and share state into a JSON string for the page.
 * setTitle stores a page title on the activity and signals its handler. Bridge calls arrive on a
 * WebView thread rather than the UI thread, so the title change reaches the views through the
 * handler and not directly.
 */
package com.qualerel.train.setting;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

//用来给webview提供数据查询。
public class WebViewJsonBridge
{
    public WebViewJsonBridge(WebViewActivity context)
    {
        activity = context;
    }
    
    //将版本号、会员id、refid以及定位等参数组合成json格式
    @android.webkit.JavascriptInterface
    public String buildParamsJson()
    {
        String version = AppConfig.appVersion;
        String memberId = AppConfig.userToken;
        JsonObject obj = new JsonObject();
        obj.addProperty("version", version);
        obj.addProperty("memberId", memberId);
        obj.addProperty("refid", AppConfig.getServerUrl());
        // A longitude or latitude of exactly 0 is treated as unknown and left out, so the page
        // sees no lon or lat key.
        if(ToastUtil.longitude!=0){
        	 obj.addProperty("lon", ToastUtil.longitude);
        }
        if(ToastUtil.latitude!=0){
        	 obj.addProperty("lat", ToastUtil.latitude);
        }
        // The optional keys cid, pushinfo, deviceid and share are only added when their source is
        // non-null and non-empty, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(AppConfig.hotelCity.getcId())) {
        	obj.addProperty("cid", AppConfig.hotelCity.getcId());
        }
        
        if (!TextUtils.isEmpty(AppConfig.pendingUrl)) {
        	obj.addProperty("pushinfo", AppConfig.pendingUrl);
        }

        if (!TextUtils.isEmpty(AppConfig.paymentChannel)) {
            obj.addProperty("deviceid", AppConfig.paymentChannel);
        }
        // The activity may be null here, and then no share key is added.
        if (activity != null && !TextUtils.isEmpty(activity.shareResult)) {
            obj.addProperty("share", activity.shareResult);
        }
        return obj.toString();
    }
    
    //修改webviewActivity的标题
    @android.webkit.JavascriptInterface
    public void setTitle(String pageTitle) 
    {
        // Null or empty titles are ignored, so the current title stays.
        if(pageTitle != null && !"".equals(pageTitle))
        {
            activity.title = pageTitle;
            // Message 1 asks the activity's handler to apply the new title on its own thread.
            activity.webview_handler.sendEmptyMessage(1);
        }
    }
    
    private WebViewActivity activity;
}
