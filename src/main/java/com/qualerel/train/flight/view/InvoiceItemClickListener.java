/*
 * Handles a pick in an InvoiceView's passenger popup. It records the position on the view, closes
 * the popup, marks that position selected and refreshes the popup list, then shows the picked name
 * as the invoice title.
 */
package com.qualerel.train.flight.view;

import android.view.View;
import android.widget.AdapterView;

class InvoiceItemClickListener implements AdapterView.OnItemClickListener {

    final InvoiceView invoiceView;

    InvoiceItemClickListener(InvoiceView invoiceView) {
        this.invoiceView = invoiceView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        invoiceView.selectedIndex = position;
        invoiceView.passengerPopup.dismiss();
        invoiceView.passengerPopup.setSelectedIndex(invoiceView.selectedIndex);
        invoiceView.passengerPopup.getAdapter().notifyDataSetChanged();
        invoiceView.passengerTextView.setText(invoiceView.passengerNames.get(position));
    }
}
