/*
 * Holds a non-member ticket order. It mirrors the member submit request but adds clientIp,
 * socialType and userId and spells the id-document field idCard. The constructor is the only place
 * with logic: when AppConfig reports the EFakeLogin state, it copies AppConfig.memberName into
 * userId and AppConfig.memberId into socialType; otherwise both start as null. Those copies are
 * taken once, at construction, so a later change in login state or in AppConfig does not reach an
 * existing object, and setUserId or setSocialType can overwrite them afterwards. All other fields
 * are plain text with no validation.
 */
package com.qualerel.entity.ReqBodyScenery;

import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

/**
 * 非会员，提交订单
 *
 */

public class SceneryNoMemberSubmitOrderReqBody {

	// 总金额 Int 总金额（人民币）元
	private String amount;
	// showId=0，为必填项。格式：yyyy-mm-dd 出行日期
	private String beginTime;
	// 订票人邮箱 String 邮寄时，电子邮箱
	private String bookEmail;
	// 订票人姓名 String 携程SSO，用户姓名
	private String bookMan;
	// 订票人手机号 String 携程SSO，手机号码
	private String bookMobile;
	// 立减规则编号|立减规则数|立减规则单张减免多少（给与用户参考展示用） 现金策略
	private String cashCoupon;
	// 是否验证重复订单 Bool 为true时，则检测是否重复下单，同样的组合，1小时内不允许重复下单
	private String checkRepeat;
	
	/**
	 * clientIp has no default, and the class does not look up the device address, so the caller
	 * must set it.
	 */
	private String clientIp;//客户端ip
	
	// showId为空时，跟beginTime保持一致，为必填项。格式：yyyy-mm-dd 出行日期
	private String endTime;
	
	/**
	 * idCard is not preset to -1; to send the value the field comment describes, the caller must
	 * call setIdCard("-1") itself.
	 */
	private String idCard;// 取票的凭证证件类型，0身份证，1军官证，2护照，8 台胞证，9港澳通行证。目前订单详情不支持取票的凭证证件类型，因此该项传值为-1

	// 邮费 Int 邮费（纸质票）
	private String postMoney;
	// sKId=0时，为必填项 Int 来源于AvailabilityQueryByShowId节点下属性PriceId
	private String priceId;
	// 营销促销Id，来源于。预订过程中，使用来源于产品详情接口GetSceneryDetail，当前未开启。
	private String promotionId;
	// 当deliverWay返回值为Post/Express时，为必填项。来自OrderInfoRefresh 地址。
	private String receiveAddress;
	// Post/Express时，为必填项 来自OrderInfoRefresh 联系人。
	private String receiveName;
	// 当deliverWay返回值为Post/Express时，为必填项。 来自OrderInfoRefresh 联系电话
	private String receivePhone;
	// 来源于HotelRefreshResultByHotelId节点属性RefId 当 checkRepeat=true
	// 时，为必填项。产品标示。例如查看酒店列表返回的refId
	private String refId;
	// 订单备注 String 订单备注（用于送万豪酒店）
	private String remark;
	// skId=0时，为必填项 Int 来源于AvailabilityQueryByShowId节点下属性sKId
	private String sKId;
	// sceneryId 必填。来源于景点列表SEO页、索引页等。系统景点编号
	private String sceneryId;
	// 景点折扣票或团计票时票型场次等对应的ID。来源于其中AvailabilityQueryBySceneryId
	// 接口下的DayInfo/Item节点属性，当为0，表示该天没有可售票型折扣了
	private String showId;
	// 会员id，未注册惠惠为-900001；（会员socialType），未注册惠惠为'';
	private String socialType;
	// 购票数量 Int 该价格项下购买的票数
	private String tickets;
	// showId=0，为必填项。
	private String travelDate;
	/**
	 * travelerMobile and travelerName have no rule attached and are independent of bookMan and
	 * bookMobile; both stay null unless set.
	 */
	private String travelerMobile;
	private String travelerName;
	// 客户的惠惠账号（member.userId），未注册为传空“”
	private String userId;
	// 同程旅游会员
	private String pToMember;

	/**
	 * Reads the login state from AppConfig each time an instance is built; with any state other
	 * than EFakeLogin, no field is touched and every field starts as null.
	 */
	public SceneryNoMemberSubmitOrderReqBody() {
		// Example: in the EFakeLogin state, with memberName "abc" and memberId "123", a new object
		// has userId "abc" and socialType "123".
		if (AppConfig.getLoginStatus() == LoginState.EFakeLogin) {
			userId = AppConfig.memberName;
			socialType = AppConfig.memberId;
		}
	}

	public String getAmount() {
		return amount;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getBookEmail() {
		return bookEmail;
	}

	public String getBookMan() {
		return bookMan;
	}

	public String getBookMobile() {
		return bookMobile;
	}

	public String getCashCoupon() {
		return cashCoupon;
	}

	public String getCheckRepeat() {
		return checkRepeat;
	}
	/**
	 * 客户端ip
	 */
	public String getClientIp() {
		return clientIp;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * 
	 * 取票的凭证证件类型，0身份证，1军官证，2护照，8 台胞证，9港澳通行证
	 * 
	 * 目前订单详情不支持取票的凭证证件类型，因此该项传值为-1
	 */
	public String getIdCard() {
		return idCard;
	}

	public String getPostMoney() {
		return postMoney;
	}

	public String getPriceId() {
		return priceId;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public String getRefId() {
		return refId;
	}

	public String getRemark() {
		return remark;
	}

	public String getSceneryId() {
		return sceneryId;
	}

	public String getShowId() {
		return showId;
	}

	public String getSocialType() {
		return socialType;
	}

	public String getTickets() {
		return tickets;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public String getTravelerMobile() {
		return travelerMobile;
	}

	public String getTravelerName() {
		return travelerName;
	}

	/**
	 * getUserId and getSocialType return whatever the constructor or a setter last stored, so they
	 * reflect the login state at construction unless overwritten.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Accessor names keep the lower-case letter after get and set (getpToMember, getsKId) to match
	 * the field spelling exactly.
	 */
	public String getpToMember() {
		return pToMember;
	}

	public String getsKId() {
		return sKId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setBookEmail(String bookEmail) {
		this.bookEmail = bookEmail;
	}

	public void setBookMan(String bookMan) {
		this.bookMan = bookMan;
	}

	public void setBookMobile(String bookMobile) {
		this.bookMobile = bookMobile;
	}

	public void setCashCoupon(String cashCoupon) {
		this.cashCoupon = cashCoupon;
	}

	public void setCheckRepeat(String checkRepeat) {
		this.checkRepeat = checkRepeat;
	}

	/**
	 * Setters store the argument unchanged, including null or empty text, and overwrite any
	 * earlier value.
	 */
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setPostMoney(String postMoney) {
		this.postMoney = postMoney;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}

	public void setShowId(String showId) {
		this.showId = showId;
	}

	public void setSocialType(String socialType) {
		this.socialType = socialType;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public void setTravelerMobile(String travelerMobile) {
		this.travelerMobile = travelerMobile;
	}

	public void setTravelerName(String travelerName) {
		this.travelerName = travelerName;
	}

	/**
	 * Calling setUserId or setSocialType after construction replaces the values copied from
	 * AppConfig; passing empty text, as the field comments describe for unregistered users, is
	 * stored as is.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setpToMember(String pToMember) {
		this.pToMember = pToMember;
	}

	public void setsKId(String sKId) {
		this.sKId = sKId;
	}

}
