/*
 * Gathers many unrelated client settings and notices into one response body. Some fields are
 * string flags, such as the assistant, phone, voice and third-party login switches. Others are
 * nested objects for an emergency notice, invitations and sharing. Each field is an independent
 * property with its own getter and setter, and none is given a starting value, so any field never
 * set stays null.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.common.Coie;
import com.qualerel.entity.common.EmergencyNoticeObject;
import com.qualerel.entity.common.InviteRationalMoreObject;
import com.qualerel.entity.common.InviteRationalObject;
import com.qualerel.entity.common.ShareInfoObject;
import com.qualerel.entity.common.TgShareObject;

public class GetAllTipsResBody {
	private String assistantStatus;// 酒店助手开关
	/**
	 * Held and passed through as is, with no logic here acting on it.
	 */
	private Coie coie;
	private EmergencyNoticeObject emergencyNotice;
	private String hotelGroupBuy;
	/**
	 * The basic and the "more" invitation objects are separate fields, and setting one leaves the
	 * other untouched.
	 */
	private InviteRationalObject inviteRational;
	private InviteRationalMoreObject inviteRationalMore;
	/**
	 * The announcement is a plain string, unlike emergencyNotice, which is a structured object.
	 */
	private String noticeAnnouncement;
	private String onlineServiceUrl;// 在线客服URL
	/**
	 * Switch and status values are kept as strings, not booleans, so callers compare text instead
	 * of testing true or false.
	 */
	private String phoneSwitch;
	private String qunarSwitch;
	private String redPackage;
	private ShareInfoObject shareInfo;
	private TgShareObject tgShare;
	private String thirdPartyLoginStatus;
	private String voiceSwitch;

	/**
	 * Getters hand back the stored reference itself, so changes made to a returned nested object
	 * show up through this body too.
	 */
	public String getAssistantStatus() {
		return assistantStatus;
	}

	public Coie getCoie() {
		return coie;
	}

	public EmergencyNoticeObject getEmergencyNotice() {
		return emergencyNotice;
	}

	public String getHotelGroupBuy() {
		return hotelGroupBuy;
	}

	public InviteRationalObject getInviteRational() {
		return inviteRational;
	}

	public InviteRationalMoreObject getInviteRationalMore() {
		return inviteRationalMore;
	}

	public String getNoticeAnnouncement() {
		return noticeAnnouncement;
	}

	public String getOnlineServiceUrl() {
		return onlineServiceUrl;
	}

	public String getPhoneSwitch() {
		return phoneSwitch;
	}

	public String getQunarSwitch() {
		return qunarSwitch;
	}

	public String getRedPackage() {
		return redPackage;
	}

	public ShareInfoObject getShareInfo() {
		return shareInfo;
	}

	public TgShareObject getTgShare() {
		return tgShare;
	}

	public String getThirdPartyLoginStatus() {
		return thirdPartyLoginStatus;
	}

	public String getVoiceSwitch() {
		return voiceSwitch;
	}

	/**
	 * Setters store the argument with no checks, so passing null clears that field.
	 */
	public void setAssistantStatus(String assistantStatus) {
		this.assistantStatus = assistantStatus;
	}

	public void setCoie(Coie coie) {
		this.coie = coie;
	}

	public void setEmergencyNotice(EmergencyNoticeObject emergencyNotice) {
		this.emergencyNotice = emergencyNotice;
	}

	public void setHotelGroupBuy(String hotelGroupBuy) {
		this.hotelGroupBuy = hotelGroupBuy;
	}

	public void setInviteRational(InviteRationalObject inviteRational) {
		this.inviteRational = inviteRational;
	}

	public void setInviteRationalMore(
			InviteRationalMoreObject inviteRationalMore) {
		this.inviteRationalMore = inviteRationalMore;
	}

	public void setNoticeAnnouncement(String noticeAnnouncement) {
		this.noticeAnnouncement = noticeAnnouncement;
	}

	public void setOnlineServiceUrl(String onlineServiceUrl) {
		this.onlineServiceUrl = onlineServiceUrl;
	}

	public void setPhoneSwitch(String phoneSwitch) {
		this.phoneSwitch = phoneSwitch;
	}

	public void setQunarSwitch(String qunarSwitch) {
		this.qunarSwitch = qunarSwitch;
	}

	public void setRedPackage(String redPackage) {
		this.redPackage = redPackage;
	}

	public void setShareInfo(ShareInfoObject shareInfo) {
		this.shareInfo = shareInfo;
	}

	public void setTgShare(TgShareObject tgShare) {
		this.tgShare = tgShare;
	}

	public void setThirdPartyLoginStatus(String thirdPartyLoginStatus) {
		this.thirdPartyLoginStatus = thirdPartyLoginStatus;
	}

	public void setVoiceSwitch(String voiceSwitch) {
		this.voiceSwitch = voiceSwitch;
	}

}
