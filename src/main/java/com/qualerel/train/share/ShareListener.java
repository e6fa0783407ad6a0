/*
 * Receives ShareSDK's callbacks for one share and forwards each outcome as a message code to the
 * helper's handler: 1 for complete, 2 for error and 3 for cancel. sendToTarget queues the message
 * on the handler's thread, so the toast appears there whichever thread makes the callback.
 */
package com.qualerel.train.share;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareListener implements PlatformActionListener {


    final ShareHelper outer;

    public ShareListener(ShareHelper ctr) {
        outer = ctr;
    }


    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = outer.handler.obtainMessage(3);
        msg.sendToTarget();

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = outer.handler.obtainMessage(1);
        msg.sendToTarget();

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message msg = outer.handler.obtainMessage(2);
        msg.sendToTarget();

    }


}
