/*
 * Holds a certificate row's type label, number label and check icon so recycled rows avoid
 * repeated view lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

class CertificateViewHolder {
	final CertificateAdapter adapter;

	TextView label;
	TextView numberLabel;
	ImageView checkIcon;

	CertificateViewHolder(CertificateAdapter owner) {
		this.adapter = owner;
	}
}
