/*
 * Makes the tapped option the row's only selection, then refreshes the summary text and redraws
 * the list so the check icon moves.
 */
package com.qualerel.train.common.filter;

import android.view.View;

class SingleSelectClickListener implements View.OnClickListener {
	
	final SingleSelectAdapter adapter;
	
	final int position;
	
	SingleSelectClickListener(SingleSelectAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.owner.selectedIndex = position;
		adapter.owner.refreshSelectText();
		adapter.notifyDataSetChanged();
	}
}
