/*
 * Finishes the drawer's animation when a message with code 1000 arrives; any other code is
 * ignored.
 */
package com.qualerel.train.myWidget;

import android.os.Handler;
import android.os.Message;

class SlidingDrawerHandler extends Handler {
	final MultiDirectionSlidingDrawer drawer;

	SlidingDrawerHandler(MultiDirectionSlidingDrawer drawerW) {
		drawer = drawerW;
	}

	@Override
	public void handleMessage(Message message) {
		int action = message.what;
		switch (action) {
		case 1000:
			drawer.finishAnimation();
			break;
		}
	}
}
