/*
 * Carries the notice list as NoticeObject entries. The field stays null until it is set.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.setting.NoticeObject;

import java.util.ArrayList;

public class GetNoticeListResBody {
	private ArrayList<NoticeObject> noticeList;

	public ArrayList<NoticeObject> getNoticeList() {
		return noticeList;
	}

	public void setNoticeList(ArrayList<NoticeObject> noticeList) {
		this.noticeList = noticeList;
	}
}
