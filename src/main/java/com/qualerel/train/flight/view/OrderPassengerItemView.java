/*
 * Row for one passenger on the order-filling screen. It inflates the passenger item layout and
 * writes a label: the name, then either an ID line or a birthday line. It also stores the resolved
 * ID type name back into the contact object. Tapping the left icon asks the owning
 * FlightOrderWriteActivity to remove this passenger. Tapping the row opens
 * FlightPassengerEditActivity with the passenger and its index, for a result under request code
 * 24.
 */
package com.qualerel.train.flight.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.train.flight.FlightOrderWriteActivity;
import com.qualerel.train.flight.FlightPassengerEditActivity;

import java.util.ArrayList;

/**
 * 常用联系人列表
 */

public class OrderPassengerItemView extends RelativeLayout implements android.view.View.OnClickListener {
    private FlightOrderWriteActivity activity;
	private ImageView  leftIcon;
	private TextView  nameView;
	private ContactListObject passenger;
	private ArrayList<String> credentialTypes = new ArrayList<String>();
	private Context context;
	private RelativeLayout itemLayout;
	private ViewGroup itemView;

	/**当前用户点击列表的位置*/
	private int index;

	public OrderPassengerItemView(FlightOrderWriteActivity activity,ContactListObject passenger,int index) {
		super(activity);
		context = activity;
        this.activity = activity;
		this.passenger = passenger;
		this.index = index;
		// Inflated without a parent and then added as the only child, so this RelativeLayout wraps
		// the item, and the click listener on this view covers the whole row outside the left
		// icon.
		itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flight_passenger_item, null);
		nameView=(TextView)itemView.findViewById(R.id.tv_passenger);
		leftIcon = (ImageView) itemView.findViewById(R.id.img_passenger_left);
		itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
		itemLayout.setBackgroundResource(R.drawable.selector_cell_middle);
		leftIcon.setOnClickListener(this);
		setOnClickListener(this);
		addView(itemView);
		setData(passenger);
	}

	/**
	 * 证件类型
	 */
	private String getCredentialTypeName(String credentialType) {
		// The two resource arrays are read as parallel: the position of an id in the first picks
		// the name at the same position in the second. indexOf returns the first match, and an id
		// not found gives an empty string.
		String[] credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
		String[] credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);
		for (int i = 0; i < credentialTypeIds.length; i++) {
			credentialTypes.add(credentialTypeIds[i]);
		}
		if (credentialTypes.contains(credentialType)) {
			return credentialTypeNames[credentialTypes.indexOf(credentialType)];
		}
		return "";
	}

	/**
	 * 常用联系人信息
	 */
	private void setData(ContactListObject data) {
		StringBuffer buffer=new StringBuffer("乘机人：");
		String type = data.getContactType();
		String name = data.getName();
		String credentialNo= data.getCredentialNo();//证件号码
		String birthday= data.getBirthday();//出生日期
		String credentialType= data.getCredentialType();
		String CredentialName = getCredentialTypeName(credentialType);
		data.setCredentialName(CredentialName); //把证件的Name存储起来
		// Keeps only the part before the first space; for example, "1990-01-02 00:00:00" becomes
		// "1990-01-02".
		if(birthday.contains(" ")){
			birthday = birthday.split(" ")[0];
		}
		buffer.append(name).append("\n");
		// Contact type "0" adds the ID name and number, "1" adds the birthday, and any other type
		// leaves just the name line.
		if("0".equals(type)){
			buffer.append(CredentialName).append("：").append(credentialNo);
		}else if("1".equals(type)){
			buffer.append("出生日期").append("：").append(birthday);
		}
		nameView.setText(buffer.toString());
	}

	@Override
	public void onClick(View v) {
		if(v == leftIcon){
			activity.removePassenger(passenger);
		}else if(v == this){
			Intent intent = new Intent(context, FlightPassengerEditActivity.class);
			intent.putExtra("passenger",passenger);
			intent.putExtra("editIndex",index);
			activity.startActivityForResult(intent, 24);
		}
	};
}
