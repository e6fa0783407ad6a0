/*
 * Row for one passenger on the international order-filling screen. setData first fills a missing
 * ID number and type from the contact's credential list, using the entry whose type equals
 * defaultCert or else the first entry. It then labels the passenger adult or child from the
 * birthday. The resolved number, type and type name are written back into the contact object. The
 * left icon logs an event and asks FlightInterOrderWriteActivity to remove the passenger, while
 * the row opens FlightInterPassengerEditActivity with the passenger and index for request code 24.
 */
package com.qualerel.train.flight.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.flight.FlightInterOrderWriteActivity;
import com.qualerel.train.flight.FlightInterPassengerEditActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;

import java.util.ArrayList;

/**
 * 国际机票乘机人列表项
 */

public class PassengerItemView extends RelativeLayout implements android.view.View.OnClickListener {
    private FlightInterOrderWriteActivity activity;
	private ImageView  leftIcon;
	private TextView  nameView;
	private ContactListObject passenger;
	private ArrayList<String> credentialTypes = new ArrayList<String>();
	private Context context;
	private RelativeLayout itemLayout;
	private ViewGroup itemView;

	/**当前用户点击列表的位置*/
	private int index;

	public PassengerItemView(FlightInterOrderWriteActivity activity,ContactListObject passenger,int index) {
		super(activity);
		context = activity;
        this.activity = activity;
		this.passenger = passenger;
		this.index = index;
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

	private String getCredentialTypeName(String credentialType) {
		String[] credentialTypeIds = getResources().getStringArray(R.array.interContactCredentialTypeId);
		String[] credentialTypeNames = getResources().getStringArray(R.array.interContactCredentialType);
		for (int i = 0; i < credentialTypeIds.length; i++) {
			credentialTypes.add(credentialTypeIds[i]);
		}
		if (credentialTypes.contains(credentialType)) {
			return credentialTypeNames[credentialTypes.indexOf(credentialType)];
		}
		return "";
	}

	private void setData(ContactListObject data) {
		StringBuffer buffer=new StringBuffer("乘机人：");
		String type = data.getContactType();
		String name = data.getName();
		String credtialNo=data.getCredentialNo();
		String birthday=data.getBirthday();
		String credentialType=data.getCredentialType();
		String defaultCert = data.getDefaultCert();
		ArrayList<CredentialListObject> credentialList = data.getCredentialList();
		// The first branch runs when defaultCert is set to something other than "0", or when the
		// list is empty, in which case its loop does nothing. Otherwise the first credential
		// supplies any missing value. For example, defaultCert "2" with entries of types "1" and
		// "2" fills from the second entry.
		if((!TextUtils.isEmpty(defaultCert) && !defaultCert.equals("0")) || credentialList.size()<=0){
			for (int j = 0; j < credentialList.size(); j++) {
				CredentialListObject credential = credentialList.get(j);
				// Values already on the contact are kept; only an empty number or type is filled
				// from the matched credential, and the loop stops at the first match.
				if(defaultCert.equals(credential.getCredentialType())){
					if(TextUtils.isEmpty(credtialNo)){
						credtialNo = credential.getCredentialNo();
						data.setCredentialNo(credential.getCredentialNo());
					}
					if(TextUtils.isEmpty(credentialType)){
						credentialType = credential.getCredentialType();
						data.setCredentialType(credential.getCredentialType());
					}
					data.setCredentialName(credential.getCredentialName());
					break;
				}
			}
		}else{
			data.setCredentialName(credentialList.get(0).getCredentialName());
			if(TextUtils.isEmpty(credtialNo)){
				credtialNo = credentialList.get(0).getCredentialNo();
				data.setCredentialNo(credtialNo);
			}
			if(TextUtils.isEmpty(credentialType)){
				credentialType = credentialList.get(0).getCredentialType();
				data.setCredentialType(credentialType);
			}
		}
		// The name is looked up again in the international id arrays and overwrites the credential
		// name set above; a type not in the arrays gives an empty name.
		String credentialName=getCredentialTypeName(credentialType);
		data.setCredentialName(credentialName);//把证件的Name存储起来
		//根据出生日期判断 儿童或成人
		if (!TextUtils.isEmpty(birthday)) {
			// A known birthday overrides the stored contact type: age 12 or more gives adult "0",
			// under 12 gives child "1", so age 11 shows the child label. Without a birthday the
			// stored type decides.
			int ageTemp = 0;
			birthday = DateUtils.toDateOnly(birthday);
			IdCardValidator idcard = new IdCardValidator();
			ageTemp = idcard.getAge(birthday);
			if (ageTemp >= 12) {
				type = "0";
			} else {
				type = "1";
			}
		}
		buffer.append(name.toUpperCase());
		// Both labels are followed by the ID line; a type other than "0" or "1" leaves only the
		// upper-cased name.
		if("0".equals(type)){
			buffer.append("(成人)").append("\n");
			buffer.append(credentialName).append("：").append(credtialNo);
		} else if("1".equals(type)){
	        buffer.append("(儿童)").append("\n");
			buffer.append(credentialName).append("：").append(credtialNo);
		}
		nameView.setText(buffer.toString());
	}

	@Override
	public void onClick(View v) {
		if(v == leftIcon){
			AppUtils.logEventType3(activity, 3210, null);
			activity.removePassenger(passenger);
		}else if(v == this){
			Intent intent = new Intent(context,FlightInterPassengerEditActivity.class);
			intent.putExtra("passenger",passenger);
			intent.putExtra("editIndex",index);
			activity.startActivityForResult(intent, 24);
		}
	};
}
