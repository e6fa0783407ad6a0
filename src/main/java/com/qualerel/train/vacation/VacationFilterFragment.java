/*
 * Drives a three-row filter panel for departure time, trip length and price range. loadFilterData
 * copies the list fragment's saved ResultFilterInfo into option lists, selections and name arrays.
 * buildFilterItems turns these into rows on a CommonFilterLayout. The OK button reads the rows
 * back, stores them in the same ResultFilterInfo and hands it to the list fragment, along with a
 * map from row number to the chosen option values.
 */
package com.qualerel.train.vacation;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.common.filter.CommonFilterLayout;
import com.qualerel.train.common.filter.data.FilterData;
import com.qualerel.train.common.filter.data.MultiSelectFilterData;
import com.qualerel.train.common.filter.data.SingleSelectFilterData;
import com.qualerel.train.model.ResultFilterInfo;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class VacationFilterFragment extends BaseFragment {
	private Button okButton;
	/**
	 * Placed at entry 0 of every row, so row position n refers to option n-1 and position 0 means
	 * no restriction.
	 */
	private final String unlimitedText = "不限";
	private String[] dayNames;
	private String[] priceNames;
	private String[] departureTimeNames;
	private ArrayList<DisplayValueInfo> dayOptions = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> priceOptions = new ArrayList<DisplayValueInfo>();
	private ArrayList<DisplayValueInfo> departureTimeOptions = new ArrayList<DisplayValueInfo>();
	private Button resetButton;
	/**
	 * Sets of row positions chosen in the multi-select rows; an id n picks option n-1 of
	 * dayOptions or departureTimeOptions.
	 */
	private HashSet<Integer> selectedDays = new HashSet<Integer>();
	private HashSet<Integer> selectedDepartureTimes = new HashSet<Integer>();
	private CommonFilterLayout filterLayout;
	/** 为0时行程天数为多选，否则为单选 **/
	private int tripType = 0;
	/**
	 * Chosen position in the price row: 0 is unlimited, and 2 picks priceOptions.get(1).
	 */
	private int priceRange;
	/**
	 * Chosen position in the trip-length row, used when that row is single-select (tripType not
	 * 0).
	 */
	private int dayIndex;
	/**
	 * State shared with the list fragment. Primary, secondary and tertiary values hold the day,
	 * price and departure options. selectedIds holds selectedDays, excludedIds the departure
	 * times, maxValue priceRange, minValue dayIndex and sortIndex tripType.
	 */
	private ResultFilterInfo filterParams = new ResultFilterInfo();
	private ArrayList<FilterData> filterItems = new ArrayList<FilterData>();

	private VacationListFragmentActivity hostActivity;

	/**
	 * Returns the value of option selection-1 (its value, not its display text). Position 0 or any
	 * position out of range gives an empty string, and selection 3 gives
	 * options.get(2).getValue().
	 */
	private String getDisplayValue(int selection,
			ArrayList<DisplayValueInfo> options) {
		int i = selection - 1;
		if ((i < 0) || (i >= options.size()))
			return "";
		return options.get(i).getValue();
	}

	/**
	 * Joins with commas the values of the options picked by the ids, in the order the set
	 * iterates. Ids outside 1..size, such as 0, are skipped.
	 */
	private String joinDisplayValues(HashSet<Integer> ids,
			ArrayList<DisplayValueInfo> options) {
		StringBuffer joined = new StringBuffer();
		Iterator<Integer> iterator = ids.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				// Every appended value ends with a comma, so deleting the last one trims the
				// trailing separator: ids {1,3} over the values a,b,c build "a,c," and return
				// "a,c".
				int i = joined.lastIndexOf(",");
				if (i >= 0)
					joined.deleteCharAt(i);
				return joined.toString();
			}

			Integer id = iterator.next();
			int j = id.intValue() - 1;
			if ((j >= 0) && (j < options.size()))
				joined.append(
						options.get(j).getValue())
						.append(",");
		}
	}

	/**
	 * Splits comma-separated integers into a set, so "2,3,2" gives {2,3}. Any piece that is not a
	 * number makes Integer.parseInt throw.
	 */
	private HashSet<Integer> parseIds(String idsText) {
		HashSet<Integer> ids = new HashSet<Integer>();
		String[] pieces = idsText.split(",");
		if (pieces.length > 0) {
			for (int i = 0;; i++) {
				if (i >= pieces.length)
					break;
				ids.add(Integer.parseInt(pieces[i]));
			}
		}
		return ids;
	}

	private void initViews() {
		filterLayout = (CommonFilterLayout) getActivity().findViewById(
				R.id.contentLayout);
		okButton = (Button) getActivity().findViewById(
				R.id.vacation_filter_fragment_ok);
		resetButton = (Button) getActivity().findViewById(
				R.id.vacation_filter_fragment_reset);
		okButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		buildFilterItems();
	}

	/**
	 * Reads the list fragment's filter state. The option lists and selectedDays are replaced only
	 * when the state's list is non-empty. Each name array is then rebuilt as the unlimited label
	 * followed by the options' display texts, so 4 day options make 5 day names.
	 */
	protected void loadFilterData() {
		filterParams = hostActivity.vacationShowListFragment.getFilterState();
		if (dayOptions.size() != 0 && filterParams.getPrimaryValues().size() != 0) {
			dayOptions.clear();
		}
		if (priceOptions.size() != 0 && filterParams.getSecondaryValues().size() != 0) {
			priceOptions.clear();
		}
		if (departureTimeOptions.size() != 0
				&& filterParams.getTertiaryValues().size() != 0) {
			departureTimeOptions.clear();
		}
		if (selectedDays.size() != 0 && filterParams.getSelectedIds().size() != 0) {
			selectedDays.clear();
		}
		if (selectedDepartureTimes.size() != 0
				&& filterParams.getMaxValue() != 0) {
			selectedDepartureTimes.clear();
		}

		if (filterParams.getPrimaryValues().size() != 0) {
			dayOptions = filterParams.getPrimaryValues();
		}
		if (filterParams.getSecondaryValues().size() != 0) {
			priceOptions = filterParams.getSecondaryValues();
		}

		if (filterParams.getTertiaryValues().size() != 0) {
			departureTimeOptions = filterParams.getTertiaryValues();
		}
		if (filterParams.getSelectedIds().size() != 0) {
			selectedDays = filterParams.getSelectedIds();
		}

		// The price and day positions, the departure-time set and tripType are always overwritten
		// from the state, even when they are zero.
		priceRange = filterParams.getMaxValue();
		dayIndex = filterParams.getMinValue();
		selectedDepartureTimes = filterParams.getExcludedIds();
		tripType = filterParams.getSortIndex();
		dayNames = new String[1 + dayOptions.size()];
		dayNames[0] = unlimitedText;
		for (int i = 0; i < dayOptions.size(); i++) {
			dayNames[(i + 1)] = ((DisplayValueInfo) dayOptions.get(i))
					.getDisplay();
		}
		priceNames = new String[1 + priceOptions.size()];
		priceNames[0] = unlimitedText;
		for (int j = 0; j < priceOptions.size(); j++) {
			priceNames[(j + 1)] = ((DisplayValueInfo) priceOptions
					.get(j)).getDisplay();
		}
		departureTimeNames = new String[1
				+ departureTimeOptions.size()];
		departureTimeNames[0] = unlimitedText;
		for (int k = 0; k < departureTimeOptions.size(); k++) {
			departureTimeNames[(k + 1)] = ((DisplayValueInfo) departureTimeOptions
					.get(k)).getDisplay();
		}
	}

	/**
	 * Rebuilds the rows in the order departure time, trip length, price, and onClick treats keys
	 * 0, 1 and 2 of getValueMap as these same rows. tripType decides whether the trip-length row
	 * is multi-select or single-select.
	 */
	protected void buildFilterItems() {

		if (filterItems.size() != 0) {
			filterItems.clear();
		}

		MultiSelectFilterData fitem0 = new MultiSelectFilterData(
				departureTimeNames, "出发时间", selectedDepartureTimes);
		filterItems.add(fitem0);
		if (tripType == 0) {
			MultiSelectFilterData fitem1 = new MultiSelectFilterData(
					dayNames, "行程天数", selectedDays);
			filterItems.add(fitem1);
		} else {
			SingleSelectFilterData fitem1 = new SingleSelectFilterData(
					dayNames, "行程天数", dayIndex);
			filterItems.add(fitem1);
		}

		SingleSelectFilterData fitem2 = new SingleSelectFilterData(
				priceNames, "价格区间", priceRange);
		filterItems.add(fitem2);
		filterLayout.setFilterData(filterItems);
		filterLayout.setVisible(-3);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The loop's only exit is the return after the last row. At that point the selections go
		// into filterParams, the state goes back to the list fragment, the host toggles and the
		// labels are passed on. So this case never falls through into reset.
		case R.id.vacation_filter_fragment_ok:
			hostActivity.isFromSearch = false;
			if (tripType == 0) {
				AppUtils.logEventType0(hostActivity, 6025, null);
			} else {
				AppUtils.logEventType0(hostActivity, 6064, null);
			}
			SparseArray<String> rowValues = filterLayout.getValueMap();
			HashMap<Integer, String> labels = new HashMap<Integer, String>();
			for (int i = 0;; i++) {
				if (i >= rowValues.size()) {
					filterParams.setSelectedIds(selectedDays);
					filterParams.setMaxValue(this.priceRange);
					filterParams.setMinValue(this.dayIndex);
					filterParams.setExcludedIds(selectedDepartureTimes);
					hostActivity.vacationShowListFragment
							.setFilterState(filterParams);
					hostActivity.toggle();
					hostActivity.vacationShowListFragment.loadFilterParams(labels);
					return;
				}
				// Switches on the loop counter and reads key i, so only keys 0 to 2 are used, and
				// fewer than three rows leaves the later rows unread.
				switch (i) {
				default:
					break;
				case 0: // 出发时间
					selectedDepartureTimes = parseIds(rowValues
							.get(0));
					String departureLabel = joinDisplayValues(selectedDepartureTimes,
							departureTimeOptions);
					labels.put(Integer.valueOf(0), departureLabel);
					break;
				case 1: // 行程天数
					if (tripType == 0) {
						selectedDays = parseIds(rowValues
								.get(1));
						String daysLabel = joinDisplayValues(selectedDays, dayOptions);
						labels.put(Integer.valueOf(1), daysLabel);
					} else {
						this.dayIndex = Integer.parseInt(rowValues
								.get(1));
						String daysLabel = getDisplayValue(this.dayIndex,dayOptions);
						labels.put(Integer.valueOf(1), daysLabel);
					}
					break;
				case 2: // 价格区间
					this.priceRange = Integer.parseInt(rowValues
							.get(2));
					String priceLabel = getDisplayValue(this.priceRange,
							priceOptions);
					labels.put(Integer.valueOf(2), priceLabel);
					break;
				}
			}

		// Clears the rows in the layout only; the fields here keep their values until OK is
		// pressed.
		case R.id.vacation_filter_fragment_reset:
			if (tripType == 0) {
				AppUtils.logEventType0(hostActivity, 6024, null);
			} else {
				AppUtils.logEventType0(hostActivity, 6065, null);
			}
			filterLayout.reset();
			filterLayout.setVisible(-3);
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// loadFilterData and onClick both read hostActivity, so they need this to have run. The
		// cast requires a VacationListFragmentActivity host.
		hostActivity = ((VacationListFragmentActivity) getActivity());
		return inflater.inflate(R.layout.vacation_filter,
				container, false);
	}
}
