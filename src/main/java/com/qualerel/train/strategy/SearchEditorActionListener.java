/*
 * On the keyboard's search action, starts a scenery search with the typed text as keyword, or
 * shows a toast when the field is empty.
 */
package com.qualerel.train.strategy;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener
	implements android.widget.TextView.OnEditorActionListener
{

	SearchEditorActionListener(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Any editor action other than search does nothing here.
		if(actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			// Only a zero length is rejected, so text of spaces alone is sent as a keyword.
			if(activity.searchEdit.getText().toString().length() == 0)
			{
				activity.showToast("\u60A8\u8FD8\u6CA1\u6709\u8F93\u5165\u666F\u70B9\u540D\u79F0\uFF0C\u8BF7\u8F93\u5165\u666F\u70B9\u540D\u79F0\u3002", false);
				return false;
			}
			activity.sceneryReqBody.setKeyword(activity.searchEdit.getText().toString());
			activity.getSceneryByCityId();
		}
		return false;
	}

	final StrategySceneryListActivity activity;
}
