/*
 * Looks up the QQ openId for the activity's access token with an HTTP request on a worker thread
 * and stores it on the activity. It strips the "callback(" prefix and every ")" before parsing.
 * Message 1 is posted even when parsing fails, so the bind then runs with whatever openId was
 * already set.
 */
package com.qualerel.train.setting.thirdlogin;

import com.qualerel.train.share.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

class QQOpenIdThread extends Thread
{
    final QQLoginWebViewClient client;

    QQOpenIdThread(QQLoginWebViewClient webViewClient)
    {
        super();
        client = webViewClient;
    }

    @Override
    public void run()
    {
        String requestUrl = "https://graph.qq.com/oauth2.0/me?access_token=" + client.activity.accessToken;
        String response = HttpHelper.request(requestUrl, null).replace("callback(", "").replace(")", "");
        try
        {
            JSONObject json = new JSONObject(response);
            client.activity.openId = json.getString("openid");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        client.activity.handler.sendEmptyMessage(1);
    }
}
