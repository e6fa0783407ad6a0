/*
 * Builds a two-part city picker view: a sectioned city list filled from an ordered map of group
 * names to city names, and a side list of tag names. The constructor that takes this data inflates
 * the layout, finds both lists, fills them, and only then attaches the inflated tree to itself.
 * The two attribute-only constructors leave every field unset. Item clicks, pre-draw and touch
 * handling go to listener objects that receive this layout.
 */
package com.qualerel.train.vacation;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.train.R;
import com.qualerel.train.helper.CityListAdapter;
import com.qualerel.train.helper.SectionedListAdapter;
import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class CitySelectLayout extends RelativeLayout {
	ListView cityList;
	ListView tagList;
	SectionedListAdapter sectionAdapter;
	private TagListAdapter tagAdapter;
	Context context;
	private LinkedHashMap<String, ArrayList<String>> cityGroups;
	String[] tagNames;
	private String selectedCity;
	private LayoutInflater inflater;
	private ViewGroup rootView;
	Intent intent;

	public CitySelectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CitySelectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CitySelectLayout(Context context,
			String[] tagNames, LinkedHashMap<String, ArrayList<String>> cityGroups,
			String selectedCity, Intent intent) {
		super(context);
		this.context = context;
		this.tagNames = tagNames;
		this.selectedCity=selectedCity;
		this.cityGroups = cityGroups;
		this.intent=intent;
		this.inflater = LayoutInflater.from(context);
		// Inflated without a parent, so the XML root's layout params are not applied. The tree is
		// added to this layout only after both lists are filled.
		this.rootView = (ViewGroup) inflater.inflate(
				R.layout.common_city_select_layout, null);
		this.cityList = (ListView) this.rootView
				.findViewById(R.id.lv_city);
		this.tagList = (ListView) this.rootView
				.findViewById(R.id.lv_tag);
		
		this.sectionAdapter = new SectionedListAdapter(context);
		setupLists();
		
		this.addView(this.rootView);
	}

	/**
	 * Adds one section per map key in insertion order and skips any group whose list is null or
	 * empty. The tag list still gets every name in tagNames, so its entries and the sections can
	 * differ in count.
	 */
	private void setupLists() {
		sectionAdapter = new SectionedListAdapter(context);
		Set<String> keys=cityGroups.keySet();
		for(String key:keys){
			ArrayList<String> cities=cityGroups.get(key);
			if(cities!=null&&cities.size()>0){
				// When the preselected city is in this group, its first index goes to the adapter.
				// For example, cities [A, B, C] with B selected passes 1. A null or empty
				// selection uses the plain adapter for every group.
				if(selectedCity != null && selectedCity.length()>0 && cities.contains(selectedCity)){
					sectionAdapter.addSection(key, 
							new CityListAdapter(context, cities, cities.indexOf(selectedCity)));
				}else{
					sectionAdapter.addSection(key,
						new CityListAdapter(context, cities));
				}
			}
		}
		// Called once all sections are added and before the adapter is attached to the list.
		sectionAdapter.computeCount();

		cityList.setAdapter(sectionAdapter);
		cityList.setFocusable(true);
		cityList.setOnItemClickListener(new CitySelectItemListener(this));
		
		tagAdapter=new TagListAdapter(inflater, tagNames);
		tagList.setAdapter(tagAdapter);
		tagList.getViewTreeObserver().addOnPreDrawListener(new CitySelectPreDrawListener(this));
		tagList.setOnTouchListener(new CitySideBarTouchListener(this));
	}
	
	public ListView getLv_city() {
		return cityList;
	}
}
