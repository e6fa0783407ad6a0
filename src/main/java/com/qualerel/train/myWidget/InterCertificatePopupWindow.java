/*
 * Shows a full-width popup that lists the certificate types from resources, each with the
 * passenger's number for that type, and reports the picked type back to the passenger-edit
 * activity. The constructor fills certificateNumbers before building the window and list, because
 * the adapter reads that map, the type arrays and selectedIndex directly from this object. Picking
 * a row stores its index, passes the index and number to the activity, and dismisses the popup.
 * Every dismissal also calls the activity's dismissPopBg.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.flight.FlightInterPassengerEditActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class InterCertificatePopupWindow extends PopupWindow implements
		OnItemClickListener {
	
	private CertificateListAdapter adapter;
	private ListView listView;
	FlightInterPassengerEditActivity activity;
	LayoutInflater inflater;
	View contentView;
	private ArrayList<CredentialListObject> certificates = new ArrayList<CredentialListObject>();
	/**
	 * Maps each certificate type id to the number displayed for it; filled once in the
	 * constructor.
	 */
	HashMap<String, String> certificateNumbers = new HashMap<String, String>();

	/** 当前选中项 */
	int selectedIndex;
	String[] certificateTypeIds = new String[] {};
	String[] certificateTypeNames = new String[] {};

	/**
	 * 证件类型窗口构造函数
	 * 
	 * @param activity
	 * @param selectedIndex
	 * @param certificates
	 */
	public InterCertificatePopupWindow(FlightInterPassengerEditActivity activity,
			int selectedIndex, ArrayList<CredentialListObject> certificates) {
		super();
		this.activity = activity;
		this.selectedIndex = selectedIndex;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popupwindown_flight_certificate, null);
		
		this.certificates = certificates;
		// Ids and names are read together by index, and the row count comes from the ids. The
		// names array therefore needs at least as many entries as the ids, in the same order.
		certificateTypeIds = this.activity.getResources().getStringArray(
				R.array.interContactCredentialTypeId);
		certificateTypeNames = this.activity.getResources().getStringArray(
				R.array.interContactCredentialType);
		// Every type id starts with an empty number, and the passenger's certificates then
		// overwrite their own types. A later certificate of the same type replaces an earlier one.
		// A type missing from the resource ids is stored but never shown.
		for (int i = 0; i < certificateTypeIds.length; i++) {
			certificateNumbers.put(certificateTypeIds[i], "");
		}
		for (int i = 0; i < certificates.size(); i++) {
			CredentialListObject cre = certificates.get(i);
			certificateNumbers.put(cre.getCredentialType(),
					cre.getCredentialNo());
		}
		setupWindow();
		initListView();
	}

	private void initListView() {
		listView = (ListView) contentView.findViewById(R.id.lv_certificate);
		adapter = new CertificateListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * 
	 * 设置窗体属性
	 * 
	 */
	private void setupWindow() {
		// 设置视图
		setContentView(contentView);

		// 设置大小
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		// 设置窗体出现和消失动画
		setAnimationStyle(R.style.AnimBottom);
		// 设置背景色
		setBackgroundDrawable(new ColorDrawable(activity.getResources()
				.getColor(android.R.color.transparent)));
		// Touches that reach the content view itself go to the outside-touch listener, which
		// closes the popup when a lift lands above pop_layout.
		contentView.setOnTouchListener(new CertificateOutsideTouchListener(this));
	}

	/**
	 * 关闭弹出窗口
	 */
	@Override
	public void dismiss() {
		// This override runs on every dismissal path, including row picks and the outside-touch
		// listener, so dismissPopBg is always paired with closing.
		activity.dismissPopBg();
		super.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is the index into the resource type arrays. The number sent with it is an
		// empty string when the passenger has none for that type.
		this.selectedIndex = position;
		String certificateNumber = certificateNumbers
				.get(certificateTypeIds[position]);
		activity.setCertificate(selectedIndex, certificateNumber);
		dismiss();

	}

}
