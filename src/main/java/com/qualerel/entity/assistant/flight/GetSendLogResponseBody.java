package com.qualerel.entity.assistant.flight;

import com.qualerel.entity.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one page of send log entries together with its PageInfo. Both fields stay null until set,
 * and the setter stores the list reference it is given.
 */
public class GetSendLogResponseBody implements Serializable{
	private ArrayList<SendLog> sendLoglist;	
	private PageInfo pageInfo;

	/**
	 * @return the pageInfo
	 */
	public PageInfo getPageInfo() {
		return pageInfo;
	}

	/**
	 * @return the sendLoglist
	 */
	public ArrayList<SendLog> getSendLoglist() {
		return sendLoglist;
	}

	/**
	 * @param pageInfo the pageInfo to set
	 */
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	/**
	 * @param sendLoglist the sendLoglist to set
	 */
	public void setSendLoglist(ArrayList<SendLog> sendLoglist) {
		this.sendLoglist = sendLoglist;
	}

	
}
