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

/**
 * Adapter over passengerList. Unlike the contact adapter, it writes nothing back into the items.
 */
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
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        PassengerViewHolder h;
        if (view == null) {
            h = new PassengerViewHolder(listActivity);
            view = listActivity.getLayoutInflater().inflate(R.layout.passenger_list_item, null);
            h.nameView = (TextView) view.findViewById(R.id.tv_passenger_name);
            h.numberView = (TextView) view.findViewById(R.id.tv_passenger_number);
            h.checkBox = (CheckBox) view.findViewById(R.id.passenger_img_select);
            // The checkbox is hidden once at inflation, and recycled views keep it hidden.
            h.checkBox.setVisibility(View.GONE);
            h.rightLayout = (RelativeLayout) view.findViewById(R.id.rl_right);
            h.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_passenger_item);
            view.setTag(h);
        } else {
            h = (PassengerViewHolder) view.getTag();
        }
        // Only position 0 gets the top cell background; all other rows use the middle one.
        int background = i == 0 ? R.drawable.selector_cell_top : R.drawable.selector_cell_middle;
        h.itemLayout.setBackgroundResource(background);
        // s stays empty when the credential type is not in credentialIdList, and then type "0"
        // rows show no number.
        String s = "";
        ContactListObject contact = (ContactListObject) listActivity.passengerList.get(i);
        String contactType = contact.getContactType();
        String s1 = contact.getName();
        String credentialType = contact.getCredentialType();
        String s2 = contact.getCredentialNo();
        String s3 = contact.getBirthday();
        try {
            s3 = DateUtils.toDateOnly(s3);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The contains check keeps j from being -1. credentialTypeNames must be in the same order
        // as credentialIdList.
        if (listActivity.credentialIdList.contains(credentialType)) {
            int j = listActivity.credentialIdList.indexOf(credentialType);
            String typeId = listActivity.credentialTypeIds[j];
            s = listActivity.credentialTypeNames[j];
        }
        h.nameView.setText("");
        h.numberView.setText("");
        if (s1 != null && !"".equals(s1)) {
            h.nameView.setText((new StringBuilder()).append(s1).toString());
        }
        // Type "0" shows "name:number", for example type name X and number 123 give "X:123". Type
        // "1" shows a labelled birthday. Other types leave numberView empty.
        if ("0".equals(contactType)) {
            if (s != null && !"".equals(s)) {
                h.numberView.setText((new StringBuilder()).append(s).append(":").append(s2).toString());
            }
        } else if ("1".equals(contactType) && s3 != null && !"".equals(s3)) {
            h.numberView.setText((new StringBuilder()).append("\u51fa\u751f\u65e5\u671f:").append(s3).toString());
        }
        return view;
    }
}
