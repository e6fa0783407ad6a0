/*
 * Holds a canMail flag, a send type, a noMailComments text and a list of MailOptionObject entries,
 * all as set by callers. The class implements Serializable.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.MailOptionObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * @类描述：     机票产品配置(信息登记头)返回实体
 */
public class GetProductConfigBoxResBody implements Serializable{
	private String canMail;
	/**
	 * Unlike the other fields, this list starts empty, so getMailOptionList returns an empty list
	 * rather than null until it is replaced. Calling setMailOptionList with null brings null back.
	 */
	private ArrayList<MailOptionObject> mailOptionList = new ArrayList<MailOptionObject>();
	private String mailSendType;
	private String noMailComments;
	
	public String getCanMail() {
		return canMail;
	}
	
	public ArrayList<MailOptionObject> getMailOptionList() {
		return mailOptionList;
	}
	
	public String getMailSendType() {
		return mailSendType;
	}
	
	public String getNoMailComments() {
		return noMailComments;
	}
	
	public void setCanMail(String canMail) {
		this.canMail = canMail;
	}
	
	public void setMailOptionList(ArrayList<MailOptionObject> mailOptionList) {
		this.mailOptionList = mailOptionList;
	}
	
	public void setMailSendType(String mailSendType) {
		this.mailSendType = mailSendType;
	}
	
	public void setNoMailComments(String noMailComments) {
		this.noMailComments = noMailComments;
	}

	
	
}
