/*
 * Turns the share-result codes that ShareListener posts into short toasts, using the helper's
 * context: 1 shows success, 2 shows an error and 3 shows a cancel. Any other code shows nothing.
 */
package com.qualerel.train.share;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareHandler extends Handler {

    final ShareHelper outer;

    ShareHandler(ShareHelper ctr) {
        outer = ctr;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);


        if (msg.what == 1) {
            Toast.makeText(outer.context, "分享成功", Toast.LENGTH_SHORT)
                    .show();
        } else if (msg.what == 2) {
            Toast.makeText(outer.context, "分享出错啦", Toast.LENGTH_SHORT)
                    .show();
        } else if (msg.what == 3) {
            Toast.makeText(outer.context, "分享取消", Toast.LENGTH_SHORT).show();
        }


    }
}
