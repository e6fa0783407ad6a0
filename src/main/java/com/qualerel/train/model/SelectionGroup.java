/*
 * Holds four label texts, a filter type, a single selected index and four string arrays of option
 * texts, next to four lists of chosen indexes and a separate filter list. The four group lists
 * start empty, while filterList starts null, so code reading it must allow for null until it is
 * set. Getters hand back the stored arrays and lists themselves, so a caller that adds to a group
 * list changes this object.
 */
package com.qualerel.train.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The train list filter: the chosen type, station and time groups and the option texts they come from.
 */
public class SelectionGroup implements Serializable {
	/**
	 * Marks that no option is chosen; selectedIndex starts at this value rather than 0, since 0 is
	 * a valid first index.
	 */
	public static final int NO_SELECTED = -1;

	private String title;
	private String subtitle;
	private String caption;
	private String footer;
	/**
	 * Free text; no constant here limits its values.
	 */
	private String filterType;
	private int selectedIndex = NO_SELECTED;
	private String[] titleItems;
	private String[] subtitleItems;
	private String[] captionItems;
	private String[] footerItems;
	/**
	 * Created empty here so adding to a group works without a setter call; passing null to a
	 * setter puts null back.
	 */
	private ArrayList<Integer> groupOneIndexes = new ArrayList<Integer>();
	private ArrayList<Integer> groupTwoIndexes = new ArrayList<Integer>();
	private ArrayList<Integer> groupThreeIndexes = new ArrayList<Integer>();
	private ArrayList<Integer> groupFourIndexes = new ArrayList<Integer>();
	private ArrayList<Integer> filterList;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getFilterType() {
		return filterType;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Takes any int: NO_SELECTED (-1) clears the choice, and nothing checks the value against the
	 * item arrays.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public String[] getTitleItems() {
		return titleItems;
	}

	public void setTitleItems(String[] titleItems) {
		this.titleItems = titleItems;
	}

	public String[] getSubtitleItems() {
		return subtitleItems;
	}

	public void setSubtitleItems(String[] subtitleItems) {
		this.subtitleItems = subtitleItems;
	}

	public String[] getCaptionItems() {
		return captionItems;
	}

	public void setCaptionItems(String[] captionItems) {
		this.captionItems = captionItems;
	}

	public String[] getFooterItems() {
		return footerItems;
	}

	public void setFooterItems(String[] footerItems) {
		this.footerItems = footerItems;
	}

	public ArrayList<Integer> getGroupOneIndexes() {
		return groupOneIndexes;
	}

	public void setGroupOneIndexes(ArrayList<Integer> groupOneIndexes) {
		this.groupOneIndexes = groupOneIndexes;
	}

	public ArrayList<Integer> getGroupTwoIndexes() {
		return groupTwoIndexes;
	}

	public void setGroupTwoIndexes(ArrayList<Integer> groupTwoIndexes) {
		this.groupTwoIndexes = groupTwoIndexes;
	}

	public ArrayList<Integer> getGroupThreeIndexes() {
		return groupThreeIndexes;
	}

	public void setGroupThreeIndexes(ArrayList<Integer> groupThreeIndexes) {
		this.groupThreeIndexes = groupThreeIndexes;
	}

	public ArrayList<Integer> getGroupFourIndexes() {
		return groupFourIndexes;
	}

	public void setGroupFourIndexes(ArrayList<Integer> groupFourIndexes) {
		this.groupFourIndexes = groupFourIndexes;
	}

	public ArrayList<Integer> getFilterList() {
		return filterList;
	}

	/**
	 * Stores the given list object, not a copy.
	 */
	public void setFilterList(ArrayList<Integer> filterList) {
		this.filterList = filterList;
	}
}
