package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

class PassengerAddCityItemClickListener implements AdapterView.OnItemClickListener {
   final FlightInterPassengerAddActivity activity;

   PassengerAddCityItemClickListener(FlightInterPassengerAddActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // codes and names must share indices with the popup list, because one position selects both
      // the code and the label.
      this.activity.selectedIndex = position;
      this.activity.selectPopup.dismiss();
      // The popup's selection and adapter are updated after dismissal, so the tick is correct when
      // it reopens.
      this.activity.selectPopup.setSelectedIndex(this.activity.selectedIndex);
      this.activity.selectPopup.getAdapter().notifyDataSetChanged();
      this.activity.selectedCode = this.activity.codes[this.activity.selectedIndex];
      this.activity.selectedText.setText((CharSequence)this.activity.names.get(this.activity.selectedIndex));
      this.activity.detailLayout.setVisibility(0);
      this.activity.detailDivider.setVisibility(0);
      // Clears input typed for the previous choice, after the detail fields are shown.
      this.activity.inputEdit.setText("");
   }
}
