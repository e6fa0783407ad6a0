package com.qualerel.train.setting.thirdlogin;

import com.qualerel.train.share.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

class QQOpenIdThread extends Thread
{
    final QQLoginWebViewClient client;

    QQOpenIdThread(QQLoginWebViewClient paramQQLoginWebViewClient)
    {
        super();
        client = paramQQLoginWebViewClient;
    }

    @Override
    public void run()
    {
        String str1 = "https://graph.qq.com/oauth2.0/me?access_token=" + client.activity.accessToken;
        String str2 = HttpHelper.request(str1, null).replace("callback(", "").replace(")", "");
        try
        {
            JSONObject localJSONObject = new JSONObject(str2);
            client.activity.openId = localJSONObject.getString("openid");
        }
        catch (JSONException localJSONException)
        {
            localJSONException.printStackTrace();
        }
        client.activity.handler.sendEmptyMessage(1);
    }
}
