/*
 * List adapter for the insurance choices on the insure page. It reads rows straight from the
 * activity's insuranceList and compares each position with selectedIndex, so after either one
 * changes the list must be notified before it is redrawn. Each row gets a tick and green text when
 * selected, and grey text with a hidden tick otherwise. The price is trimmed to its whole part,
 * and the hint is cut at the first comma. Row views are recycled through InsuranceViewHolder.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.InsuranceProductObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class InsuranceListAdapter extends BaseAdapter {
   final FlightInterInsureActivity activity;

   InsuranceListAdapter(FlightInterInsureActivity activity) {
      this.activity = activity;
   }

   @Override
   public int getCount() {
      // The count is read from the live list on every call, so it always matches insuranceList as
      // it is now.
      return this.activity.insuranceList.size();
   }

   @Override
   public Object getItem(int position) {
      // Returns the boxed position, not the product, so callers must look the product up in
      // insuranceList themselves.
      return Integer.valueOf(position);
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      InsuranceViewHolder holder;
      // A new row is inflated and its views are cached in the tag only once; a recycled row reuses
      // its holder.
      if(convertView == null) {
         holder = new InsuranceViewHolder(this);
         convertView = MyBaseActivity.layoutInflater.inflate(R.layout.flight_insure_lv_item, (ViewGroup)null);
         holder.titleView = (TextView)convertView.findViewById(R.id.insure_text);
         holder.priceView = (TextView)convertView.findViewById(R.id.insure_price);
         holder.hintView = (TextView)convertView.findViewById(R.id.insure_hint);
         holder.checkBox = (ImageView)convertView.findViewById(R.id.insure_checkbox);
         holder.container = (RelativeLayout)convertView.findViewById(R.id.rl_insure);
         convertView.setTag(holder);
      } else {
         holder = (InsuranceViewHolder)convertView.getTag();
      }

      int background;
      // Only the first row gets the top cell background, and every other row gets the middle one.
      if(position == 0) {
         background = R.drawable.selector_cell_top;
      } else {
         background = R.drawable.selector_cell_middle;
      }

      convertView.setBackgroundResource(background);
      InsuranceProductObject product = this.activity.insuranceList.get(position);
      String typeName = product.getInsuracneTypeName();
      String text = typeName;
      // If the type name is null or empty, a fixed Chinese no-insurance label is shown instead.
      if(TextUtils.isEmpty(typeName)) {
         text = "我不需要购买保险";
      }

      if(this.activity.selectedIndex == position) {
         // Unselected rows are INVISIBLE, not GONE, so they keep the tick's space and the text
         // stays aligned.
         holder.checkBox.setVisibility(View.VISIBLE);
         holder.checkBox.setImageResource(R.drawable.icon_gou);
         holder.titleView.setTextColor(this.activity.getResources().getColor(R.color.green));
         holder.priceView.setTextColor(this.activity.getResources().getColor(R.color.green));
      } else {
         holder.checkBox.setVisibility(View.INVISIBLE);
         holder.titleView.setTextColor(this.activity.getResources().getColor(R.color.c_tcolor_dark_grey));
         holder.priceView.setTextColor(this.activity.getResources().getColor(R.color.c_tcolor_dark_grey));
      }

      holder.titleView.setText(text);
      String rawPrice = product.getInsurancePrice();
      String price;
      // The price is cut at the decimal point, so "128.50" shows "128" and "0.00" shows "0" yet
      // stays visible. Only the exact string "0" hides the price, and "30" is shown as it is.
      if(rawPrice.contains(".")) {
         price = rawPrice.substring(0, rawPrice.indexOf("."));
         holder.priceView.setVisibility(View.VISIBLE);
      } else if(rawPrice.equals("0")) {
         holder.priceView.setVisibility(View.GONE);
         price = rawPrice;
      } else {
         holder.priceView.setVisibility(View.VISIBLE);
         price = rawPrice;
      }

      holder.priceView.setText(price + "元/航段");
      // An insurance type id of "-1" gets an empty hint; for any other id the text is taken from
      // getInsuracneWrite.
      if("-1".equals(product.getInsuracneTypeId())) {
         holder.hintView.setText("");
      } else {
         text = product.getInsuracneWrite();
         // Only the part before the first comma is kept, so "A,B" is shown as "(A)".
         if(text.contains(",")) {
            text = text.substring(0, text.indexOf(","));
         }

         holder.hintView.setText("(" + text + ")");
      }

      return convertView;
   }
}
