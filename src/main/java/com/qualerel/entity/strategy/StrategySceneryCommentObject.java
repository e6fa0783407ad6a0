/*
 * Holds one review as five strings: score, text, time, reviewer name and reviewer identifier, each
 * null until set. The score stays text, so averaging or comparing scores requires the caller to
 * parse it.
 */
package com.qualerel.entity.strategy;

public class StrategySceneryCommentObject {
	
	private String appraisal;//评分(T)
	private String content;//内容(T)
	/**
	 * Spelled creatTime, while the reviewer field beside it is createBy; the accessor names follow
	 * each spelling, so the property names differ in the same way.
	 */
	private String creatTime;//时间(T)
	private String creatbyName;//点评人名称(T)
	private String createBy;//点评人(T)
	public String getAppraisal() {
		return appraisal;
	}
	public String getContent() {
		return content;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public String getCreatbyName() {
		return creatbyName;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setAppraisal(String appraisal) {
		this.appraisal = appraisal;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public void setCreatbyName(String creatbyName) {
		this.creatbyName = creatbyName;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	

}
