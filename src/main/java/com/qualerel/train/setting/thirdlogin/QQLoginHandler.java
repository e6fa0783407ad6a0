/*
 * Message 1, sent by QQOpenIdThread once it has tried to read the openId, starts a bind with
 * social type "1" and the activity's openId; other message codes are ignored.
 */
package com.qualerel.train.setting.thirdlogin;

import android.os.Handler;
import android.os.Message;

class QQLoginHandler extends Handler {
   final QQLoginWebActivity activity;

   QQLoginHandler(QQLoginWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         activity.bindSocialAccount("1", null, activity.openId);
         break;
      }
   }
}
