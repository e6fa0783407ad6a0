/*
 * Shows search history in a popup at the bottom: a titled list, a no-data text and a remove-all
 * action. The caller provides the adapter and the listeners, either one at a time or through
 * setup, and switches the empty state with setHasHistory. An optional container view is made
 * visible on showAtLocation and hidden on dismiss.
 */
package com.qualerel.train.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;

public class SearchHistoryPopup extends PopupWindow {

	private LinearLayout container;
	private ListView listView;
	private TextView titleView;
	private TextView noDataView;
	private TextView removeAllView;
	private LayoutInflater inflater;
	View contentView;
	private Context context;

	public SearchHistoryPopup(Context context) {
		// The layout is inflated and its views are looked up here, so every setter can run right
		// after construction.
		super(context);

		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = inflater.inflate(R.layout.search_history_popup_layout, null);

		listView = (ListView) contentView.findViewById(R.id.lv_history);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		noDataView = (TextView) contentView.findViewById(R.id.tv_no_data);
		removeAllView = (TextView) contentView.findViewById(R.id.tv_remove_all_history);

		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);

		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
	}

	public void setRemoveAllListener(View.OnClickListener listener) {
		removeAllView.setOnClickListener(listener);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}
	
	public void setContainer(LinearLayout container) {
		this.container = container;
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	/**
	 * Sets the title, container, adapter, remove-all listener and item listener in one call; each
	 * argument overwrites the earlier value.
	 */
	public void setup(String title, BaseAdapter adapter, View.OnClickListener clearListener, AdapterView.OnItemClickListener itemListener, LinearLayout container) {
		setTitle(title);
		setContainer(container);
		setAdapter(adapter);
		setRemoveAllListener(clearListener);
		setItemClickListener(itemListener);

	}

	/**
	 * Only true attaches the tap-above-to-dismiss listener; false leaves any listener that is
	 * already attached in place.
	 */
	public void setTouchDismissEnabled(boolean enable) {
		if (enable) {
			contentView.setOnTouchListener(new SearchHistoryTouchListener(SearchHistoryPopup.this));
		}
	}
	
	/**
	 * The list stays visible in both states. Without history the no-data text shows and remove-all
	 * hides; with history it is the reverse.
	 */
	public void setHasHistory(boolean hasHistory) {
		if (hasHistory) {
			listView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
			removeAllView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.VISIBLE);
			removeAllView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void dismiss() {
		// Hides the container before the window closes, mirroring showAtLocation.
		if (container != null) {
			container.setVisibility(View.GONE);
		}
		super.dismiss();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (container != null) {
			container.setVisibility(View.VISIBLE);
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
