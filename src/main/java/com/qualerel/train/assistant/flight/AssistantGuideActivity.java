/*
 * Shows a fixed new-user guide layout under a fixed action bar title, with no state and no
 * requests.
 */
package com.qualerel.train.assistant.flight;

import android.os.Bundle;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

public class AssistantGuideActivity extends MyBaseActivity<Object, Object> {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_assistant_guide);
		setActionBarTitle("新手指南");
		
	}
	
	
}
