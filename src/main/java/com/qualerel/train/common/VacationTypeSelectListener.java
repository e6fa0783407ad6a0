/*
 * Handles a pick in the status popup. It remembers the button's previous text, shows the picked
 * text and closes the popup. On a real change it saves the current list and page counters into the
 * cache for the other status, then calls switchOrderList. Picking the status already shown returns
 * early, which also skips refreshing the picker's colors.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.VacationOrderObject;

import java.util.ArrayList;

/**
 * 列表选择事件
 */
class VacationTypeSelectListener implements AdapterView.OnItemClickListener {
	VacationTypeSelectListener(OrderListVacation orderListVacation) {
		this.orderListVacation = orderListVacation;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		
		String preStatus = orderListVacation.statusButton.getText().toString();

		orderListVacation.statusButton
				.setText(orderListVacation.statusTexts[position]); // 给按钮设置当前文字
		orderListVacation.typePopup.dismiss();
		switch (position) {

		case 0:
			// Choosing position 0 clears showOver and saves the current orders and pages into the
			// finished fields before calling switchOrderList(1).
			if (orderListVacation.statusTexts[0].equals(preStatus)) {
				return;
			}
			orderListVacation.showOver = false;
			orderListVacation.finishedOrders = (ArrayList<VacationOrderObject>) orderListVacation.orders
					.clone();
			orderListVacation.finishedPage = orderListVacation.currentPage;
			orderListVacation.finishedTotalPage = orderListVacation.currentTotalPage;
			orderListVacation.switchOrderList(1);

			break;
		case 1:
			if (orderListVacation.statusTexts[1].equals(preStatus)) {
				return;
			}
			// Choosing position 1 sets showOver and saves the current orders and pages into the
			// going fields before calling switchOrderList(2).
			orderListVacation.showOver = true;
			orderListVacation.goingOrders = (ArrayList<VacationOrderObject>) orderListVacation.orders
					.clone();
			orderListVacation.goingPage = orderListVacation.currentPage;
			orderListVacation.goingTotalPage = orderListVacation.currentTotalPage;
			orderListVacation.switchOrderList(2);
			break;
		default:
			break;
		}

		// Redraws the picker rows so the green highlight follows the new button text.
		orderListVacation.typeAdapter.notifyDataSetChanged();

	}
	
	final OrderListVacation orderListVacation;
}
