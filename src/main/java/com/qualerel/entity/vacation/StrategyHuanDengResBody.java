package com.qualerel.entity.vacation;

/**
 * 攻略详情页面 - 幻灯 - 应答报文体节点
 */
public class StrategyHuanDengResBody {

    private String picUrl;//图片地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

}
