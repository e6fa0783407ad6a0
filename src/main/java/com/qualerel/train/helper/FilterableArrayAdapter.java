package com.qualerel.train.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array adapter, which support filter in array.
 * 
 * 
 */
public class FilterableArrayAdapter<T> extends BaseAdapter implements Filterable {

	private Context context;
	List<T> objects;
	List<T> labels;
	List<T> codes;
	
	// optional extra texts, matched anywhere by the filter
	List<T> extras;

	/**
	 * Copy of the original objects, made by the filter on first use.
	 */
	ArrayList<T> filteredObjects;

	/**
	 * Lock used to modify the content of {@link #objects}. Any write operation
	 * performed on the array should be synchronized on this lock. This lock is
	 * also used by the filter (see {@link #getFilter()} to make a synchronized
	 * copy of the original array of data.
	 */
	final Object lock = new Object();

	/**
	 * The resource indicating what views to inflate to display the content of
	 * this array adapter.
	 */
	private int itemResource;

	/**
	 * The resource indicating what views to inflate to display the content of
	 * the dropdown list.
	 */
	private int dropDownResource;

	/**
	 * If the inflated resource is not a TextView, {@link #textViewId} is used to
	 * find a TextView inside the inflated views hierarchy. This field must
	 * contain the identifier that matches the one defined in the resource file.
	 */
	private int textViewId = 0;

	/**
	 * Set to true whenever the data set is reported as changed.
	 */
	private boolean dirty = true;

	private LayoutInflater inflater;

	/**
	 * Filter used in {@link FilterableArrayAdapter#getFilter()}
	 */
	private ArrayFilter filter;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            The current context.
	 * @param resource
	 *            The resource ID for a layout file containing a TextView to use
	 *            when instantiating views.
	 * @param objects
	 *            The objects to represent in the ListView.
	 */
	public FilterableArrayAdapter(Context context, int resource, T[] objects, T[] labels, T[] codes) {
		initLists(context, resource, 0, Arrays.asList(objects), Arrays.asList(labels), Arrays.asList(codes));
	}

	/**
	 * Constructor that also takes extra texts for the filter.
	 * 
	 * @param context
	 *            The current context.
	 * @param resource
	 *            The resource ID for a layout file containing a TextView to use
	 *            when instantiating views.
	 * @param objects
	 *            The objects to represent in the ListView.
	 * @param labels
	 *            The labels of objects.
	 */
	public FilterableArrayAdapter(Context context, int resource, T[] objects, T[] labels, T[] codes, T[] extras) {
		initLists(context, resource, 0, Arrays.asList(objects), Arrays.asList(labels), Arrays.asList(codes), Arrays.asList(extras));
	}
	
	private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
		View view;
		TextView text;

		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);
		} else {
			view = convertView;
		}

		try {
			if (textViewId == 0) {
				// If no custom field is assigned, assume the whole resource is
				// a TextView
				text = (TextView) view;
			} else {
				// Otherwise, find the TextView field within the layout
				text = (TextView) view.findViewById(textViewId);
			}
		} catch (ClassCastException e) {
			throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
		}

		text.setText(getItem(position).toString());

		return view;
	}

	private void initLists(Context context, int resource, int textViewResourceId, List<T> objects, List<T> labels, List<T> codes) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dropDownResource = resource;
		itemResource = resource;
		this.objects = objects;
		this.labels = labels;
		this.codes = codes;
		textViewId = textViewResourceId;
	}
	
	private void initLists(Context context, int resource, int textViewResourceId, List<T> objects, List<T> labels, List<T> codes, List<T> extras) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dropDownResource = resource;
		itemResource = resource;
		this.objects = objects;
		this.labels = labels;
		this.codes = codes;
		this.extras = extras;
		textViewId = textViewResourceId;
	}

	@Override
	public int getCount() {
		return objects.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, dropDownResource);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ArrayFilter(this);
		}
		return filter;
	}

	@Override
	public T getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, itemResource);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		dirty = true;
	}
}
