/*
 * Collects the four values for submitting a group-buy order: the contact mobile, the purchase
 * quantity, the group-buy ID and the member ID, all as Strings with plain accessors and no
 * defaults.
 */
package com.qualerel.entity.ReqBodyHotel;

public class HotelGroupBuySubmitOrderReqBody {
    /**
     * 用来接收确认信息的联系手机
     */
    private String bookMobile;
    /**
     * 购买数量
     */
    private String couponCount;
    /**
     * 团购ID
     */
    private String groupBuyId;
    /**
     * 会员ID
     */
    private String memberId;

    public String getBookMobile() {
	return bookMobile;
    }

    public String getCouponCount() {
	return couponCount;
    }

    public String getGroupBuyId() {
	return groupBuyId;
    }

    public String getMemberId() {
	return memberId;
    }

    public void setBookMobile(String bookMobile) {
	this.bookMobile = bookMobile;
    }

    /**
     * The quantity stays text, so a value such as "2" is passed through unchanged and no lower or
     * upper bound is enforced here.
     */
    public void setCouponCount(String couponCount) {
	this.couponCount = couponCount;
    }

    public void setGroupBuyId(String groupBuyId) {
	this.groupBuyId = groupBuyId;
    }

    public void setMemberId(String memberId) {
	this.memberId = memberId;
    }

}
