/*
 * Bottom popup listing credential types for the passenger edit screen. Picking a row sends its
 * position and the passenger's stored number for that type back to the activity, then closes the
 * popup. The constructor reads the type id and name arrays from resources and fills a
 * type-to-number map: each type starts blank, then is overwritten by the passenger's credentials.
 * It then builds the window and the list. Every dismiss, whether from a row click or a tap above
 * the panel, also tells the activity to remove its backdrop.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.flight.FlightPassengerEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 证件类型选择弹窗
 * 
 * 
 */
public class CertificatePopupWindow extends PopupWindow implements
		AdapterView.OnItemClickListener {

	FlightPassengerEditActivity activity;
	private ListView listView;
	private CertificateAdapter adapter;

	LayoutInflater inflater;
	View contentView;
	/**
	 * Matched to list rows by position; onItemClick uses the clicked position as an index into
	 * this array.
	 */
	String[] certificateTypeIds = new String[] {};
	String[] certificateTypes = new String[] {};
	HashMap<String, String> credentialNoByType = new HashMap<String, String>();

	private ArrayList<CredentialListObject> credentials = new ArrayList<CredentialListObject>();

	/**
	 * Starts as the type_click passed in and is replaced by the last clicked row.
	 */
	int selectedPosition;

	public CertificatePopupWindow(FlightPassengerEditActivity activity,
			int type_click, ArrayList<CredentialListObject> credentials) {
		this.activity = activity;
		this.selectedPosition = type_click;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popupwindown_flight_certificate, null);

		this.credentials = credentials;
		this.certificateTypeIds = activity.getResources().getStringArray(
				R.array.contactCredentialTypeId);
		this.certificateTypes = activity.getResources().getStringArray(
				R.array.contactCredentialType);
		// Giving every known type an empty number makes a lookup in onItemClick return "" rather
		// than null when the passenger has no credential of that type.
		for (int i = 0; i < this.certificateTypeIds.length; i++) {
			this.credentialNoByType.put(certificateTypeIds[i], "");
		}
		// A later credential of the same type overwrites an earlier one. A type missing from the
		// resource array is still added, but no row can reach it.
		for (int i = 0; i < credentials.size(); i++) {
			CredentialListObject c = credentials.get(i);
			this.credentialNoByType.put(c.getCredentialType(),
					c.getCredentialNo());
		}

		// contentView must already be inflated, since both steps read it.
		setupWindow();
		setupListView();
	}

	private void setupListView() {
		listView = (ListView) contentView.findViewById(R.id.lv_certificate);

		adapter = new CertificateAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void setupWindow() {
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(activity.getResources()
				.getColor(android.R.color.transparent)));
		// 控制点击外部消失
		contentView.setOnTouchListener(new CertificatePopupTouchListener(this));
	}

	/**
	 * 重写消失方法
	 */
	@Override
	public void dismiss() {
		// The backdrop is removed before the window itself closes.
		activity.dismissPopBg();
		super.dismiss();
	};

	/**
	 * listView点击处理的方法
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		selectedPosition = position;
		// Relies on the list rows following the order and length of certificateTypeIds.
		String no = credentialNoByType.get(certificateTypeIds[position]);
		// The activity receives the choice before the popup closes.
		activity.setCertificate(selectedPosition, no);
		dismiss();
	}

}
