/*
 * Drives the filter panel's two buttons. Reset logs an event and calls sift.resetSelections.
 * Search commits the pending selections into defaultSelections and closes the sliding menu. It
 * then writes every committed filter onto both listReqBody and lonLatReqBody, clears the list and
 * reloads page 1. Each option string is split on a full-width comma, and its first part is the
 * value written to the request.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class SiftClickListener implements View.OnClickListener {
	final SiftView sift;

	SiftClickListener(SiftView siftView) {
		this.sift = siftView;
	}

	/**
	 * Walks the committed defaultSelections in step with filterTitles, so index i of both lists
	 * must refer to the same filter group. The multi-choice activity group becomes a joined value
	 * string. Each single-choice group reads its first selected index and maps it to one request
	 * field, logging an analytics event per group.
	 */
	private void applySiftSelections() {
		for (int i = 0; i < sift.defaultSelections.size(); i++) {
			if ("景点活动".equals(sift.filterTitles.get(i))) {
				// Index 0 in the activity group clears the filter, even when other indices are
				// selected alongside it.
				if (sift.defaultSelections.get(i).contains(0)) {
					AppUtils.logEventType0(sift.activity.activity, 4068,
							SceneryListActivity.jdhdValues[0]);
					sift.activity.sceneryListLayout.listReqBody.setSiftST("");
					sift.activity.sceneryListLayout.lonLatReqBody.setSiftST("");
				} else {
					String filterString = "";

					for (int j = 0; j < sift.defaultSelections.get(i).size(); j++) {
						String filterOption = sift.filterOptions
								.get(sift.filterTitles.get(i))
								.get(sift.defaultSelections.get(i).get(j))
								.split("，")[0];
						// Example: selected options with value parts A and B build A，B，, and the
						// substring below removes the trailing comma to leave A，B.
						filterString += filterOption + "，";
						AppUtils.logEventType0(sift.activity.activity, 4068,
								filterOption);
					}

					filterString = filterString.substring(0,
							filterString.length() - 1);
					sift.activity.sceneryListLayout.listReqBody
							.setSiftST(filterString);
					sift.activity.sceneryListLayout.lonLatReqBody
							.setSiftST(filterString);
				}
			} else {
				// Single-choice groups use only the first selected index; index 0 means no filter
				// in the region, theme, pay type and grade groups.
				int filterValue = sift.defaultSelections.get(i).get(0);
				String filterOption = sift.filterOptions
						.get(sift.filterTitles.get(i)).get(filterValue)
						.split("，")[0].trim();

				if ("距离".equals(sift.filterTitles.get(i))) {
					AppUtils.logEventType0(sift.activity.activity, 4062,
							SceneryListActivity.distanceValues[filterValue]);
					// Whatever precedes 公里 gets 000 appended, so a value part of 5公里 sends range
					// 5000.
					sift.activity.sceneryListLayout.lonLatReqBody.setRange(filterOption.substring(0,filterOption.indexOf("公里")) + "000");
				} else if ("行政地区".equals(sift.filterTitles.get(i))) {
					if (filterValue == 0) {
						AppUtils.logEventType0(sift.activity.activity, 4063,
								SceneryListActivity.regionValues[0]);
						sift.activity.sceneryListLayout.listReqBody.setCountyId("");
						sift.activity.sceneryListLayout.lonLatReqBody.setCountyId("");
					} else {
						AppUtils.logEventType0(sift.activity.activity, 4063,
								SceneryListActivity.regionValues[1]);
						sift.activity.sceneryListLayout.listReqBody
								.setCountyId(filterOption);
						sift.activity.sceneryListLayout.lonLatReqBody
								.setCountyId(filterOption);
					}
				} else if ("景点主题".equals(sift.filterTitles.get(i))) {
					if (filterValue == 0) {
						AppUtils.logEventType0(sift.activity.activity, 4064,
								SceneryListActivity.themeValues[0]);
						sift.activity.sceneryListLayout.listReqBody.setThemeId("");
						sift.activity.sceneryListLayout.lonLatReqBody.setThemeId("");
					} else {
						AppUtils.logEventType0(sift.activity.activity, 4064,
								SceneryListActivity.themeValues[1]);
						sift.activity.sceneryListLayout.listReqBody
								.setThemeId(filterOption);
						sift.activity.sceneryListLayout.lonLatReqBody
								.setThemeId(filterOption);
					}
				} else if ("景点支付方式".equals(sift.filterTitles.get(i))) {
					if (filterValue == 0) {
						AppUtils.logEventType0(sift.activity.activity, 4065,
								SceneryListActivity.payTypeValues[0]);
						sift.activity.sceneryListLayout.listReqBody.setPayType("");
						sift.activity.sceneryListLayout.lonLatReqBody.setPayType("");
					} else {
						AppUtils.logEventType0(sift.activity.activity, 4065,
								SceneryListActivity.payTypeValues[filterValue]);
						sift.activity.sceneryListLayout.listReqBody
								.setPayType(filterOption);
						sift.activity.sceneryListLayout.lonLatReqBody
								.setPayType(filterOption);
					}
				} else if ("景点级别".equals(sift.filterTitles.get(i))) {
					if (filterValue == 0) {
						AppUtils.logEventType0(sift.activity.activity, 4066,
								SceneryListActivity.jdjbValues[0]);
						sift.activity.sceneryListLayout.listReqBody.setGradeId("");
						sift.activity.sceneryListLayout.lonLatReqBody.setGradeId("");
					} else {
						// Grade values 3 and 4 log jdjbValues[1] and jdjbValues[2]; any other
						// non-zero grade logs jdjbValues[3].
						if ("3".equals(filterOption))
							AppUtils.logEventType0(sift.activity.activity, 4066,
									SceneryListActivity.jdjbValues[1]);
						else if ("4".equals(filterOption))
							AppUtils.logEventType0(sift.activity.activity, 4066,
									SceneryListActivity.jdjbValues[2]);
						else
							AppUtils.logEventType0(sift.activity.activity, 4066,
									SceneryListActivity.jdjbValues[3]);
						sift.activity.sceneryListLayout.listReqBody
								.setGradeId(filterOption);
						sift.activity.sceneryListLayout.lonLatReqBody
								.setGradeId(filterOption);
					}
				} else if ("景点价格".equals(sift.filterTitles.get(i))) {
					AppUtils.logEventType0(sift.activity.activity, 4067,
							SceneryListActivity.jdjgValues[filterValue]);
					// Price bounds come from the activity's priceRanges row for the chosen index,
					// used as a begin and end pair.
					sift.activity.sceneryListLayout.listReqBody
							.setPriceBegin(sift.activity.priceRanges[filterValue][0]);
					sift.activity.sceneryListLayout.listReqBody
							.setPriceEnd(sift.activity.priceRanges[filterValue][1]);
					sift.activity.sceneryListLayout.lonLatReqBody
							.setPriceBegin(sift.activity.priceRanges[filterValue][0]);
					sift.activity.sceneryListLayout.lonLatReqBody
							.setPriceEnd(sift.activity.priceRanges[filterValue][1]);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.resetButton:
			AppUtils.logEventType0(sift.activity.activity, 4069, null);
			sift.resetSelections();
			break;
		case R.id.searchButton:
			// Committing copies each pending selection list into a fresh list, so later edits to
			// selections do not change what was applied.
			sift.defaultSelections.clear();

			for (List<Integer> currentSelection : sift.selections) {
				List<Integer> defaultSelection = new ArrayList<Integer>();
				for (Integer selectedIndex : currentSelection) {
					defaultSelection.add(selectedIndex);
				}
				sift.defaultSelections.add(defaultSelection);
			}

			// Filters are set on both request bodies before the list is cleared and reloaded.
			sift.activity.slidingMenu.showContent();
			// This must follow the copy above, because applySiftSelections reads
			// defaultSelections.
			applySiftSelections();
			sift.activity.sceneryListLayout.clearList();
			// siftState becomes 1 if any group's first selected index is above 0. For selections
			// [[0],[2],[0]] it is 1, so the page loads flagged as filtered.
			int siftState = 0;
			for (List<Integer> selection : sift.selections) {
				siftState |= selection.get(0) > 0 ? 1 : 0;
			}
			sift.activity.sceneryListLayout.loadPageWithMenu("1", siftState != 0);
			break;
		}
	}
}
