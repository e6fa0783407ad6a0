/*
 * Supplies one list row per instalment of a vacation order's payment schedule. Row views are
 * recycled, with their text views cached in a VacationPaymentTimesViewHolder stored as the view
 * tag. Each call fills in the instalment number, amount, pay-type text and status text. It then
 * styles the pay button and sets the row's enabled state from the instalment's isPay code and
 * payType.
 */
package com.qualerel.train.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.vacation.PaymentTimesObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

class VacationPaymentTimesAdapter extends BaseAdapter {
	final OrderVacationDetail detail;
	/**
	 * Read directly by getCount, getItem and getView, so it must not be null.
	 */
	private ArrayList<PaymentTimesObject> paymentTimes;
	
	public VacationPaymentTimesAdapter(OrderVacationDetail detail, ArrayList paymens )
	{
		this.detail = detail;
		this.paymentTimes = paymens;
	}
	
	@Override
	public int getCount() {
		return paymentTimes.size();
	}

	@Override
	public Object getItem(int position) {
		return paymentTimes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VacationPaymentTimesViewHolder holder;
		// A new row view is inflated once and its five text views are cached in a holder. Recycled
		// views take that holder back from the tag instead of searching again.
		if (convertView == null)
		{
			convertView = MyBaseActivity.layoutInflater.inflate( R.layout.vacation_gradation_payment_list_item, null);
			holder = new VacationPaymentTimesViewHolder(this); 
			holder.indexView = (TextView) convertView.findViewById( R.id.tv_gradation_time );
			holder.priceView = (TextView) convertView.findViewById( R.id.tv_gradation_price );
			holder.bankView = (TextView) convertView.findViewById( R.id.tv_gradation_bank );
			holder.payTimeView = (TextView) convertView.findViewById( R.id.tv_gradation_payment_time );
			holder.payButton = (TextView) convertView.findViewById( R.id.tv_gradation_pay );
			
			convertView.setTag( holder );
		}
		else
		{
			holder = (VacationPaymentTimesViewHolder) convertView.getTag();
		}
		
		PaymentTimesObject times = paymentTimes.get(position);
		
		// Numbering is one-based for display, so position 0 shows "1".
		holder.indexView.setText(String.valueOf(position + 1) );
		holder.priceView.setText("应付：¥" + times.getPayAmount() );
		holder.bankView.setText(times.getPayTypeDes() );
		holder.payTimeView.setText(times.getIsPayDes());
				
		// Every branch sets the button text, background and enabled state, because a recycled view
		// may still carry another row's styling.
		if ("0".equals(times.getIsPay()))	//未支付
		{
			String payType = times.getPayType();
			// Only pay types 1, 2, 22 and 230 get the orange button and an enabled row. Any other
			// unpaid type is greyed out, disabled, and has its status text replaced.
			if ("1".equals(payType) || "2".equals(payType) || "22".equals(payType) || "230".equals(payType) )
			{	//支持手机支付
				holder.payButton.setText("支付");
				holder.payButton.setBackgroundDrawable(detail.getResources().getDrawable(R.drawable.selector_btn_orange));
				convertView.setEnabled(true);
			}
			else
			{	//不支持手机支付
				holder.payButton.setText("支付");
				holder.payButton.setBackgroundColor(detail.getResources().getColor(R.color.c_tcolor_dark_grey));
				convertView.setEnabled(false);
				holder.payTimeView.setText("暂不支持手机支付");
			}
		}
		else if ("1".equals(times.getIsPay()))
		{	//已支付
			holder.payButton.setText("已支付");
			holder.payButton.setBackgroundColor(detail.getResources().getColor(R.color.c_tcolor_dark_grey));
			convertView.setEnabled(false);				
		}
		else if ("2".equals(times.getIsPay()))
		{	//支付中
			holder.payButton.setText("支付中");
			holder.payButton.setBackgroundColor(detail.getResources().getColor(R.color.c_tcolor_dark_grey));
			convertView.setEnabled(false);
		}
		else
		{
			// Any isPay code other than 0, 1 or 2 shows its status description on the button
			// itself.
			holder.payButton.setText(times.getIsPayDes());
			holder.payButton.setBackgroundColor(detail.getResources().getColor(R.color.c_tcolor_dark_grey));
			convertView.setEnabled(false);
		}
		return convertView;
	}

}
