/*
 * When run, calls fullScroll(130) on the scrollView of OrderVacationDetail.
 */
package com.qualerel.train.common;

class VacationOrderScrollRunnable implements Runnable {
	final OrderVacationDetail detail;

	VacationOrderScrollRunnable(OrderVacationDetail orderVacationDetail) {
		this.detail = orderVacationDetail;
	}

	@Override
	public void run() {
		detail.scrollView.fullScroll(130);
	}
}
