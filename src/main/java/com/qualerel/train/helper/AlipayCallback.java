package com.qualerel.train.helper;

import com.qualerel.train.payment.AlipayPaymentActivity;

/**
 * Deliver message to alipay callback method .
 * 
 * 
 */
public class AlipayCallback {

	private AlipayPaymentActivity payment;
	
	public AlipayCallback(AlipayPaymentActivity alixPayActivity) {
		super();
		payment = alixPayActivity;
	}

	public void onStatusMessage(String msg) {
        if (payment.isOver) return;
        payment.isOver = "tcaps5550000000".equals(msg);
    }

    public void onPayResult(String url) {
        try {
        	//If it is paid successfully
            if (payment.isOver) {
            	return;
            }
            boolean result = url.contains("http://m.travel.example");
            boolean success = url.contains("result=success");
            if (result&&success) {
            	payment.isOver = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
