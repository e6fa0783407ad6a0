/*
 * Message 1, sent by SinaTokenThread once it has tried to fetch the token, starts a bind with
 * social type "2" and the activity's uid; other message codes are ignored.
 */
package com.qualerel.train.setting.thirdlogin;

import android.os.Handler;
import android.os.Message;

class SinaLoginHandler extends Handler {
   final SinaLoginWebActivity activity;

   SinaLoginHandler(SinaLoginWebActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1:
         activity.bindSocialAccount("2", null, activity.uid);
         break;
      }
   }
}
