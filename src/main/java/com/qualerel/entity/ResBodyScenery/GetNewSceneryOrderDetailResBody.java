/*
 * Holds the detail of one scenic-spot ticket order as a plain data bean. Each field is private,
 * and its getter returns it while its setter assigns it with no check, conversion or copy.
 * Amounts, counts, dates and flags are all kept as strings, so callers parse numbers and compare
 * codes as text themselves. Two lists and three rule objects are stored by reference, so a caller
 * that changes a list it got or passed in also changes this object. Only beforeTime has a default
 * value, and toString prints a fixed subset of the fields.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.InsurantModelObj;
import com.qualerel.entity.Scenery.ModifyRule;
import com.qualerel.entity.Scenery.RealNameModelObj;
import com.qualerel.entity.Scenery.ReceiveInfo;
import com.qualerel.entity.Scenery.RefundRule;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * [新] 景点订单详情 响应 Body
 */
public class GetNewSceneryOrderDetailResBody implements Serializable{

	/**
	 * Starts as a single space rather than null, so an instance whose setBeforeTime was never
	 * called returns " " from the getter. A null check alone won't spot the unset case, and
	 * isEmpty() is false for it, so trim before testing for blank.
	 */
	private String beforeTime = " ";//用户退款时间描述
	private String orderId;
	private String orderSerialId;//订单序列号
	private String sceneryName;
	private String ticketTypeName;//票型名称
	private String amount;
	/**
	 * Kept as one Base64 text string that nothing here decodes; it is also part of the toString
	 * output, so a logged instance carries the whole encoded image.
	 */
	private String base64TwoCodeImg;// 二维码图片(Base64)
	private String travelDate;
	private String returnCashMoney;
	private String sendCashTicket;
	private String getTicketMode;// 取票方式:"0":取票；"1":发码(旅游券)；
	/**
	 * Left out of toString, unlike getTicketMode above, so logged output doesn't show it.
	 */
	private String getTicketStyle;//取票方式:"0":快递；"1":自取
	/**
	 * A count held as text that callers must parse; Integer.parseInt throws NumberFormatException
	 * on null or non-numeric values, so guard before converting.
	 */
	private String tickets;// 票数
	private String paymentType;
	private String orderStatus;
	private String orderStatusDesc;//订单状态描述
	private String shortNumber;//取票密码
	private String idCardNo;//身份证号
	private String payState;
	private String platId;//支付平台id
	private String payMethod;//支付payment_id
	private String payResult;
	private String createTime;
	private String memberId;//会员ID
	private String bookMan;//联系人
	private String sceneryId;
	private String priceId;// 价格ID
	private String bookMobile;//联系人手机
	private String travelMan;//取票人(旅客)
	private String travelMobile;//旅客手机
	private String address;//邮寄地址

	/**
	 * This flag and the later is/if fields are stored exactly as set and never normalized. Compare
	 * them with equals on the literal code, as in "Y".equals(isCanRefund), so that a null value
	 * yields false instead of an exception.
	 */
	private String isCanRefund;//退款资格N不可退；Y可退款
	private String isCanModify;//是否可改签
	private String ifNeedPay;//是否需要支付
	private String postMoney;//邮寄费
	/**
	 * Both lists and the three objects below are held by reference. Since the class is
	 * Serializable, serializing an instance needs every non-null list element and rule object to
	 * be serializable too, or ObjectOutputStream throws NotSerializableException.
	 */
	private ArrayList<InsurantModelObj> insurantModel;//保险数据
	private ArrayList<RealNameModelObj> realNameModel;//实名列表
	/**
	 * receiveInfo, refundRule and modifyRule stay null until their setters run, so check them
	 * before reading their contents.
	 */
	private ReceiveInfo receiveInfo;//发票信息：发票抬头，描述，地址，联系人
	private RefundRule refundRule;//退款规则
	private ModifyRule modifyRule;//改签规则
	private String moreReturnTips;// 多退几元的金额
	/** 点评送钱 */
	private String commentBonus;
	/** 1 可以点评, 0 不可以 */
	private String ifCanDianPing;
	/** 是否可以取消 */
	private String ifCanCancel;
	/** 是否具有中景游服务--1有，0没有 */
	private String isServiceMac;
	// 新版提示语
	private String noticeContent;
	private String soeTravelBeginDate;
	private String soeTravelEndDate;

	/** 是否是主题门票 : 1 -> 是主题门票 **/
	private String isXProduct;
	/** 是否转让 : 0 -> 否 **/
	private String isProcess;
	/** 题后点评: 返现标识 0多少钱 **/
	private String isYiYuan;
	/** 为"1"时显示"返现一元" */
	private String isCommentCashOverdue;
	/**
	 * Stored separately from returnCashMoney; nothing here keeps the two amounts consistent, so
	 * each must be set on its own.
	 */
	private String returnCashMoneyAll;
	/** 产品分类信息 */
	private String sceneryTypeID;
	private String sceneryTypeName;
	private String isInsurance;// 是否有保险
	/****
	 * 是否显示Banner条
	 */
	private String isShowQR;
	/****
	 * 是否支持二维码
	 */
	private String qrNumber; // 1 ：支持 ；0 ： 不支持

	private String successTip;// 下单成功提示
	private String openTimeDesc;// 营业时间说明
	private String limitWrite;// 是否需要填写意外险id名1身份证号2
	/**
	 * Check for null before calling Integer.parseInt, which throws on it. For example, "5" parses
	 * to 5, so adding a sixth traveller goes over it.
	 */
	private String limitNum;// 一次性提交游客数量 null 则无限制
	private String isYuyueOrder;// 是否是预约单 1是
	/****
	 * 主题点评领现金
	 */
	private String wcdThemeId;
	private String wcdThemeCommentId;
	private String isUp;// 主题点评领现金是否上线

	/**
	 * 主题分享
	 */
	private String shareWriteMoney;// 分享退款文案中的分享退款金额文字
	private String shareWriteBefore;// 分享退款文案中的分享退款文字
	private String shareWriteAfter; // 分享退款文案中的 最大退款额度
	private String isActOrder; // 该订单是否为门票 + 活动的组合
	private String actTimeBegin; // 对应的活动产品开始时间 (门票+活动组合中)
	private String actTimeEnd; // 对应的活动产品结束时间 (门票+活动组合中)
	/**
	 * Getters from here return the stored field as is. The result is null when the field was never
	 * set (beforeTime aside), and for lists it is the same instance this object holds.
	 */
	public String getActTimeBegin() {
		return actTimeBegin;
	}

	public String getActTimeEnd() {
		return actTimeEnd;
	}

	public String getAddress() {
		return address;
	}

	public String getAmount() {
		return amount;
	}

	public String getBase64TwoCodeImg() {
		return base64TwoCodeImg;
	}

	/**
	 * 旅游日期前多少天是不能退订的
	 */
	public String getBeforeTime() {
		return beforeTime;
	}

	public String getBookMan() {
		return bookMan;
	}

	public String getBookMobile() {
		return bookMobile;
	}

	/**
	 * Reads cashDate, one of the fields declared after toString. Where a field sits in the class
	 * body doesn't affect access to it, and with no initializer it stays null until set.
	 */
	public String getCashDate() {
		return cashDate;
	}

	/**
	 * 获取点评的返点
	 * */
	public String getCommentBonus() {
		return commentBonus;
	}

	public String getCopywriter() {
		return copywriter;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * The field name itself starts with "get", which produces the accessor pair
	 * getGetTicketMode/setGetTicketMode; tools that derive property names from accessors see the
	 * property as getTicketMode.
	 */
	public String getGetTicketMode() {
		return getTicketMode;
	}

	public String getGetTicketStyle() {
		return getTicketStyle;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getIfCanCancel() {
		return ifCanCancel;
	}

	public String getIfCanDianPing() {
		return ifCanDianPing;
	}

	public String getIfIntelligent() {
		return ifIntelligent;
	}

	public String getIfNeedPay() {
		return ifNeedPay;
	}

	/**
	 * 保险信息
	 */
	public ArrayList<InsurantModelObj> getInsurantModel() {
		// Returns the stored list itself, not a copy, so adding or removing items through it
		// changes this response object.
		return insurantModel;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getIsActOrder() {
		return isActOrder;
	}

	public String getIsCanModify() {
		return isCanModify;
	}

	public String getIsCanRefund() {
		return isCanRefund;
	}

	/** 是否是现金券订单 N:非现金券 Y:现金券 */
	public String getIsCashOrder() {
		return isCashOrder;
	}

	/**
	 * 为1时显示 “返现一元”
	 * 
	 * */
	public String getIsCommentCashOverdue() {
		return isCommentCashOverdue;
	}

	public String getIsInsurance() {
		return isInsurance;
	}

	/** 是否转让 : 0 -> 否 1 可以转让 **/
	public String getIsProcess() {
		return isProcess;
	}

	public String getIsServiceMac() {
		return isServiceMac;
	}

	/** 是否显示banner条 **/
	public String getIsShowQR() {
		return isShowQR;
	}

	public String getIsUp() {
		return isUp;
	}

	/** 是否是主题门票 : 1 -> 是主题门票 **/
	public String getIsXProduct() {
		return isXProduct;
	}

	/** 题后点评: 返现标识 0 -> 多少钱 1 -> 返现1元 **/
	public String getIsYiYuan() {
		return isYiYuan;
	}

	public String getIsYuyueOrder() {
		return isYuyueOrder;
	}

	public String getLimitNum() {
		return limitNum;
	}

	/** 是否需要身份证或意外险 0 : null; 1：身份证; 2:意外险 **/
	public String getLimitWrite() {
		return limitWrite;
	}

	public String getMemberId() {
		return memberId;
	}

	/**
	 * 改签规则
	 */
	public ModifyRule getModifyRule() {
		return modifyRule;
	}

	public String getMoreReturnTips() {
		return moreReturnTips;
	}

	/** 如果不为空，则显示提示换签语 */
	public String getNoticeContent() {
		return noticeContent;
	}

	/** 营业时间说明 */
	public String getOpenTimeDesc() {
		return openTimeDesc;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderSerialId() {
		return orderSerialId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getPayResult() {
		return payResult;
	}

	public String getPayState() {
		return payState;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getPlatId() {
		return platId;
	}

	public String getPostMoney() {
		return postMoney;
	}

	public String getPriceId() {
		return priceId;
	}

	public String getQrNumber() {
		return qrNumber;
	}

	/**
	 * 实名制信息
	 */
	public ArrayList<RealNameModelObj> getRealNameModel() {
		return realNameModel;
	}

	/**
	 * 发票信息：发票抬头，描述，地址，联系人
	 */
	public ReceiveInfo getReceiveInfo() {
		return receiveInfo;
	}

	/**
	 * 退款规则
	 */
	public RefundRule getRefundRule() {
		return refundRule;
	}

	/** 最大可退金额*/
	public String getReturnCashMoney() {
		// Holds the amount as text with no numeric check. Callers that add or compare amounts
		// parse it themselves, and new BigDecimal keeps decimal strings such as "0.10" exact where
		// double does not.
		return returnCashMoney;
	}

	/**
	 * 最大可退金额(会分张数)
	 */
	public String getReturnCashMoneyAll() {
		return returnCashMoneyAll;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getSceneryName() {
		return sceneryName;
	}

	/** 产品分类id */
	public String getSceneryTypeID() {
		return sceneryTypeID;
	}

	/** 产品分类名 */
	public String getSceneryTypeName() {
		return sceneryTypeName;
	}

	/**
	 * 给景点退票用户随机赠送旅游券的数量-景点退票流程提示
	 * */
	public String getSendCashTicket() {
		return sendCashTicket;
	}

	public String getShareWriteAfter() {
		return shareWriteAfter;
	}

	public String getShareWriteBefore() {
		return shareWriteBefore;
	}

	/**
	 * 退款分享字段
	 */
	public String getShareWriteMoney() {
		return shareWriteMoney;
	}

	public String getShortNumber() {
		return shortNumber;
	}

	public String getSoeTravelBeginDate() {
		return soeTravelBeginDate;
	}

	public String getSoeTravelEndDate() {
		return soeTravelEndDate;
	}

	public String getSuccessTip() {
		return successTip;
	}

	public String getTicketTypeName() {
		return ticketTypeName;
	}

	public String getTickets() {
		return tickets;
	}

	/** 旅游日期*/
	public String getTravelDate() {
		return travelDate;
	}

	public String getTravelMan() {
		return travelMan;
	}

	public String getTravelMobile() {
		return travelMobile;
	}

	/** 主题评论ID */
	public String getWcdThemeCommentId() {
		return wcdThemeCommentId;
	}

	/** 主题ID */
	public String getWcdThemeId() {
		return wcdThemeId;
	}

	/**
	 * Setters from here assign the argument directly, with no validation, trimming or copying;
	 * null is accepted and simply stored.
	 */
	public void setActTimeBegin(String actTimeBegin) {
		this.actTimeBegin = actTimeBegin;
	}

	public void setActTimeEnd(String actTimeEnd) {
		this.actTimeEnd = actTimeEnd;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBase64TwoCodeImg(String base64TwoCodeImg) {
		this.base64TwoCodeImg = base64TwoCodeImg;
	}

	/**
	 * Passing null replaces the " " default, after which getBeforeTime returns null.
	 */
	public void setBeforeTime(String beforeTime) {
		this.beforeTime = beforeTime;
	}

	public void setBookMan(String bookMan) {
		this.bookMan = bookMan;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public void setCashDate(String cashDate) {
		this.cashDate = cashDate;
	}

	public void setCommentBonus(String commentBonus) {
		this.commentBonus = commentBonus;
	}

	public void setCopywriter(String copywriter) {
		this.copywriter = copywriter;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGetTicketMode(String getTicketMode) {
		this.getTicketMode = getTicketMode;
	}

	public void setGetTicketStyle(String getTicketStyle) {
		this.getTicketStyle = getTicketStyle;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setIfCanCancel(String ifCanCancel) {
		this.ifCanCancel = ifCanCancel;
	}

	public void setIfCanDianPing(String ifCanDianPing) {
		this.ifCanDianPing = ifCanDianPing;
	}

	public void setIfIntelligent(String ifIntelligent) {
		this.ifIntelligent = ifIntelligent;
	}

	public void setIfNeedPay(String ifNeedPay) {
		this.ifNeedPay = ifNeedPay;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getInsurantModel. The same holds for setRealNameModel and the three rule-object
	 * setters.
	 */
	public void setInsurantModel(ArrayList<InsurantModelObj> insurantModel) {
		this.insurantModel = insurantModel;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsActOrder(String isActOrder) {
		this.isActOrder = isActOrder;
	}

	public void setIsCanModify(String isCanModify) {
		this.isCanModify = isCanModify;
	}

	public void setIsCanRefund(String isCanRefund) {
		this.isCanRefund = isCanRefund;
	}

	public void setIsCashOrder(String isCashOrder) {
		this.isCashOrder = isCashOrder;
	}

	public void setIsCommentCashOverdue(String isCommentCashOverdue) {
		this.isCommentCashOverdue = isCommentCashOverdue;
	}

	public void setIsInsurance(String isInsurance) {
		this.isInsurance = isInsurance;
	}

	public void setIsProcess(String isProcess) {
		this.isProcess = isProcess;
	}

	public void setIsServiceMac(String isServiceMac) {
		this.isServiceMac = isServiceMac;
	}

	public void setIsShowQR(String isShowQR) {
		this.isShowQR = isShowQR;
	}

	public void setIsUp(String isUp) {
		this.isUp = isUp;
	}

	public void setIsXProduct(String isXProduct) {
		this.isXProduct = isXProduct;
	}

	public void setIsYiYuan(String isYiYuan) {
		this.isYiYuan = isYiYuan;
	}

	public void setIsYuyueOrder(String isYuyueOrder) {
		this.isYuyueOrder = isYuyueOrder;
	}

	public void setLimitNum(String limitNum) {
		this.limitNum = limitNum;
	}

	public void setLimitWrite(String limitWrite) {
		this.limitWrite = limitWrite;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setModifyRule(ModifyRule modifyRule) {
		this.modifyRule = modifyRule;
	}

	public void setMoreReturnTips(String moreReturnTips) {
		this.moreReturnTips = moreReturnTips;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public void setOpenTimeDesc(String openTimeDesc) {
		this.openTimeDesc = openTimeDesc;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialId(String orderSerialId) {
		this.orderSerialId = orderSerialId;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setPlatId(String platId) {
		this.platId = platId;
	}

	public void setPostMoney(String postMoney) {
		this.postMoney = postMoney;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setQrNumber(String qrNumber) {
		this.qrNumber = qrNumber;
	}

	public void setRealNameModel(ArrayList<RealNameModelObj> realNameModel) {
		this.realNameModel = realNameModel;
	}

	public void setReceiveInfo(ReceiveInfo receiveInfo) {
		this.receiveInfo = receiveInfo;
	}

	public void setRefundRule(RefundRule refundRule) {
		this.refundRule = refundRule;
	}

	public void setReturnCashMoney(String returnCashMoney) {
		this.returnCashMoney = returnCashMoney;
	}

	public void setReturnCashMoneyAll(String returnCashMoneyAll) {
		this.returnCashMoneyAll = returnCashMoneyAll;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setSceneryName(String sceneryName) {
		this.sceneryName = sceneryName;
	}

	public void setSceneryTypeID(String sceneryTypeID) {
		this.sceneryTypeID = sceneryTypeID;
	}

	public void setSceneryTypeName(String sceneryTypeName) {
		this.sceneryTypeName = sceneryTypeName;
	}

	public void setSendCashTicket(String sendCashTicket) {
		this.sendCashTicket = sendCashTicket;
	}

	public void setShareWriteAfter(String shareWriteAfter) {
		this.shareWriteAfter = shareWriteAfter;
	}

	public void setShareWriteBefore(String shareWriteBefore) {
		this.shareWriteBefore = shareWriteBefore;
	}

	public void setShareWriteMoney(String shareWriteMoney) {
		this.shareWriteMoney = shareWriteMoney;
	}

	public void setShortNumber(String shortNumber) {
		this.shortNumber = shortNumber;
	}

	public void setSoeTravelBeginDate(String soeTravelBeginDate) {
		this.soeTravelBeginDate = soeTravelBeginDate;
	}

	public void setSoeTravelEndDate(String soeTravelEndDate) {
		this.soeTravelEndDate = soeTravelEndDate;
	}

	public void setSuccessTip(String successTip) {
		this.successTip = successTip;
	}

	public void setTicketTypeName(String ticketTypeName) {
		this.ticketTypeName = ticketTypeName;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public void setTravelMan(String travelMan) {
		this.travelMan = travelMan;
	}

	public void setTravelMobile(String travelMobile) {
		this.travelMobile = travelMobile;
	}

	public void setWcdThemeCommentId(String wcdThemeCommentId) {
		this.wcdThemeCommentId = wcdThemeCommentId;
	}

	public void setWcdThemeId(String wcdThemeId) {
		this.wcdThemeId = wcdThemeId;
	}

	/**
	 * Builds the text by string concatenation over a fixed subset of fields, in its own order.
	 * getTicketStyle, isCanRefund, isCanModify, postMoney, both lists and the three rule objects,
	 * among others, are not printed, so a new field must be added here to appear. Null fields
	 * print as "null": with only orderId "123" set, the output starts
	 * "GetNewSceneryOrderDetailResBody [beforeTime= , orderId=123, orderSerialId=null, ...".
	 */
	@Override
	public String toString() {
		return "GetNewSceneryOrderDetailResBody [beforeTime=" + beforeTime + ", orderId=" + orderId + ", orderSerialId="
				+ orderSerialId + ", sceneryName=" + sceneryName + ", tickets=" + tickets + ", ticketTypeName="
				+ ticketTypeName + ", amount=" + amount + ", travelDate=" + travelDate + ", returnCashMoney="
				+ returnCashMoney + ", sendCashTicket=" + sendCashTicket + ", getTicketMode=" + getTicketMode
				+ ", paymentType=" + paymentType + ", orderStatus=" + orderStatus + ", orderStatusDesc="
				+ orderStatusDesc + ", shortNumber=" + shortNumber + ", idCardNo=" + idCardNo + ", payState="
				+ payState + ", platId=" + platId + ", payMethod=" + payMethod + ", payResult=" + payResult
				+ ", createTime=" + createTime + ", memberId=" + memberId + ", bookMan=" + bookMan + ", sceneryId="
				+ sceneryId + ", priceId=" + priceId + ", bookMobile=" + bookMobile + ", travelMan=" + travelMan
				+ ", travelMobile=" + travelMobile + ", address=" + address + ", ifCanCancel=" + ifCanCancel
				+ ", ifNeedPay=" + ifNeedPay + ", ifCanDianPing=" + ifCanDianPing + ", isProcess=" + isProcess
				+ ", commentBonus=" + commentBonus + ", introduction=" + introduction + ", copywriter=" + copywriter
				+ ", base64TwoCodeImg=" + base64TwoCodeImg + ", isCashOrder=" + isCashOrder + ", returnCashMoneyAll="
				+ returnCashMoneyAll + ", isYuyueOrder=" + isYuyueOrder + ", soeTravelBeginDate=" + soeTravelBeginDate
				+ ", soeTravelEndDate=" + soeTravelEndDate + ", isActOrder=" + isActOrder + ", actTimeBegin="
				+ actTimeBegin + ", actTimeEnd=" + actTimeEnd + ", isUp=" + isUp + "]";
	}

	/**
	 * These fields are declared after the methods yet are used by them like any other field. Like
	 * all fields above except beforeTime, none of these five has an initializer, so each is null
	 * until its setter runs.
	 */
	private String isCashOrder;
	private String copywriter;// 促销文案
	/** 出行日期后多少天是不能送票的 */
	private String cashDate;

	/**
	 * 景区简介
	 */
	private String introduction;

	/**
	 * Read and written only through getIfIntelligent/setIfIntelligent, and left out of toString.
	 */
	private String ifIntelligent;// 标记是否是中景游产品

}
