/*
 * Dispatches messages for a StrategyAttrsScrollActivity on the looper of the thread that creates
 * it: what 1 sets the action bar title, what 3 shows the first-visit dialog and records it as
 * shown, and 2 or any other value is ignored.
 */
package com.qualerel.train.strategy;

import android.os.Handler;
import android.os.Message;

import com.qualerel.train.R;

class AttrsScrollHandler extends Handler
{

	AttrsScrollHandler(StrategyAttrsScrollActivity scrollActivity)
	{
		super();
		activity = scrollActivity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch(message.what)
		{
		case 2:
		default:
			return;

		case 1:
			activity.setActionBarTitle(activity.title);
			return;

		case 3:
			TouchDismissDialog dialog = new TouchDismissDialog(activity, R.style.Dialog_Fullscreen);
			dialog.setContentView(R.layout.strategy_isfirst_dialog);
			dialog.show();
			StrategyAttrsScrollActivity.preferences.save(activity.firstInKey, Boolean.valueOf(true));
			activity.firstIn = false;
			return;
		}
	}

	final StrategyAttrsScrollActivity activity;
}
