/*
 * Collects a list of Scenery entries with SiftInfo filter data, SceneryPageInfoObject paging data
 * and an sTypeST string in a Serializable bean. Each field is set and read on its own.
 */
package com.qualerel.entity.ResBodyScenery;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SceneryPageInfoObject;
import com.qualerel.entity.Scenery.SiftInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNewSceneryListResBody implements Serializable {
	private SiftInfo filterInfo;
	private SceneryPageInfoObject pageInfo;
	private ArrayList<Scenery> scenerys;
	private String sTypeST;

	public SiftInfo getFilterInfo() {
		return filterInfo;
	}

	public SceneryPageInfoObject getPageInfo() {
		return pageInfo;
	}

	public ArrayList<Scenery> getScenerys() {
		return scenerys;
	}

	/**
	 * The accessor names keep the field's lowercase leading s, so callers must use getsTypeST and
	 * setsTypeST exactly as spelled.
	 */
	public String getsTypeST() {
		return sTypeST;
	}

	public void setFilterInfo(SiftInfo filterInfo) {
		this.filterInfo = filterInfo;
	}

	public void setPageInfo(SceneryPageInfoObject pageInfo) {
		this.pageInfo = pageInfo;
	}

	public void setScenerys(ArrayList<Scenery> scenerys) {
		this.scenerys = scenerys;
	}

	public void setsTypeST(String sTypeST) {
		this.sTypeST = sTypeST;
	}
}
