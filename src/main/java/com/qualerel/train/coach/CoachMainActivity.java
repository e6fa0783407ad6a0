/*
 * Coach search home screen with two modes: ticket search between a start and an arrival city, and
 * station search in one city. City fields are filled by launching CoachCitySelectActivity with a
 * flag. onActivityResult routes the returned name, by result code, to the matching field. Searches
 * check the fields, save them to the local history databases and open the ticket or station list
 * screen. The history button shows a popup over the same databases for the current mode, and
 * searchMode, set by the tab buttons, decides which search and which history onClick uses.
 */
package com.qualerel.train.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.database.CoachCityHistoryDb;
import com.qualerel.database.CoachStationCityHistoryDb;
import com.qualerel.entity.Coach.CoachCityHistory;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.dialog.SearchHistoryPopup;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

public class CoachMainActivity extends MyBaseActivity implements View.OnClickListener
{
	/**
	 * Each constant plays three roles: the flag extra for the city picker, the request code, and
	 * the result code the picker returns, which onActivityResult switches on.
	 */
	protected final static int COACH_START_CITY = 101;
	protected final static int COACH_ARRIVE_CITY = 102;
	protected final static int COACH_STATION_CITY = 103;

	private TextView stationSearchButton, ticketSearchButton, historyButton;
	private LinearLayout ticketSearchLayout, popupBg, searchLayout;
	private RelativeLayout startCityLayout, arriveCityLayout, stationSearchLayout;
	private ImageView changeImage;

	TextView startCityView, arriveCityView, stationCityView;

	/**
	 * Holds the activity itself, set in onCreate before initialize and the database helpers use
	 * it.
	 */
	Context context;
	String startCityName, arriveCityName, stationCityName;
	/**
	 * Reloaded from the database each time restoreLastSelection or showCityHistoryPopup runs; the
	 * popup adapter is created only after the reload.
	 */
	ArrayList<CoachCityHistory> cityHistories = new ArrayList<CoachCityHistory>();
	ArrayList<String> stationHistories = new ArrayList<String>();
	SearchHistoryPopup historyPopup;
	CheckViewHolder viewHolder = null;

	/**
	 * 1 is ticket search and 2 is station search. It starts at 1, but onCreate never calls
	 * updateSearchMode, so the first tab appearance comes from the layout.
	 */
	private int searchMode = 1;

	/**
	 * These listeners are built once at field initialization and reused by every popup of their
	 * kind.
	 */
	private View.OnClickListener historyClearListener = new RecordStoreClickListener(this);
	private View.OnClickListener stationHistoryClearListener = new RecordSaveClickListener(this);
	private AdapterView.OnItemClickListener historyItemListener = new HistoryItemClickListener(this);
	private AdapterView.OnItemClickListener stationHistoryItemListener = new StringItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_main_layout);
		setActionBarTitle("汽车票查询");
		context = this;
		initialize();
		// restoreLastSelection writes into the views that initialize looks up, so it must come
		// second.
		restoreLastSelection();
	}

	private void initialize()
	{
		ticketSearchButton = (TextView) findViewById(R.id.tv_search_coach_ticket);
		stationSearchButton = (TextView) findViewById(R.id.tv_search_coach_station);
		arriveCityView = (TextView) findViewById(R.id.tv_arrive_city);
		startCityView = (TextView) findViewById(R.id.tv_start_city);
		stationSearchButton.setOnClickListener(this);
		ticketSearchButton.setOnClickListener(this);
		historyButton = (TextView) findViewById(R.id.tv_search_history);
		changeImage = (ImageView) findViewById(R.id.img_change);
		historyButton.setOnClickListener(this);
		changeImage.setOnClickListener(this);
		popupBg = (LinearLayout) findViewById(R.id.ll_popupbg);
		startCityLayout = (RelativeLayout) findViewById(R.id.rl_start_city);
		arriveCityLayout = (RelativeLayout) findViewById(R.id.rl_arrive_city);
		startCityLayout.setOnClickListener(this);
		arriveCityLayout.setOnClickListener(this);
		ticketSearchLayout = (LinearLayout) findViewById(R.id.ll_coach_ticket_search);
		stationSearchLayout = (RelativeLayout) findViewById(R.id.rl_coach_station_search);
		stationSearchLayout.setOnClickListener(this);
		stationCityView = (TextView) findViewById(R.id.tv_station_city_name);
		searchLayout = (LinearLayout) findViewById(R.id.ll_search);
		searchLayout.setOnClickListener(this);
	}

	// update view

	private void updateSearchMode(int mode)
	{
		int themeTextColor = this.getResources().getColor(R.color.c_tcolor_dark_grey);
		int themeTextColor2 = this.getResources().getColor(R.color.white);
		// Each mode logs its own event, highlights its tab, clears the other tab's background and
		// swaps which search panel is visible; any other value changes nothing.
		if (mode == 2)
		{
			AppUtils.logEventType0(this, 1052, null); 
			stationSearchButton.setTextColor(themeTextColor2);
			ticketSearchButton.setTextColor(themeTextColor);
			stationSearchButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
			ticketSearchButton.setBackgroundResource(0);
			ticketSearchLayout.setVisibility(View.GONE);
			stationSearchLayout.setVisibility(View.VISIBLE);
		} else if (mode == 1)
		{
			AppUtils.logEventType0(this, 1055, null); 
			ticketSearchButton.setTextColor(themeTextColor2);
			stationSearchButton.setTextColor(themeTextColor);
			ticketSearchButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
			stationSearchButton.setBackgroundResource(0);
			ticketSearchLayout.setVisibility(View.VISIBLE);
			stationSearchLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * A checked row gets green text and the checkmark icon; an unchecked row gets grey text and
	 * its checkmark is hidden.
	 */
	final void setHistoryItemChecked(boolean checked, CheckViewHolder vh)
	{
		if (checked)
		{
			vh.filterText.setTextColor(context.getResources().getColor(R.color.green));
			vh.filterCheckbox.setVisibility(View.VISIBLE);
			vh.filterCheckbox.setBackgroundResource(R.drawable.icon_gou);
		} else
		{
			vh.filterText.setTextColor(context.getResources().getColor(R.color.c_tcolor_dark_grey));
			vh.filterCheckbox.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the fields from the first entry each history database returns. A null or empty result
	 * leaves the fields as laid out. Each database is closed after reading.
	 */
	private void restoreLastSelection()
	{
		CoachCityHistoryDb database = new CoachCityHistoryDb(context);
		cityHistories = database.getHistory();
		if (cityHistories != null && cityHistories.size() > 0)
		{
			CoachCityHistory history = cityHistories.get(0);
			startCityView.setText(history.getStartCityName());
			arriveCityView.setText(history.getArriveCityName());
		}
		database.close();
		CoachStationCityHistoryDb stationDatabase = new CoachStationCityHistoryDb(context);
		stationHistories = stationDatabase.getCityHistory();
		if (stationHistories != null && stationHistories.size() > 0)
		{
			stationCityView.setText(stationHistories.get(0));
		}
		stationDatabase.close();
	}

	/**
	 * Reloads the route history, shows the dim background and opens the popup at the bottom of the
	 * root view. Whether the history is empty is passed to setHasHistory.
	 */
	private void showCityHistoryPopup()
	{
		CoachCityHistoryDb database = new CoachCityHistoryDb(context);
		cityHistories = database.getHistory();
		CityHistoryAdapter historyAdapter = new CityHistoryAdapter(this);
		popupBg.setVisibility(View.VISIBLE);
		historyPopup = new SearchHistoryPopup(context);
		if (cityHistories.size() > 0)
			historyPopup.setHasHistory(true);
		else
			historyPopup.setHasHistory(false);
		historyPopup.setup("搜索历史", historyAdapter, historyClearListener, historyItemListener, popupBg);
		historyPopup.setTouchDismissEnabled(true);
		historyPopup.showAtLocation(this.findViewById(R.id.rl_car_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		database.close();
	}

	/**
	 * Same steps as showCityHistoryPopup, but over the station city table with its own adapter and
	 * listeners.
	 */
	private void showStationHistoryPopup()
	{
		CoachStationCityHistoryDb database = new CoachStationCityHistoryDb(context);
		stationHistories = database.getCityHistory();
		CityNameAdapter nameAdapter = new CityNameAdapter(this);
		popupBg.setVisibility(View.VISIBLE);
		historyPopup = new SearchHistoryPopup(context);
		if (stationHistories.size() > 0)
			historyPopup.setHasHistory(true);
		else
			historyPopup.setHasHistory(false);
		historyPopup.setup("搜索历史", nameAdapter, stationHistoryClearListener, stationHistoryItemListener, popupBg);
		historyPopup.setTouchDismissEnabled(true);
		historyPopup.showAtLocation(this.findViewById(R.id.rl_car_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		database.close();
	}

	private void rotateChangeImage()
	{
		// Turns the swap icon half a turn over 500 ms; CityResetListener, given this activity,
		// receives the animation's events.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(changeImage, "rotation", new float[] { 0.0F, 180.0F }).setDuration(500L);
		objectAnimator.addListener(new CityResetListener(this));
		objectAnimator.start();
	}

	// button click event

	private void searchTicket()
	{
		startCityName = startCityView.getText().toString();
		arriveCityName = arriveCityView.getText().toString();
		// The checks run in order and stop at the first failure: missing start, missing arrival,
		// then identical cities. For start A and arrival A, the third toast shows and nothing is
		// saved.
		if (TextUtils.isEmpty(startCityName))
			showToast("请选择出发城市", false);
		else if (TextUtils.isEmpty(arriveCityName))
			showToast("请选择到达城市", false);
		else if (arriveCityName.equals(startCityName))
			showToast("抱歉，出发城市和到达城市相同", false);
		else
		{
			// History is written only for a search that passed every check.
			saveCityHistory();
			startTicketListActivity();
		}
	}

	private void searchStation()
	{
		stationCityName = stationCityView.getText().toString();
		// An empty city shows a toast, and nothing is saved or opened.
		if (TextUtils.isEmpty(stationCityName))
			showToast("请选择城市名称", false);
		else
		{
			saveStationHistory();
			Intent intent = new Intent(this, CoachStationListActivity.class);
			intent.putExtra("cityName", stationCityName);
			startActivity(intent);
		}
	}

	private void startTicketListActivity()
	{
		Intent intent = new Intent(this, CoachTicketListActivity.class);
		intent.putExtra("startCityName", startCityName);
		intent.putExtra("arriveCityName", arriveCityName);
		startActivity(intent);
	}

	private void saveCityHistory()
	{
		CoachCityHistory history = new CoachCityHistory();
		history.setArriveCityName(arriveCityName);
		history.setStartCityName(startCityName);
		CoachCityHistoryDb database = new CoachCityHistoryDb(context);
		database.saveHistory(history);
		database.close();
	}

	private void saveStationHistory()
	{
		CoachStationCityHistoryDb database = new CoachStationCityHistoryDb(context);
		database.saveCity(stationCityName);
		database.close();
	}

	// activity result

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns RESULT_CANCELED, which matches no case, so the fields keep
		// their text; data may be null then, hence the check.
		String cityName = null;
		if (data != null)
			cityName = data.getStringExtra("cityName");
		switch (resultCode)
		{
		case COACH_START_CITY:
			startCityView.setText(cityName);
			break;
		case COACH_ARRIVE_CITY:
			arriveCityView.setText(cityName);
			break;
		case COACH_STATION_CITY:
			stationCityView.setText(cityName);
			break;
		}
	}

	// on click listener

	@Override
	public void onClick(View v)
	{
		if (v.getId() == searchLayout.getId())
		{
			// searchMode values other than 1 and 2 do nothing here.
			if (searchMode == 2)
				searchStation();
			else if (searchMode == 1)
				searchTicket();
		} else if (v.getId() == historyButton.getId())
		{
			if (searchMode == 1)
				showCityHistoryPopup();
			else
				showStationHistoryPopup();
		} else if (v.getId() == changeImage.getId())
		{
			startCityName = startCityView.getText().toString();
			arriveCityName = arriveCityView.getText().toString();
			// The swap animation runs only when at least one city field has text.
			if (!TextUtils.isEmpty(startCityName) || !TextUtils.isEmpty(arriveCityName))
				rotateChangeImage();
		} else if (v.getId() == startCityLayout.getId())
		{
			Intent startcity = new Intent(this, CoachCitySelectActivity.class);
			startcity.putExtra("flag", COACH_START_CITY);
			// The current text is passed along only when non-empty, so the picker can find it in
			// its list.
			if (!TextUtils.isEmpty(startCityView.getText()))
				startcity.putExtra("cityName", startCityView.getText());
			startActivityForResult(startcity, COACH_START_CITY);
		} else if (v.getId() == arriveCityLayout.getId())
		{
			Intent arrCity = new Intent(this, CoachCitySelectActivity.class);
			arrCity.putExtra("flag", COACH_ARRIVE_CITY);
			if (!TextUtils.isEmpty(arriveCityView.getText()))
				arrCity.putExtra("cityName", arriveCityView.getText());
			startActivityForResult(arrCity, COACH_ARRIVE_CITY);
		} else if (v.getId() == stationSearchButton.getId())
		{
			searchMode = 2;
			updateSearchMode(2);
		} else if (v.getId() == ticketSearchButton.getId())
		{
			searchMode = 1;
			updateSearchMode(1);
		} else if (v.getId() == stationSearchLayout.getId())
		{
			Intent coff = new Intent(this, CoachCitySelectActivity.class);
			coff.putExtra("flag", COACH_STATION_CITY);
			if (!TextUtils.isEmpty(stationCityView.getText()))
				coff.putExtra("cityName", stationCityView.getText());
			startActivityForResult(coff, COACH_STATION_CITY);
		}
	}
}
