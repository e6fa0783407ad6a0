/*
 * Holds one notice as a title, a content body and an ID, all strings that stay null until set;
 * unlike the other classes in this package, it does not implement Serializable.
 */
package com.qualerel.entity.setting;

public class NoticeObject {
	
	private String title;//公告标题（T）
	private String content;//公告内容（T）
	private String noticeId;
	public String getContent() {
		return content;
	}
	public String getNoticeId() {
		return noticeId;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
	

}
