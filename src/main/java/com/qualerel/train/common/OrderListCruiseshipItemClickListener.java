/*
 * Opens OrderCruiseShipDetail for a tapped row, passing the order id and whether the list is in
 * over mode. Before leaving, it copies the current orders and page counters into the saved slot of
 * the active mode: over or underway. startActivity comes last, after the snapshot.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.cruiseship.CruiseShipOrderObject;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class OrderListCruiseshipItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListCruiseship outerCruiseship;
	
	OrderListCruiseshipItemClickListener(OrderListCruiseship cruiseship) {
		outerCruiseship = cruiseship;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Logs event 6116 through AppUtils before navigating.
		AppUtils.logEventType2(outerCruiseship, 6116, null);
		// The cast relies on the adapter's getItem returning the CruiseShipOrderObject for this
		// position.
		CruiseShipOrderObject order = (CruiseShipOrderObject) parent.getItemAtPosition(position);
		Intent intent = new Intent(outerCruiseship, OrderCruiseShipDetail.class);
		intent.putExtra("orderId", order.getOrderId());
		intent.putExtra("isOrderOver", outerCruiseship.isOverMode);
        if (outerCruiseship.isOverMode) {
        	// ArrayList.clone makes a shallow copy: later changes to displayOrders leave the
        	// snapshot's list intact, but both share the same order objects.
        	outerCruiseship.overOrders = (ArrayList<CruiseShipOrderObject>) (outerCruiseship.displayOrders).clone();
        	outerCruiseship.overCurrentPage = outerCruiseship.currentPage;
        	outerCruiseship.overTotalPages = outerCruiseship.totalPages;
		} else {
			outerCruiseship.underwayOrders = (ArrayList<CruiseShipOrderObject>) (outerCruiseship.displayOrders).clone();
			outerCruiseship.underwayCurrentPage = outerCruiseship.currentPage;
			outerCruiseship.underwayTotalPages = outerCruiseship.totalPages;	//总页数，是否还有下一页
        }
		
		outerCruiseship.startActivity(intent);
	}
}
