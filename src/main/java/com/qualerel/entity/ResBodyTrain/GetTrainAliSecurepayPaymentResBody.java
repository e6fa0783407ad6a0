/*
 * Carries the response for obtaining a payment URL: the URL content, a price-check result and a
 * signature, each a string stored and returned unchanged, with no check of the signature here.
 */
package com.qualerel.entity.ResBodyTrain;

/**
 * 支付宝担保支付-获取支付URL
 */

public class GetTrainAliSecurepayPaymentResBody {
    /**
     *支付URL内容
     */
    private String content;
    /**
     *价格检查结果
     */
    private String priceCheck;
    /**
     *返回签名
     */
    private String sign;

    public String getContent() {
        return content;
    }

    public String getPriceCheck() {
        return priceCheck;
    }

    public String getSign() {
        return sign;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPriceCheck(String priceCheck) {
        this.priceCheck = priceCheck;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
