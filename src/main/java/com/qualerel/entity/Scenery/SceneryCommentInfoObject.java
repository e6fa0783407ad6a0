/*
 * Plain, non-Serializable bean of nine String fields that summarise comments: a score, the
 * goodNum, midNum, badNum and totalNum counts, and four further values. No field is computed from
 * another, so totalNum is never checked against the sum of the other three counts. A caller that
 * needs them to agree must compare them itself.
 */
package com.qualerel.entity.Scenery;

public class SceneryCommentInfoObject {
	
	private String score;
	private String goodNum;
	private String midNum;
	private String badNum;
	private String totalNum;
	
	/**
	 * These four are held as text like the rest, with no scale or range enforced.
	 */
	private String xingJiaBi;
	private String sheShi;
	private String weiSheng;
	private String jiaoTong;
	public String getBadNum() {
		return badNum;
	}
	public String getGoodNum() {
		return goodNum;
	}
	public String getJiaoTong() {
		return jiaoTong;
	}
	public String getMidNum() {
		return midNum;
	}
	public String getScore() {
		return score;
	}
	public String getSheShi() {
		return sheShi;
	}
	public String getTotalNum() {
		return totalNum;
	}
	public String getWeiSheng() {
		return weiSheng;
	}
	public String getXingJiaBi() {
		return xingJiaBi;
	}
	public void setBadNum(String badNum) {
		this.badNum = badNum;
	}
	public void setGoodNum(String goodNum) {
		this.goodNum = goodNum;
	}
	public void setJiaoTong(String jiaoTong) {
		this.jiaoTong = jiaoTong;
	}
	public void setMidNum(String midNum) {
		this.midNum = midNum;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setSheShi(String sheShi) {
		this.sheShi = sheShi;
	}
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}
	public void setWeiSheng(String weiSheng) {
		this.weiSheng = weiSheng;
	}
	public void setXingJiaBi(String xingJiaBi) {
		this.xingJiaBi = xingJiaBi;
	}
	
}
