/*
 * Holds one guide's description, ID, tag and title as separate strings, each null until set; the
 * tag is a single string and is never split into several tags.
 */
package com.qualerel.entity.strategy;

public class TouristGuideList {
	
	private String description;//攻略描述
	private String guideId;//攻略ID
	private String guideTag;//攻略标签
	private String title;//攻略标题
	public String getDescription() {
		return description;
	}
	public String getGuideId() {
		return guideId;
	}
	public String getGuideTag() {
		return guideTag;
	}
	public String getTitle() {
		return title;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}
	public void setGuideTag(String guideTag) {
		this.guideTag = guideTag;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}
