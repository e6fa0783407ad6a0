package com.qualerel.entity.Scenery;

import java.io.Serializable;

/**
 * A scenery theme, with the city and province it was listed for.
 */
public class SceneryThemeObject implements Serializable {

	private String themeId;
	private String themeName;
	private String cId;
	private String pId;

	public String getThemeId() {
		return themeId;
	}

	public String getThemeName() {
		return themeName;
	}

	public String getcId() {
		return cId;
	}

	public String getpId() {
		return pId;
	}
}
