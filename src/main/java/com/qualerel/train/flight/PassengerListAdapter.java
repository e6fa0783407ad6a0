/*
 * Binds the activity's contactItems to passenger rows. Each row shows the upper-cased name with an
 * adult or child tag based on age, a check state taken from selectedContacts, and a "credential
 * name/number" line. Binding also copies the shown credential back onto the contact, so
 * contactItems holds what the rows show. Each row's edit area gets a PassengerEditClickListener
 * for its position.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;

import java.util.ArrayList;

class PassengerListAdapter extends BaseAdapter {

    final FlightInterPassengerListActivity activity;

    PassengerListAdapter(FlightInterPassengerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Row count and row data both come from activity.contactItems, so changes to that list
        // show only after the adapter is refreshed.
        return activity.contactItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PassengerViewHolder holder;
        // A new row is inflated and its views are looked up once. Recycled rows reuse the
        // PassengerViewHolder stored in the tag.
        if (convertView == null) {
            holder = new PassengerViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.flight_new_passenger_list_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_passenger_name);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_passenger_number);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.passenger_img_select);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_passenger_item);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.passenger_rl_right);
            convertView.setTag(holder);
        } else
            holder = (PassengerViewHolder) convertView.getTag();

        // Only the first row gets the top-cell background, and every other row gets the middle
        // one.
        convertView.setBackgroundResource(position == 0 ? R.drawable.selector_cell_top : R.drawable.selector_cell_middle);

        ContactListObject bd = activity.contactItems.get(position);
        String Ty = bd.getContactType();
        String Name = bd.getName();
        String Type = bd.getCredentialType();
        String idNumber = bd.getCredentialNo();
        String birthday = bd.getBirthday();
        String defaultCert = bd.getDefaultCert();
        ArrayList<CredentialListObject> list1 = bd.getCredentialList();
        try {
            // A date that cannot be parsed is logged and the raw birthday string is kept for the
            // age check below.
            birthday = DateUtils.toDateOnly(birthday);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The check box is set on every bind, because a recycled row would otherwise keep the
        // state of the contact it showed before.
        if (activity.selectedContacts.contains(activity.contactItems.get(position))) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        // When the credential type is in credentialTypeIdList, Type is replaced by the entry at
        // the same index in credentialTypeIds. The fallback name lookup further down uses that
        // value.
        if (activity.credentialTypeIdList.contains(Type)) {
            int index = activity.credentialTypeIdList.indexOf(Type);
            Type = activity.credentialTypeIds[index];
            String name = activity.credentialTypeNames[index];
        }

        // Both texts are cleared first, so a recycled row shows empty text and not the previous
        // contact when the name or credential is missing.
        holder.nameText.setText("");
        holder.numberText.setText("");
        if (Name != null && !"".equals(Name)) {
            StringBuffer passengerName = new StringBuffer(Name.toUpperCase());

            //旅客类型：0 成人，1 儿童
            int tageType = 0;

            // With no birthday the tag stays at adult. Otherwise an age of 12 or more is adult and
            // 11 or less is child, for example 12 gives "(成人)" and 11 gives "(儿童)".
            if (!TextUtils.isEmpty(birthday)) {
                String bir1 = birthday;
                IdCardValidator icard = new IdCardValidator();
                if (icard.getAge(bir1) >= 12) {
                    tageType = 0;
                } else {
                    tageType = 1;
                }
            }

            if (0 == tageType) {
                passengerName.append("(成人)");
            } else if (1 == tageType) {
                passengerName.append("(儿童)");
            }

            holder.nameText.setText(passengerName.toString());
        }

        if (!TextUtils.isEmpty(defaultCert) && !defaultCert.equals("0")) {
            // A logged-out contact shows its own credential name and number, and nothing is copied
            // back.
            if (AppConfig.loggedIn) {
                // The row shows the credential whose type equals defaultCert and copies it onto
                // the contact, so the object carries what the row shows. If nothing matches, the
                // text stays empty.
                for (int i = 0; i < list1.size(); i++) {
                    CredentialListObject bd1 = list1.get(i);
                    if (defaultCert.equals(bd1.getCredentialType())) {
                        holder.numberText.setText(bd1.getCredentialName() + "/" + bd1.getCredentialNo());
                        activity.contactItems.get(position).setCredentialType(bd1.getCredentialType());
                        activity.contactItems.get(position).setCredentialNo(bd1.getCredentialNo());
                        activity.contactItems.get(position).setCredentialName(bd1.getCredentialName());
                        break;
                    }
                }
            } else
                holder.numberText.setText(bd.getCredentialName() + "/" + bd.getCredentialNo());
        } else {

            // A missing or "0" default credential falls back to the first entry of the credential
            // list, so the list must hold at least one element here.
            String credentialName = list1.get(0).getCredentialName();
            if (TextUtils.isEmpty(credentialName)) {
                // A blank credential name is filled from credentialTypeNames at the index of Type
                // in credentialTypeIdList. When Type is not listed, the name stays blank or null.
                if (activity.credentialTypeIdList.contains(Type)) {
                    int index = activity.credentialTypeIdList.indexOf(Type);
                    credentialName = activity.credentialTypeNames[index];
                }
            }
            holder.numberText.setText(credentialName + "/" + list1.get(0).getCredentialNo());
            // The first credential's type, number and resolved name are copied onto the contact,
            // the same way the logged-in branch does.
            activity.contactItems.get(position).setCredentialType(list1.get(0).getCredentialType());
            activity.contactItems.get(position).setCredentialNo(list1.get(0).getCredentialNo());
            activity.contactItems.get(position).setCredentialName(credentialName);
        }

        // A new listener with the current position is attached on every bind, so a recycled row
        // always edits the contact it now shows.
        holder.rightLayout.setOnClickListener(new PassengerEditClickListener(PassengerListAdapter.this, position));

        return convertView;
    }
}
