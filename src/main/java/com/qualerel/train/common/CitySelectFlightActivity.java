/*
 * Lets the user pick a city from airport data cached in a local database and hands the chosen city
 * back to the calling screen. onCreate reads the preselected name, then initViews calls
 * GetCityList, which loads cities from the database and builds a tag-to-names map (with hot cities
 * and search history added) plus the name and pinyin arrays for autocomplete. initViews then adds
 * one list section per non-empty tag and wires the side tag index. When the database is empty a
 * network request is sent, and setDataMore stores the reply and runs initViews again.
 * returnSelectedCity ends the screen with the matching city as a result extra.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightAirportCityReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.FilterableArrayAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;
import com.qualerel.util.AppConfig;
import com.qualerel.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitySelectFlightActivity extends MyBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * Initial values only: GetCityList replaces these and the pinyin arrays with arrays built from
	 * the loaded cities, all kept aligned by index.
	 */
	private String[] cityNames = { "上海", "北京", "广州"};
	private String[] cityPinyinNames = { "shanghai", "beijing", "guangzhou" };
	private String selectedCityName = "";
	private AutoCompleteTextView startCityInput;
	private String[] cityPinyinInitials = { "sh", "bj", "gz" };
	private ArrayList<FlightCityObject> cityList;
	private FilterableArrayAdapter autoCompleteAdapter;
	/**
	 * Keys come only from the flight_city_tag_list array; each maps to the city names listed under
	 * that tag.
	 */
	private HashMap<String, ArrayList<String>> cityGroupMap;
	private String[] tagGroupNames;
	String[] tagNames;
	ListView cityListView, tagListView;
    SectionedListAdapter sectionAdapter;
    private PrefsHelper preferenceHelper;
	
	private void initialize() {
		Bundle bundle = getIntent().getExtras();
        // If the intent has no extras, bundle is null and the exception is caught here, so
        // preferenceHelper is left unset as well.
        try {
        	selectedCityName = bundle.getString("cityName");
            preferenceHelper = PrefsHelper.getInstance(activity, "myPreferences_pro");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * The scan never stops early, so when several entries share the name the last one is returned.
	 * The result code RESULT_CANCELED + 1 is 1, and the city is serialized under the key
	 * FlightCity; an unknown name only shows a toast and keeps the screen open.
	 */
	final void returnSelectedCity(String insertValue) {
		FlightCityObject city = null;
		// Iterate through the cities list
		int size = cityList.size();
		for (int i = 0; i < size; i++) {
			// If the selected city match any of the list items
			city = (insertValue.equals(cityList.get(i).getCityName())) ? cityList.get(i)
					: city;
		}
		if (city != null) {

			// Start intent and return the selected city
			Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("FlightCity", city);
            resultIntent.putExtras(bundle);
			setResult(RESULT_CANCELED + 1, resultIntent);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "没有相关数据",
					Toast.LENGTH_SHORT).show();

		}
	}
	
    @Override
    public void setDataMore(Object resObj, String tableId) {
    	super.setDataMore(resObj, tableId);
    	
    	// Only the reply to the request from downloadData (the same table entry 82) is handled:
    	// cities are stored, the server's data version is saved to the same preferences file, and
    	// the views are rebuilt from the database.
    	if (tableId.equals(AppConfig.flightApiTable[82][0])) {
    		GetFlightAirportCityResBody cityResBody = ((ResponseTObject<GetFlightAirportCityResBody>)resObj).getResBodyTObject();
    		saveObjToSqlite(this,cityResBody.getAirportInfoList());
    		SharedPreferences.Editor editor = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit();
    		editor.putString("databaseVersionFlightCity", cityResBody.getDataVersion());
    		editor.commit();      
    		initViews();
    	}
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_select_flight);

		initialize();
		initViews();
	}
	
	private void initViews() {
		tagNames = getResources().getStringArray(R.array.flight_city_tag_list);

        // Must run before the adapters are built, because it fills cityNames, the pinyin arrays,
        // tagGroupNames and cityGroupMap that the code below reads.
        GetCityList();
        setActionBarTitle(getString(R.string.city_select_title));
        autoCompleteAdapter = new FilterableArrayAdapter<String>(this,R.layout.autocompletetextview_item, cityNames,cityPinyinNames,cityPinyinInitials);
        startCityInput = (AutoCompleteTextView) findViewById(R.id.autoTextView_start);
        startCityInput.setAdapter(autoCompleteAdapter);
        startCityInput.setHint(getIntent().getStringExtra("hintName"));
        startCityInput
                .setOnItemClickListener(new FlightCityItemClickListener(this));

        sectionAdapter = new SectionedListAdapter(this);
        // cityGroupMap has a key for every entry of tagGroupNames, so get never returns null here;
        // tags with no cities get no section. When the preselected city is in a group, its index
        // within that group is passed to CityListAdapter.
        for (int i = 0; i < tagGroupNames.length; i++) {
            String tagName = tagGroupNames[i];
            ArrayList<String> cityNameObjects = cityGroupMap.get(tagName);
            if (cityNameObjects.size() > 0) {
                if(selectedCityName != null && selectedCityName.length() > 0 && cityNameObjects.contains(selectedCityName)) {
                    sectionAdapter.addSection(tagName, new CityListAdapter(this, cityNameObjects,cityNameObjects.indexOf(selectedCityName)));
                } else {
                    sectionAdapter.addSection(tagName, new CityListAdapter(this, cityNameObjects));
                }
            }
        }
        sectionAdapter.computeCount();
        cityListView = (ListView)findViewById(R.id.flightCityList);
        cityListView.setAdapter(sectionAdapter);
        cityListView.setFocusable(true);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
        
        tagListView = (ListView)findViewById(R.id.flightTagList);
		tagListView.getViewTreeObserver().addOnPreDrawListener(new FlightCityPreDrawListener(this));
        tagListView.setAdapter(new TagListAdapter(layoutInflater, tagNames));
        tagListView.setOnTouchListener(new CityIndexTouchListener(this));
	}

    public void GetCityList() {  
        getCityListFromDB(this, new FlightCityObject());
        // An empty database starts an asynchronous download; the grouping below then runs on an
        // empty list, and setDataMore calls initViews again when the reply arrives.
        if (cityList.size() == 0) {
        	downloadData();
		}else {
			// Entries for two specific airports are removed, matching on either the airport name
			// or the airport code.
			for (int i = 0; i < cityList.size(); i++) {
				FlightCityObject city = cityList.get(i);
				if (city.getAirportName().equals("北京南苑机场") || city.getAirportCode().equals("NAY")) {
					cityList.remove(city);
				} else if (city.getAirportName().equals("上海虹桥国际机场") || city.getAirportCode().equals("SHA")) {
					cityList.remove(city);
				}
			}
		}
       
        tagGroupNames = getResources().getStringArray(R.array.flight_city_tag_list);  
        cityGroupMap = new HashMap<String, ArrayList<String>>();
        for (int i = 0; i < tagGroupNames.length; i++) {
            cityGroupMap.put(tagGroupNames[i],new ArrayList<String>());
        }
        
        ArrayList<String> tempCityList = new ArrayList<String>();
        ArrayList<String> pingyingList = new ArrayList<String>();
        ArrayList<String> pingyingsList = new ArrayList<String>();

        try {
            for (int i = 0; i < cityList.size(); i++) {
                FlightCityObject city = cityList.get(i);
                
                tempCityList.add(city.getCityName());
                pingyingList.add(city.getCityPY());
                pingyingsList.add(city.getCityPYS());

                // A city whose initial group is not a tag yields null and is left out of the
                // grouped list.
                ArrayList<String> cityGroup = cityGroupMap.get(city.getCityPYF());
                if (cityGroup != null) {
                    cityGroup.add(city.getCityName());
                }
            }
            
            // hot citys
            FlightCityDatabase dbAdapter = new FlightCityDatabase(getApplicationContext());
            ArrayList<FlightCityObject> hotCityList = dbAdapter.getHotCities();
            dbAdapter.close();
            // Hot cities and search history go under fixed tag keys, which must be present in the
            // tag array, since get returns null for any other key.
            if (hotCityList.size() != 0) {
            	for (int i = 0; i < hotCityList.size(); i++) {
            		FlightCityObject hotCity = hotCityList.get(i);
            		cityGroupMap.get("热门").add(hotCity.getCityName());
				}
			}
            if (selectedCityName != null && selectedCityName.length() > 0) {
            }
            List<String> listValue = preferenceHelper.getStringListOrEmpty("flight_search_history");
            
            cityGroupMap.get("历史").addAll(listValue);
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // All three lists were filled in the same loop, so index i names the same city in each
        // array handed to FilterableArrayAdapter.
        cityNames = tempCityList.toArray(new String[0]);
        cityPinyinNames = pingyingList.toArray(new String[0]);
        cityPinyinInitials = pingyingsList.toArray(new String[0]);	
    }
    
    public void downloadData() {
    	GetFlightAirportCityReqBody cityReqBody = new GetFlightAirportCityReqBody();
		// Sends data version 0 without a progress dialog; the reply reaches setDataMore, which
		// recognises it by the same table entry.
		cityReqBody.setDataVersion("0");
		// The token captures the generic response type so the reply can be parsed into the type
		// that setDataMore casts to.
		Type type = (new FlightAirportCityTypeToken(this)).getType();  
		getDataNoDialog(AppConfig.flightApiTable[82], cityReqBody,type);
    }
    
    public void getCityListFromDB(Activity context, FlightCityObject cityObject) {
		FlightCityDatabase cityDatabase = new FlightCityDatabase(getApplicationContext());
		cityList = cityDatabase.getAllCities();
		cityDatabase.close();
	}
    
    /**
     * Writes the downloaded cities through a database helper opened and closed within this call.
     */
    public void saveObjToSqlite(Activity context, ArrayList<FlightCityObject> cityList ) {
		FlightCityDatabase cityDatabase = new FlightCityDatabase(getApplicationContext());
		cityDatabase.saveCities(cityList);
		cityDatabase.close();
		
	}

    @Override
	public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The clicked view is read as a TextView holding a tag label. Its text is looked up among
        // the section headers to get the section index, then the first list position of that
        // section, and the city list scrolls there; a label with no matching section (-1) leaves
        // the list where it is.
        String tagName = ((TextView)item).getText().toString();
        int tagIndex = sectionAdapter.headerAdapter.getPosition(tagName);
        if (tagIndex != -1) {
            int currentPos = sectionAdapter.getPositionForSection(tagIndex);
            if (currentPos != -1) {
                cityListView.setSelection(currentPos);
            }
        }
    }

}
