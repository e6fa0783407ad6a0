/*
 * Drives a filter panel for a train list with four groups (train type, departure time, arrival
 * time and stop type), each a header that opens a block of tickable rows. Selections live as index
 * lists in a SelectionGroup, which is taken from the host when one is set. onActivityCreated runs
 * loadResources before bindViews so the rows are painted from that object. Per-row listeners
 * holding the row index call the toggle methods, which keep each list non-empty, with index 0
 * standing for no limit, and refresh ticks and header text. Confirm turns the lists into comma
 * strings on the SelectionGroup and hands it to the host; reset returns every group to index 0.
 */
package com.qualerel.train.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.model.SelectionGroup;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 列车筛选
 */
public class TrainFilterFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * Each of these four-field sets follows the same group order (train type, departure time,
	 * arrival time, stop type) and stays null until bindViews runs, so the toggle, reset and click
	 * methods must not run before onActivityCreated.
	 */
	private RelativeLayout trainTypeLayout, startTimeLayout, endTimeLayout,
			stationLayout;
	private LinearLayout trainTypeBlock, startTimeBlock, endTimeBlock,
			stationBlock;
	private ImageView trainTypeArrow, startTimeArrow, endTimeArrow,
			stationArrow;
	private TextView trainTypeText, startTimeText, endTimeText, stationText;
	private Button confirmButton, resetButton;

	private String[] sortOptions, sortTypeOptions;

	/**
	 * Check images and row ids are parallel arrays: position i in each of them, in the matching
	 * option array and in the group's index list all mean the same row. The sizes 5 and 4 must
	 * match the id arrays, since bindViews fills them by fixed counts.
	 */
	private ImageView[] trainTypeChecks = new ImageView[5],
			startTimeChecks = new ImageView[4];
	private int[] trainTypeCheckIds = { R.id.iv_sort_gou_01,
			R.id.iv_sort_gou_02, R.id.iv_sort_gou_03, R.id.iv_sort_gou_04,
			R.id.iv_sort_gou_05 }, startTimeCheckIds = {
			R.id.iv_start_time_gou_01, R.id.iv_start_time_gou_02,
			R.id.iv_start_time_gou_03, R.id.iv_start_time_gou_04 };
	private RelativeLayout[] trainTypeItems = new RelativeLayout[5],
			startTimeItems = new RelativeLayout[4];
	private int[] trainTypeItemIds = { R.id.rl_sort_01, R.id.rl_sort_02,
			R.id.rl_sort_03, R.id.rl_sort_04, R.id.rl_sort_05 },
			startTimeItemIds = { R.id.rl_start_time_01, R.id.rl_start_time_02,
					R.id.rl_start_time_03, R.id.rl_start_time_04 };

	private ImageView[] endTimeChecks = new ImageView[4];
	private int[] endTimeCheckIds = { R.id.iv_end_time_gou_01,
			R.id.iv_end_time_gou_02, R.id.iv_end_time_gou_03,
			R.id.iv_end_time_gou_04 };

	private ImageView[] stationChecks = new ImageView[4];
	private int[] stationCheckIds = { R.id.iv_station_gou_01,
			R.id.iv_station_gou_02, R.id.iv_station_gou_03,
			R.id.iv_station_gou_04 };

	private RelativeLayout[] endTimeItems = new RelativeLayout[4];
	private int[] endTimeItemIds = { R.id.rl_end_time_01, R.id.rl_end_time_02,
			R.id.rl_end_time_03, R.id.rl_end_time_04 };

	private RelativeLayout[] stationItems = new RelativeLayout[4];
	private int[] stationItemIds = { R.id.rl_station_01, R.id.rl_station_02,
			R.id.rl_station_03, R.id.rl_station_04 };

	/**
	 * Group one holds train-type indexes, group two stop-type, group three departure-time and
	 * group four arrival-time; loadResources may replace this object with the host's.
	 */
	private SelectionGroup filterData = new SelectionGroup();
	/**
	 * May be null; loadResources and the confirm branch check for it before use.
	 */
	private TrainFilterView filterHost;

	/**
	 * Labels for departure time; the arrival-time header text is also built from this same array.
	 * shortenLabels picks the label width by comparing identity against this exact array instance.
	 */
	private String[] startTimeOptions = { "不限", "上午（06:00-12:00）",
			"下午（12:00-18:00）", "晚上（18:00-06:00）" };
	private String[] stationTypeOptions = { "不限", "起始站", "终点站", "过路" };
	/**
	 * Codes joined on confirm, one per stop-type row, in the same order as stationTypeOptions.
	 */
	private String[] stationTypeCodes = { "", "begin", "end", "pass" };

	private String[] trainTypeOptions = { "不限", "动车组（D）", "高速动车（G）",
			"特快（T）", "其他" };
	/**
	 * Codes joined on confirm, parallel to trainTypeOptions; the last entry already holds several
	 * comma-separated codes, so a confirmed string can carry more commas than rows picked.
	 */
	private String[] trainTypeCodes = { "", "D", "GD", "KT",
			"KKS,KPK,KPM,KS,PK,PM,C" };

	public TrainFilterFragment() {
		filterHost = (TrainFilterView) getActivity();
	}

	public TrainFilterFragment(TrainFilterView filterHost) {
		this.filterHost = filterHost;
	}

	/**
	 * Builds a header label from the selected indexes in list order, using each option after
	 * shortenLabels. For trainTypeOptions with [1,2] it yields the first character of each label,
	 * joined as 动,高. A null or empty list falls back to option 0, which stays whole because it is
	 * the no-limit label, and indexes outside the array add nothing.
	 */
	private String joinSelected(String[] resource, ArrayList<Integer> selected) {
		resource = shortenLabels(resource);
		String result = null;
		StringBuffer resultBuilder = new StringBuffer();
		if (selected != null && selected.size() != 0) {
			for (int i = 0; i < selected.size(); i++) {
				for (int j = 0; j < resource.length; j++) {
					if (j == selected.get(i)) {
						// The comma is put before every entry after the first, so no trailing
						// comma needs trimming here.
						if (i > 0) {
							resultBuilder.append(",");
							resultBuilder.append(resource[j]);
						} else {
							resultBuilder.append(resource[j]);
						}
					}
				}
			}
			result = resultBuilder.toString();
		} else {
			result = resultBuilder.append(resource[0]).toString();
		}
		return result;
	}

	/**
	 * Reads the two sort string arrays and, when a host exists, adopts its SelectionGroup, so the
	 * toggles below edit whatever object the host returned rather than the one made at
	 * construction.
	 */
	private void loadResources() {
		sortOptions = getResources().getStringArray(R.array.train_sort_list);
		sortTypeOptions = getResources().getStringArray(
				R.array.train_sort_type_list);
		if (filterHost != null) {
			filterData = filterHost.getFilterData();
		}
	}

	/**
	 * Hides the three blocks other than the one numbered 1 to 4 in header order and resets their
	 * arrows to the closed image; any other number changes nothing. Every case except 4 also
	 * resets the station header background.
	 */
	private void collapsePanelsExcept(int otherThan) {
		switch (otherThan) {
		case 1:
			startTimeBlock.setVisibility(View.GONE);
			startTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			endTimeBlock.setVisibility(View.GONE);
			endTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			stationBlock.setVisibility(View.GONE);
			stationLayout
					.setBackgroundResource(R.drawable.filter_parent_selector);
			stationArrow.setImageResource(R.drawable.btn_xiashaixuan);
			break;
		case 2:
			trainTypeBlock.setVisibility(View.GONE);
			trainTypeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			endTimeBlock.setVisibility(View.GONE);
			endTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			stationBlock.setVisibility(View.GONE);
			stationLayout
					.setBackgroundResource(R.drawable.filter_parent_selector);
			stationArrow.setImageResource(R.drawable.btn_xiashaixuan);
			break;
		case 3:
			trainTypeBlock.setVisibility(View.GONE);
			trainTypeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			startTimeBlock.setVisibility(View.GONE);
			startTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			stationBlock.setVisibility(View.GONE);
			stationLayout
					.setBackgroundResource(R.drawable.filter_parent_selector);
			stationArrow.setImageResource(R.drawable.btn_xiashaixuan);
			break;
		case 4:
			trainTypeBlock.setVisibility(View.GONE);
			trainTypeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			startTimeBlock.setVisibility(View.GONE);
			startTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			endTimeBlock.setVisibility(View.GONE);
			endTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
			break;
		}
	}

	/**
	 * Returns a new array that keeps the no-limit label whole and cuts every other label to its
	 * first two characters, or one for trainTypeOptions; 上午（06:00-12:00） becomes 上午 and 高速动车（G）
	 * becomes 高. The array is matched by reference, so a copy with equal contents gets width 2,
	 * and a label shorter than the width would throw in substring.
	 */
	private String[] shortenLabels(String[] resource) {
		String[] shortened = new String[resource.length];
		int length = 2;
		// Both of these arrays keep the default width of 2.
		if (resource == startTimeOptions) {

		} else if (resource == stationTypeOptions) {

		} else if (resource == trainTypeOptions) {
			length = 1;
		}
		for (int i = 0; i < resource.length; i++) {
			if (resource[i].equals("不限")) {
				shortened[i] = resource[i];
			} else {
				shortened[i] = resource[i].substring(0, length);
			}
		}
		return shortened;
	}

	/**
	 * Passing 0 to each toggle resets a group to no limit when it is not already there; when 0 is
	 * already chosen the toggle returns before repainting, so the header texts are set again below
	 * regardless.
	 */
	private void refreshLabels() {
		toggleTrainType(0);
		toggleStartTime(0);
		toggleEndTime(0);
		toggleStation(0);
		trainTypeText.setText(joinSelected(trainTypeOptions,
				filterData.getGroupOneIndexes()));
		startTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupThreeIndexes()));
		endTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupFourIndexes()));
		stationText.setText(joinSelected(stationTypeOptions,
				filterData.getGroupTwoIndexes()));
	}

	/**
	 * Applies a tap on train-type row id to group one under these rules: the list is never left
	 * empty, 0 never shares the list with other indexes, tapping 0 when it is already chosen does
	 * nothing, and picking every specific type collapses back to 0. It then repaints all five
	 * ticks and the header text.
	 */
	final void toggleTrainType(int id) {
		if (filterData.getGroupOneIndexes().contains(id)) {
			if (id == 0) {
				return;
			}
			// The position comes from indexOf because passing the int id to remove would remove by
			// position, not by value; for [2,4] and id 4, indexOf gives 1 and the list becomes
			// [2].
			filterData.getGroupOneIndexes().remove(
					filterData.getGroupOneIndexes().indexOf(id));
			if (filterData.getGroupOneIndexes().size() == 0) {
				filterData.getGroupOneIndexes().add(0);
			}
		} else {
			if (id == 0) {
				filterData.getGroupOneIndexes().clear();
				filterData.getGroupOneIndexes().add(id);
			} else {
				if (filterData.getGroupOneIndexes().contains(0)) {
					filterData.getGroupOneIndexes().clear();
				}
				filterData.getGroupOneIndexes().add(id);
				// A size of 4 means rows 1 to 4 are all chosen, e.g. [1,2,3] plus 4, which is the
				// same as no limit, so the list becomes [0].
				if (filterData.getGroupOneIndexes().size() == 4) {
					filterData.getGroupOneIndexes().clear();
					filterData.getGroupOneIndexes().add(0);
				}
			}
		}
		for (int i = 0; i < trainTypeChecks.length; i++) {
			if (filterData.getGroupOneIndexes().contains(i)) {
				trainTypeChecks[i]
						.setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				trainTypeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}
		trainTypeText.setText(joinSelected(trainTypeOptions,
				filterData.getGroupOneIndexes()));
	}

	/**
	 * Same rules as toggleTrainType, applied to departure time in group three, which has three
	 * specific rows.
	 */
	final void toggleStartTime(int id) {
		if (filterData.getGroupThreeIndexes().contains(id)) {
			if (id == 0) {
				return;
			}
			filterData.getGroupThreeIndexes().remove(
					filterData.getGroupThreeIndexes().indexOf(id));
			if (filterData.getGroupThreeIndexes().size() == 0) {
				filterData.getGroupThreeIndexes().add(0);
			}
		} else {
			if (id == 0) {
				filterData.getGroupThreeIndexes().clear();
				filterData.getGroupThreeIndexes().add(id);
			} else {
				if (filterData.getGroupThreeIndexes().contains(0)) {
					filterData.getGroupThreeIndexes().clear();
				}
				filterData.getGroupThreeIndexes().add(id);
				// A size of 3 covers rows 1 to 3: [1,2] plus a tap on 3 becomes [0].
				if (filterData.getGroupThreeIndexes().size() == 3) {
					filterData.getGroupThreeIndexes().clear();
					filterData.getGroupThreeIndexes().add(0);
				}
			}
		}
		for (int i = 0; i < startTimeChecks.length; i++) {
			if (filterData.getGroupThreeIndexes().contains(i)) {
				startTimeChecks[i]
						.setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				startTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}
		startTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupThreeIndexes()));
	}

	/**
	 * Returns each group to [0], closes every block and its arrow, then sets the header texts
	 * again through refreshLabels.
	 */
	private void resetFilters() {

		if (filterData.getSelectedIndex() != SelectionGroup.NO_SELECTED) {
			toggleTrainType(0);
		}

		toggleStartTime(0);
		toggleEndTime(0);
		toggleStation(0);

		trainTypeBlock.setVisibility(View.GONE);
		trainTypeArrow.setImageResource(R.drawable.btn_xiashaixuan);
		startTimeBlock.setVisibility(View.GONE);
		startTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
		endTimeBlock.setVisibility(View.GONE);
		endTimeArrow.setImageResource(R.drawable.btn_xiashaixuan);
		stationBlock.setVisibility(View.GONE);
		stationLayout
				.setBackgroundResource(R.drawable.filter_parent_selector);
		stationArrow.setImageResource(R.drawable.btn_xiashaixuan);

		refreshLabels();
	}

	/**
	 * Same rules for arrival time in group four; the header text is built from the departure-time
	 * labels.
	 */
	final void toggleEndTime(int id) {
		if (filterData.getGroupFourIndexes().contains(id)) {
			if (id == 0) {
				return;
			}
			filterData.getGroupFourIndexes().remove(
					filterData.getGroupFourIndexes().indexOf(id));
			if (filterData.getGroupFourIndexes().size() == 0) {
				filterData.getGroupFourIndexes().add(0);
			}
		} else {
			if (id == 0) {
				filterData.getGroupFourIndexes().clear();
				filterData.getGroupFourIndexes().add(id);
			} else {
				if (filterData.getGroupFourIndexes().contains(0)) {
					filterData.getGroupFourIndexes().clear();
				}
				filterData.getGroupFourIndexes().add(id);
				if (filterData.getGroupFourIndexes().size() == 3) {
					filterData.getGroupFourIndexes().clear();
					filterData.getGroupFourIndexes().add(0);
				}
			}
		}
		for (int i = 0; i < endTimeChecks.length; i++) {
			if (filterData.getGroupFourIndexes().contains(i)) {
				endTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				endTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}
		endTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupFourIndexes()));
	}

	/**
	 * Same rules for stop type in group two, with stationTypeOptions used for the header text.
	 */
	final void toggleStation(int id) {
		if (filterData.getGroupTwoIndexes().contains(id)) {
			// 点中的已选中，现在要取消选择
			if (id == 0) {
				// 如果点中0则无事发生
				return;
			}
			filterData.getGroupTwoIndexes().remove(
					filterData.getGroupTwoIndexes().indexOf(id));
			// 如若取消选择后一个也不剩
			if (filterData.getGroupTwoIndexes().size() == 0) {
				// 唯一选择0
				filterData.getGroupTwoIndexes().add(0);
			}
		} else {
			if (id == 0) {
				filterData.getGroupTwoIndexes().clear();
				filterData.getGroupTwoIndexes().add(id);
			} else {
				if (filterData.getGroupTwoIndexes().contains(0)) {
					filterData.getGroupTwoIndexes().clear();
				}
				filterData.getGroupTwoIndexes().add(id);
				if (filterData.getGroupTwoIndexes().size() == 3) {
					filterData.getGroupTwoIndexes().clear();
					filterData.getGroupTwoIndexes().add(0);
				}
			}
		}
		for (int i = 0; i < stationChecks.length; i++) {
			if (filterData.getGroupTwoIndexes().contains(i)) {
				stationChecks[i].setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				stationChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}
		stationText.setText(joinSelected(stationTypeOptions,
				filterData.getGroupTwoIndexes()));
	}

	/**
	 * loadResources must come first so that bindViews paints ticks and labels from the host's
	 * selections rather than from an empty group.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadResources();
		bindViews();
	}

	/**
	 * Headers toggle their own block and collapse the others, confirm writes the selections out
	 * and passes them to the host, and reset clears them. Each branch first logs an event with a
	 * fixed id when getSelectedIndex reports NO_SELECTED.
	 */
	@Override
	public void onClick(View v) {
		if (v == trainTypeLayout) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3139, null);
			}
			// Visibility is flipped first and the arrow is then read from the new state, so an
			// open block shows btn_shangshaixuan and a closed one btn_xiashaixuan.
			trainTypeBlock.setVisibility((trainTypeBlock.getVisibility() == View.GONE) ? View.VISIBLE
					: View.GONE);
			trainTypeArrow
					.setImageResource((trainTypeBlock.getVisibility() == View.GONE) ? R.drawable.btn_xiashaixuan
							: R.drawable.btn_shangshaixuan);
			collapsePanelsExcept(1);
		} else if (v == startTimeLayout) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3140, null);
			}
			startTimeBlock
					.setVisibility((startTimeBlock.getVisibility() == View.GONE) ? View.VISIBLE
							: View.GONE);
			startTimeArrow
					.setImageResource((startTimeBlock.getVisibility() == View.GONE) ? R.drawable.btn_xiashaixuan
							: R.drawable.btn_shangshaixuan);
			collapsePanelsExcept(2);
		} else if (v == endTimeLayout) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3141, null);
			}
			endTimeBlock
					.setVisibility((endTimeBlock.getVisibility() == View.GONE) ? View.VISIBLE
							: View.GONE);
			endTimeArrow
					.setImageResource((endTimeBlock.getVisibility() == View.GONE) ? R.drawable.btn_xiashaixuan
							: R.drawable.btn_shangshaixuan);
			collapsePanelsExcept(3);
		} else if (v == stationLayout) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3142, null);
			}
			stationBlock
					.setVisibility((stationBlock.getVisibility() == View.GONE) ? View.VISIBLE
							: View.GONE);
			stationLayout
					.setBackgroundResource((stationBlock.getVisibility() == View.GONE) ? R.drawable.filter_parent_selector
							: R.drawable.filter_parent_selector);
			stationArrow
					.setImageResource((stationBlock.getVisibility() == View.GONE) ? R.drawable.btn_xiashaixuan
							: R.drawable.btn_shangshaixuan);
			collapsePanelsExcept(4);
		} else if (v == confirmButton) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3144, null);
			}
			// Joins the code of each chosen train type in list order into the caption, e.g. [1,2]
			// gives D,GD and [1,4] gives D,KKS,KPK,KPM,KS,PK,PM,C. Each index also logs one event
			// with a fixed label per row, and indexes outside 0 to 4 log nothing.
			String result = "";
			if (filterData.getGroupOneIndexes().size() > 0) {
				for (int i = 0; i < filterData.getGroupOneIndexes().size(); i++) {
					result = result
							+ trainTypeCodes[filterData.getGroupOneIndexes()
									.get(i)] + ",";
					switch (filterData.getGroupOneIndexes().get(i)) {
					case 0:
						AppUtils.logEventType3(getActivity(), 7001, "buxian");
						break;
					case 1:
						AppUtils.logEventType3(getActivity(), 7001, "dongche");
						break;
					case 2:
						AppUtils.logEventType3(getActivity(), 7001, "gaotie");
						break;
					case 3:
						AppUtils.logEventType3(getActivity(), 7001, "tekuai");
						break;
					case 4:
						AppUtils.logEventType3(getActivity(), 7001, "qita");
						break;
					default:
						break;
					}

				}
				// Drops the trailing comma; the size check above ensures at least one comma was
				// appended.
				result = result.substring(0, result.length() - 1);
			}
			filterData.setCaption(result);

			// Departure times go into the title as raw row indexes rather than labels or codes,
			// e.g. [1,3] gives 1,3.
			String departTimes = "";
			if (filterData.getGroupThreeIndexes().size() > 0) {
				String groupThree = "";
				for (int i = 0; i < filterData.getGroupThreeIndexes().size(); i++) {
					groupThree = groupThree
							+ filterData.getGroupThreeIndexes().get(i) + ",";
					switch (filterData.getGroupThreeIndexes().get(i)) {
					case 0:
						AppUtils.logEventType3(getActivity(), 7002, "buxian");
						break;
					case 1:
						AppUtils.logEventType3(getActivity(), 7002, "shangwu");
						break;
					case 2:
						AppUtils.logEventType3(getActivity(), 7002, "xiawu");
						break;
					case 3:
						AppUtils.logEventType3(getActivity(), 7002, "wanshang");
						break;
					default:
						break;
					}
				}
				departTimes = groupThree.substring(0, groupThree.length() - 1);
			}
			filterData.setTitle(departTimes);

			// 到站时间
			String arriveTimes = "";
			if (filterData.getGroupFourIndexes().size() > 0) {
				String groupFour = "";
				for (int i = 0; i < filterData.getGroupFourIndexes().size(); i++) {
					groupFour = groupFour
							+ filterData.getGroupFourIndexes().get(i) + ",";
					switch (filterData.getGroupFourIndexes().get(i)) {
					case 0:
						AppUtils.logEventType3(getActivity(), 7003, "buxian");
						break;
					case 1:
						AppUtils.logEventType3(getActivity(), 7003, "shangwu");
						break;
					case 2:
						AppUtils.logEventType3(getActivity(), 7003, "xiawu");
						break;
					case 3:
						AppUtils.logEventType3(getActivity(), 7003, "wanshang");
						break;
					default:
						break;
					}
				}
				arriveTimes = groupFour.substring(0, groupFour.length() - 1);
			}
			filterData.setSubtitle(arriveTimes);

			// 停靠方式
			String stationTypes = "";
			if (filterData.getGroupTwoIndexes().size() > 0) {
				for (int i = 0; i < filterData.getGroupTwoIndexes().size(); i++) {
					stationTypes = stationTypes
							+ stationTypeCodes[filterData.getGroupTwoIndexes()
									.get(i)] + ",";
					switch (filterData.getGroupTwoIndexes().get(i)) {
					case 0:
						AppUtils.logEventType3(getActivity(), 7004, "buxian");
						break;
					case 1:
						AppUtils.logEventType3(getActivity(), 7004, "qishi");
						break;
					case 2:
						AppUtils.logEventType3(getActivity(), 7004, "zhongdian");
						break;
					case 3:
						AppUtils.logEventType3(getActivity(), 7004, "guolu");
						break;
					default:
						break;
					}
				}
				stationTypes = stationTypes.substring(0, stationTypes.length() - 1);
			}
			filterData.setFooter(stationTypes);

			// Without a host the strings stay only on filterData. setFilterData runs before
			// getFilterList and showContent, so the confirmed object is handed over before those
			// two calls.
			if (filterHost != null) {
				filterHost.setFilterData(filterData);
				filterHost.getFilterList();
				filterHost.showContent();
			}
		} else if (v == resetButton) {
			if (filterData.getSelectedIndex() == SelectionGroup.NO_SELECTED) {
				AppUtils.logEventType0(getActivity(), 3143, null);
			}
			resetFilters();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching; bindViews later finds these views through the activity, so
		// their ids must not repeat elsewhere in the activity's view hierarchy.
		return inflater.inflate(R.layout.train_list_filter, container, false);
	}

	/**
	 * Looks up every view by id through the activity and sends header and button clicks to
	 * onClick. Each row gets its own listener holding its row index. It then makes sure no group
	 * is empty and paints ticks and header texts from filterData.
	 */
	private void bindViews() {
		trainTypeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.rl_filter_01);
		trainTypeLayout.setOnClickListener(this);

		startTimeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.rl_filter_02);
		startTimeLayout.setOnClickListener(this);

		endTimeLayout = (RelativeLayout) getActivity().findViewById(
				R.id.rl_filter_03);
		endTimeLayout.setOnClickListener(this);

		stationLayout = (RelativeLayout) getActivity().findViewById(
				R.id.rl_filter_04);
		stationLayout.setOnClickListener(this);

		trainTypeBlock = (LinearLayout) getActivity().findViewById(
				R.id.ll_sort_block);
		startTimeBlock = (LinearLayout) getActivity().findViewById(
				R.id.ll_start_time_block);
		endTimeBlock = (LinearLayout) getActivity().findViewById(
				R.id.ll_end_time_block);
		stationBlock = (LinearLayout) getActivity().findViewById(
				R.id.ll_station_block);

		trainTypeArrow = (ImageView) getActivity().findViewById(
				R.id.iv_arrow_01);
		startTimeArrow = (ImageView) getActivity().findViewById(
				R.id.iv_arrow_02);
		endTimeArrow = (ImageView) getActivity().findViewById(R.id.iv_arrow_03);
		stationArrow = (ImageView) getActivity().findViewById(R.id.iv_arrow_04);

		trainTypeText = (TextView) getActivity().findViewById(
				R.id.tv_filter_01);
		startTimeText = (TextView) getActivity().findViewById(
				R.id.tv_filter_02);
		endTimeText = (TextView) getActivity().findViewById(R.id.tv_filter_03);
		stationText = (TextView) getActivity().findViewById(R.id.tv_filter_04);

		confirmButton = (Button) getActivity().findViewById(
				R.id.btn_filter_ok);
		confirmButton.setOnClickListener(this);

		resetButton = (Button) getActivity().findViewById(
				R.id.btn_filter_reset);
		resetButton.setOnClickListener(this);

		// Gives filterData the option and code arrays to sit alongside its index lists.
		filterData.setTitleItems(trainTypeCodes);
		filterData.setCaptionItems(startTimeOptions);
		filterData.setFooterItems(startTimeOptions);
		filterData.setSubtitleItems(stationTypeCodes);

		// The count 5 is fixed here and must match the train-type id and view arrays above.
		for (int i = 0; i < 5; i++) {
			trainTypeItems[i] = (RelativeLayout) getActivity().findViewById(
					trainTypeItemIds[i]);
			trainTypeChecks[i] = (ImageView) getActivity().findViewById(
					trainTypeCheckIds[i]);
			trainTypeItems[i].setOnClickListener(new TrainTypeClickListener(
					this, i));
		}
		// One loop serves the three four-row groups, so their id and view arrays must all stay
		// four long.
		for (int i = 0; i < 4; i++) {
			startTimeItems[i] = (RelativeLayout) getActivity().findViewById(
					startTimeItemIds[i]);
			startTimeChecks[i] = (ImageView) getActivity().findViewById(
					startTimeCheckIds[i]);
			endTimeItems[i] = (RelativeLayout) getActivity().findViewById(
					endTimeItemIds[i]);
			endTimeChecks[i] = (ImageView) getActivity().findViewById(
					endTimeCheckIds[i]);
			stationItems[i] = (RelativeLayout) getActivity().findViewById(
					stationItemIds[i]);
			stationChecks[i] = (ImageView) getActivity().findViewById(
					stationCheckIds[i]);
			startTimeItems[i].setOnClickListener(new StartTimeClickListener(
					this, i));
			endTimeItems[i].setOnClickListener(new TrainPositionClickListener(
					this, i));
			stationItems[i]
					.setOnClickListener(new TrainPositionToggleListener(this,
							i));
		}

		// An empty group gets [0] so it starts at no limit and the toggles' never-empty rule holds
		// from the first tap.
		if (filterData.getGroupOneIndexes().size() == 0) {
			filterData.getGroupOneIndexes().add(0);
		}

		if (filterData.getGroupThreeIndexes().size() == 0) {
			filterData.getGroupThreeIndexes().add(0);
		}

		if (filterData.getGroupFourIndexes().size() == 0) {
			filterData.getGroupFourIndexes().add(0);
		}

		if (filterData.getGroupTwoIndexes().size() == 0) {
			filterData.getGroupTwoIndexes().add(0);
		}

		// Ticks are painted directly rather than through the toggles, since calling a toggle would
		// change the selections it is meant to show.
		for (int i = 0; i < 5; i++) {
			if (filterData.getGroupOneIndexes().contains(i)) {
				trainTypeChecks[i]
						.setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				trainTypeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}
		for (int i = 0; i < 4; i++) {
			if (filterData.getGroupThreeIndexes().contains(i)) {
				startTimeChecks[i]
						.setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				startTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}

			if (filterData.getGroupFourIndexes().contains(i)) {
				endTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				endTimeChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}

			if (filterData.getGroupTwoIndexes().contains(i)) {
				stationChecks[i].setImageResource(R.drawable.btn_xuanzhe_down);
			} else {
				stationChecks[i].setImageResource(R.drawable.btn_xuanzhe_up);
			}
		}

		// Header texts use the same shortened labels that the toggles produce, so a first bind and
		// a later tap show matching text.
		trainTypeText.setText(joinSelected(trainTypeOptions,
				filterData.getGroupOneIndexes()));
		startTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupThreeIndexes()));
		endTimeText.setText(joinSelected(startTimeOptions,
				filterData.getGroupFourIndexes()));
		stationText.setText(joinSelected(stationTypeOptions,
				filterData.getGroupTwoIndexes()));
	}
}
