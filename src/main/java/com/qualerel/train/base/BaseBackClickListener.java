/*
 * Sends a tap on any view it is attached to into the host action-bar activity's onBackPressed.
 */
package com.qualerel.train.base;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener
{
	final BaseActionBarActivity activity;

	BaseBackClickListener(BaseActionBarActivity hostActivity)
	{
		activity = hostActivity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
