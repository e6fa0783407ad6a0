/*
 * Keeps an advertisement layout's page indicator and its stored position in step with the item
 * that an adapter view reports as selected.
 */
package com.qualerel.train.myWidget;

import android.view.View;
import android.widget.AdapterView;

class AdvertisementSelectionListener implements AdapterView.OnItemSelectedListener {
	final AdvertisementControlLayout layout;

	AdvertisementSelectionListener(AdvertisementControlLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Raw positions can run past the number of advertisements, so the remainder picks the
		// indicator dot. With 5 ads, position 12 lights dot 2. An empty advertisement list makes
		// the modulo throw.
		layout.indicator.setSelectIndex(position % layout.advertisements.size());
		layout.selectedPosition = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
