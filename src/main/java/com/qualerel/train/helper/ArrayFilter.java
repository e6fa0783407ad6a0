/*
 * Filters a FilterableArrayAdapter's items by a typed prefix on a worker thread, then swaps the
 * adapter's shown list on the UI thread. performFiltering always searches the snapshot in
 * filteredObjects, which is taken from objects on first use, so each new prefix searches the full
 * original set and not the previous result. publishResults then replaces adapter.objects with the
 * matches. Each item is matched by index against the parallel labels, codes and optional extras
 * lists, so those lists must be at least as long as the snapshot.
 */
package com.qualerel.train.helper;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter to satisfy the search condition.
 * 
 * 
 */
class ArrayFilter extends Filter {

	final FilterableArrayAdapter adapter;
	
	ArrayFilter(FilterableArrayAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		// The snapshot is taken once, before publishResults ever overwrites objects, so later
		// calls still see the full list.
		if (adapter.filteredObjects == null) {
			synchronized (adapter.lock) {
				adapter.filteredObjects = new ArrayList(adapter.objects);
			}
		}

		// A null or empty prefix restores a copy of the whole snapshot.
		if (prefix == null || prefix.length() == 0) {
			synchronized (adapter.lock) {
				ArrayList list = new ArrayList(adapter.filteredObjects);
				results.values = list;
				results.count = list.size();
			}
		} else {
			// Matching ignores case, because both the prefix and every compared text are
			// lowercased.
			String prefixString = prefix.toString().toLowerCase();

			ArrayList values = adapter.filteredObjects;
			int count = values.size();

			ArrayList newValues = new ArrayList(count);

			try {
				
				for (int i = 0; i < count; i++) {
					Object value = values.get(i);
					Object label = adapter.labels.get(i);
					Object code = adapter.codes.get(i);
					Object extra = null;
					if (null != adapter.extras)
						extra = adapter.extras.get(i);
					
					// the item's own text
					String valueText = value.toString().toLowerCase();
					// label text
					String labelText = label.toString().toLowerCase();
					// code text
					String code_str = code.toString().toLowerCase();
					// optional extra text
					String extra_str = null;
					if (null != extra) {
						extra_str = extra.toString().toLowerCase();
					}
					
					// Match label, extra, code, then the whole value
					if (null != labelText && labelText.startsWith(prefixString)) {
						// Tests run in this order: label prefix, extra text anywhere, code prefix,
						// whole item prefix. Example: prefix "be" matches an item whose extra text
						// is "xbey", though nothing starts with "be".
						newValues.add(value);
					} else if (null != extra_str && extra_str.contains(prefixString)) {
						newValues.add(value);
					} else if (null != code_str && code_str.startsWith(prefixString)) {
						newValues.add(value);
					} else if (valueText.startsWith(prefixString)) {
						newValues.add(value);
					} else {
						// Supply a second chance for a match against the
						// parts
						final String[] words = valueText.split(" ");
						// Fallback: any space-separated word of the item, label or code that
						// starts with the prefix counts, e.g. "new york" matches "yo".
						final int wordCount = words.length;
	
						// Start at index 0, in case valueText starts with
						// space(s)
						for (int k = 0; k < wordCount; k++) {
							if (words[k].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
						
						// Second chance for the label's words
						final String label_words[] = labelText.split(" ");
						final int labelWordCount = label_words.length;
						
						for (int m=0; m<labelWordCount; m++) {
							if (label_words[m].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
						
						final String code_words[] = code_str.split(" ");
						final int codeWordCount = code_words.length;
						
						for (int n=0; n<codeWordCount; n++) {
							if (code_words[n].startsWith(prefixString)) {
								newValues.add(value);
								break;
							}
						}
					}
				}
				
				results.values = newValues;
				results.count = newValues.size();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}

		return results;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// Runs on the UI thread with the results of performFiltering
		adapter.objects = (List) results.values;
		// A non-empty result refreshes the list; an empty one marks the data as invalid.
		if (results.count > 0) {
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}
	}
}
