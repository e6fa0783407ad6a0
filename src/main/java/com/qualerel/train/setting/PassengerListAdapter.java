/*
 * Builds the rows of CommonPassengerListActivity's passengerList, reusing views through
 * PassengerViewHolder. Each row shows the name and, by contact type, either the credential type
 * name with its number or a labelled birthday. The type name is found through credentialIdList and
 * credentialTypeNames. Unlike the contacts list, these rows hide the checkbox, set no click
 * listener and write nothing back into the contact.
 */
package com.qualerel.train.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.util.DateUtils;

class PassengerListAdapter extends BaseAdapter {
    final CommonPassengerListActivity listActivity;

    PassengerListAdapter(CommonPassengerListActivity activity) {
        super();
        listActivity = activity;
    }

    @Override
    public int getCount() {
        return listActivity.passengerList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PassengerViewHolder h;
        // A null view means there is no row to recycle, so a new one is inflated and its children
        // are cached in a holder stored as the tag. Otherwise the cached holder is reused.
        if (view == null) {
            h = new PassengerViewHolder(listActivity);
            view = listActivity.getLayoutInflater().inflate(R.layout.passenger_list_item, null);
            h.nameView = (TextView) view.findViewById(R.id.tv_passenger_name);
            h.numberView = (TextView) view.findViewById(R.id.tv_passenger_number);
            h.checkBox = (CheckBox) view.findViewById(R.id.passenger_img_select);
            // The checkbox is hidden once at inflation. Recycled rows stay hidden because nothing
            // here shows it again.
            h.checkBox.setVisibility(View.GONE);
            h.rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
            h.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_passenger_item);
            view.setTag(h);
        } else {
            h = (PassengerViewHolder) view.getTag();
        }
        // Only the first row gets the top-cell background. For example, position 0 uses
        // selector_cell_top and position 2 uses selector_cell_middle. The background is set on
        // every bind because a recycled view may come from another position.
        int background = position == 0 ? R.drawable.selector_cell_top : R.drawable.selector_cell_middle;
        h.itemLayout.setBackgroundResource(background);
        // typeName stays empty when the credential type is not in credentialIdList, and then type "0"
        // rows show no number.
        String typeName = "";
        ContactListObject contact = listActivity.passengerList.get(position);
        String contactType = contact.getContactType();
        String name = contact.getName();
        String credentialType = contact.getCredentialType();
        String credentialNo = contact.getCredentialNo();
        String birthday = contact.getBirthday();
        try {
            // If the conversion throws, the stack trace is printed and birthday keeps its raw
            // value.
            birthday = DateUtils.toDateOnly(birthday);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The contains check keeps typeIndex from being -1. credentialTypeNames must be in the same order
        // as credentialIdList.
        if (listActivity.credentialIdList.contains(credentialType)) {
            int typeIndex = listActivity.credentialIdList.indexOf(credentialType);
            String typeId = listActivity.credentialTypeIds[typeIndex];
            typeName = listActivity.credentialTypeNames[typeIndex];
        }
        // Both texts are cleared first, so a recycled row shows no stale name or number when this
        // contact lacks one.
        h.nameView.setText("");
        h.numberView.setText("");
        if (name != null && !"".equals(name)) {
            h.nameView.setText((new StringBuilder()).append(name).toString());
        }
        // Type "0" shows "name:number", for example type name X and number 123 give "X:123". Type
        // "1" shows a labelled birthday. Other types leave numberView empty.
        if ("0".equals(contactType)) {
            if (typeName != null && !"".equals(typeName)) {
                // The number comes straight from the contact, so a null credentialNo is appended
                // as the text "null".
                h.numberView.setText((new StringBuilder()).append(typeName).append(":").append(credentialNo).toString());
            }
        } else if ("1".equals(contactType) && birthday != null && !"".equals(birthday)) {
            h.numberView.setText((new StringBuilder()).append("\u51fa\u751f\u65e5\u671f:").append(birthday).toString());
        }
        return view;
    }
}
