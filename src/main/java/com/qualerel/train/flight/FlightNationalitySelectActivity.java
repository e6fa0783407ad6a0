/*
 * Lets the user pick a nationality from a server-provided country list and sends a chosen name
 * back to the caller. onCreate reads the current selection from the intent, sets up the views,
 * then requests the list. setData appends the countries, and buildSections groups their Chinese
 * names by first letter into a sectioned list with a letter index bar, marking the current
 * selection when it appears. returnResult hands a name back under the same "flightNationality" key
 * with result code 100, then finishes.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.qualerel.entity.Flight.FlightNationalityInfoObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightNationalityInfoReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightNationalityInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国籍选择
 * */
public class FlightNationalitySelectActivity extends MyBaseActivity<Object, Object> implements
		AbsListView.OnScrollListener{
	/**
	 * setData appends rather than replaces, so a second reply would duplicate names inside their
	 * sections.
	 */
	private ArrayList<FlightNationalityInfoObject> countries = new ArrayList<FlightNationalityInfoObject>();

	ListView listNationality;
	ListView tagList;
	SectionedListAdapter sectionAdapter;
	private String selectedNationality = "";
	private InputMethodManager inputMethodManager;

	private void initialize() {
		Bundle bundle = getIntent().getExtras();
		try {
			// With no extras the bundle is null, the exception is caught and the selection stays
			// "". A missing key returns null instead, which is why buildSections checks for null.
			selectedNationality = bundle.getString("flightNationality");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	final void returnResult(String data) {
		Intent intent = new Intent();
		intent.putExtra("flightNationality", data);
		setResult(100, intent);
		finish();
	}
	private void initViews() {
		setActionBarTitle("国籍选择");
		listNationality = (ListView) findViewById(R.id.lv_nationality);
		tagList = (ListView) findViewById(R.id.lv_tag);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

	}

	private void buildSections() {
		ArrayList<String> sections = new ArrayList<String>();
		HashMap<String, ArrayList<String>> sectionData = new HashMap<String, ArrayList<String>>();
		ArrayList<String> firstLetters = new ArrayList<String>();
		for (int i = 0; i < countries.size(); ++i) {
			FlightNationalityInfoObject item = countries.get(i);
			String curFirstLetter = item.getFirstLetter();
			// Sections follow the order in which letters first appear in the server list, not
			// alphabetical order; a list starting C, A, C yields sections C then A.
			if (!sections.contains(curFirstLetter)) {
				sections.add(curFirstLetter);
				sectionData.put(curFirstLetter, new ArrayList<String>());
			}
			if (!TextUtils.isEmpty(item.getCountryCNName())) {
				// One country entry can hold several names separated by "|", and each becomes its
				// own row; "X|Y" adds two rows under the same letter.
				String[] citys = item.getCountryCNName().split("\\|");
				ArrayList<String> cityList = new ArrayList<String>();
				for (int j = 0; j < citys.length; j++) {
					cityList.add(citys[j].toString());
				}
				ArrayList<String> citysList1 = sectionData.get(curFirstLetter);
				citysList1.addAll(cityList);
			}
			// Collects the same letters in the same order as sections, but it also keeps letters
			// whose names were all empty. The index bar can therefore show a letter that has no
			// section.
			if (!firstLetters.contains(curFirstLetter)) {
				firstLetters.add(curFirstLetter);
			}
		}
		sectionAdapter = new SectionedListAdapter(this);
		for (int i = 0; i < sections.size(); i ++) {
			String sectionName = sections.get(i);
			ArrayList<String> cities = sectionData.get(sectionName);
			// A letter with no names gets no section at all, so an empty header is never added.
			if (cities.size()>0) {
				// When the current nationality is in this section, its index is passed so the
				// adapter can mark that row; otherwise the two-argument constructor is used.
				if(selectedNationality != null && selectedNationality.length()>0 && cities.contains(selectedNationality)){
					sectionAdapter.addSection(sectionName, new CityListAdapter(this,cities,cities.indexOf(selectedNationality)));
				}else{
					sectionAdapter.addSection(sectionName, new CityListAdapter(this,cities));
				}
			}
		}
		// Called once, after every section has been added, and before the adapter is attached to
		// the list.
		sectionAdapter.computeCount();

		listNationality.setAdapter(sectionAdapter);
		listNationality.setFocusable(true);
		// The row's shown name is the pick (the sectioned adapter hands out no items; header rows
		// can't be tapped).
		listNationality.setOnItemClickListener(new NationalityItemClickListener(this));
		listNationality.setOnScrollListener(this);

		String[] tags = firstLetters.toArray(new String[] {});
		tagList.setAdapter(new TagListAdapter(layoutInflater, tags));

		tagList.getViewTreeObserver().addOnPreDrawListener(
				new OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// The listener removes itself so it runs only on the first draw. It fixes
						// the index bar's height at its first measured pixel value, so later
						// layout passes keep that size.
						tagList.getViewTreeObserver().removeOnPreDrawListener(
								this);
						int tagViewHeight = tagList.getHeight();
						LayoutParams tagListParams = tagList.getLayoutParams();
						tagListParams.height = tagViewHeight;
						tagList.setLayoutParams(tagListParams);
						return true;
					}
				});

		// The touch handler gets the same tag array as the index bar adapter, so touched positions
		// line up with the letters shown.
		tagList.setOnTouchListener(new IndexBarTouchListener(this, tags));
	}
	private void requestNationalities() {
		GetFlightNationalityInfoReqBody body = new GetFlightNationalityInfoReqBody();
		body.setDeviceId(AppConfig.deviceId);
		Type type = new NationalityInfoTypeToken(this).getType();
		// The reply is handled in setData, matched by SERVICE_METHODS[89][0].
		getData(AppConfig.SERVICE_METHODS[89], body, type);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_national_domicile_select);
		initialize();
		initViews();
		requestNationalities();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (inputMethodManager.isActive()) {
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public void setData(Object result, String methodName) {
		super.setData(result, methodName);
		if (methodName.equals(AppConfig.SERVICE_METHODS[89][0])) {
			// 国籍
			ResponseTObject<GetFlightNationalityInfoResBody> request = (ResponseTObject<GetFlightNationalityInfoResBody>) result;
			// A null reply still reaches buildSections, which then builds an empty list and index
			// bar.
			if (request != null) {
				GetFlightNationalityInfoResBody body = request
						.getResBodyTObject();
				countries.addAll(body.getCountryList());
			}
			buildSections();
		}
	}

	@Override
	public void setDataMore(Object result, String methodName) {
		super.setDataMore(result, methodName);
	}

}
