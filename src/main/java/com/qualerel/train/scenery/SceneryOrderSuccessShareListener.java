/*
 * Shares the order success screen's shareSummary as a plain text message through the WeChat SDK,
 * chosen from a two-item dialog. Item 0 sends to a chat session and item 1 to the timeline; any
 * other index sends nothing.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;

class SceneryOrderSuccessShareListener implements
        DialogInterface.OnClickListener {
    final SceneryOrderSuccessActivity activity;

    SceneryOrderSuccessShareListener(SceneryOrderSuccessActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            WXTextObject sessionTextObject = new WXTextObject();
            // The summary serves as both the text body and the message description.
            sessionTextObject.text = this.activity.shareSummary;
            WXMediaMessage sessionMessage = new WXMediaMessage();
            sessionMessage.mediaObject = sessionTextObject;
            sessionMessage.description = this.activity.shareSummary;
            SendMessageToWX.Req sessionReq = new SendMessageToWX.Req();
            // withTimestamp("text") builds the transaction id that tags this request.
            sessionReq.transaction = this.activity.withTimestamp("text");
            sessionReq.message = sessionMessage;
            // Scene 0 is the SDK's chat-session target.
            sessionReq.scene = 0;
            this.activity.wxApi.sendReq(sessionReq);
            // Returns here, so item 0 never reaches the timeline branch below.
            return;
        }
        if (which == 1) {
            WXTextObject timelineTextObject = new WXTextObject();
            timelineTextObject.text = this.activity.shareSummary;
            WXMediaMessage timelineMessage = new WXMediaMessage();
            timelineMessage.mediaObject = timelineTextObject;
            timelineMessage.description = this.activity.shareSummary;
            SendMessageToWX.Req timelineReq = new SendMessageToWX.Req();
            timelineReq.transaction = this.activity.withTimestamp("text");
            timelineReq.message = timelineMessage;
            // Scene 1 is the SDK's timeline target.
            timelineReq.scene = 1;
            this.activity.wxApi.sendReq(timelineReq);
        }
    }
}
