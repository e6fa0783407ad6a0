/*
 * Makes a title tap act as a back tap by firing a synthetic click on the host activity's
 * backButton, which must already be set.
 */
package com.qualerel.train.base;

import android.view.View;

class BaseTitleClickListener implements View.OnClickListener
{
	final BaseActionBarActivity activity;

	BaseTitleClickListener(BaseActionBarActivity hostActivity)
	{
		activity = hostActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.backButton.performClick();
	}
}
