package com.qualerel.train.helper;

import android.webkit.JavascriptInterface;

import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.util.AppConfig;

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

	/** The page's status field, sent by the page-finished script as window.Methods.getHTML. */
	@JavascriptInterface
	public void getHTML(String msg) {
        if (payment.isOver) return;
        payment.isOver = "tcaps5550000000".equals(msg);
    }

	/** The page's HTML, sent as window.Methods.getHTML2: paid when it links the app's callback page with result=success. */
	@JavascriptInterface
    public void getHTML2(String url) {
        try {
        	//If it is paid successfully
            if (payment.isOver) {
            	return;
            }
            boolean result = url.contains(AppConfig.homeSiteUrl);
            boolean success = url.contains("result=success");
            if (result&&success) {
            	payment.isOver = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
