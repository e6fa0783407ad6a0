/*
 * Caches the type, number and check views of one certificate row, so rebinding a recycled row
 * needs no new findViewById lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

class CertificateListViewHolder {
	final CertificateListAdapter adapter;

	CertificateListViewHolder(CertificateListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView typeText;
	TextView numberText;
	ImageView checkIcon;
}
