package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * A configured entry of the scenery home (name, description, image, the URL it opens and its tag).
 */
public class SceneryConfigInfo implements Serializable {

	private String sName;
	private String desc;
	private String imgPath;
	private String value;
	private String tag;

	public String getsName() {
		return sName;
	}

	public String getDesc() {
		return desc;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getValue() {
		return value;
	}

	public String getTag() {
		return tag;
	}
}
