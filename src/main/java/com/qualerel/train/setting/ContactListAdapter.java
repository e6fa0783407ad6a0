/*
 * Builds the rows of CommonContactsActivity's contact list from its contactItems list, reusing row
 * views through ContactViewHolder. Each row shows the name, a box that is checked when the contact
 * is in selectedContacts, and a second line chosen by contact type: either a birthday or a
 * credential picked by the default-credential setting. While binding a row, it also writes the
 * shown credential and the train card name and number back into that contact, so later readers of
 * contactItems see them. Tapping a row's right area opens the edit screen through
 * ContactEditClickListener.
 */
package com.qualerel.train.setting;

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

import java.util.ArrayList;

class ContactListAdapter extends BaseAdapter {
    final CommonContactsActivity contactsActivity;

    ContactListAdapter(CommonContactsActivity activity) {
        super();
        contactsActivity = activity;
    }

    @Override
    public int getCount() {
        return contactsActivity.contactItems.size();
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
        ContactViewHolder h;
        // A null view means there is no row to recycle, so a new one is inflated and its children
        // are cached in a holder stored as the tag. Otherwise the cached holder is reused.
        if (view == null) {
            h = new ContactViewHolder(contactsActivity);
            view = contactsActivity.getLayoutInflater().inflate(R.layout.flight_new_passenger_list_item, null);
            h.nameView = (TextView) view.findViewById(R.id.tv_passenger_name);
            h.numberView = (TextView) view.findViewById(R.id.tv_passenger_number);
            h.checkBox = (CheckBox) view.findViewById(R.id.passenger_img_select);
            h.rightLayout = (RelativeLayout) view.findViewById(R.id.passenger_rl_right);
            h.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_passenger_item);
            view.setTag(h);
        } else {
            h = (ContactViewHolder) view.getTag();
        }
        // Only the first row gets the top-cell background. For example, position 0 uses
        // selector_cell_top and position 3 uses selector_cell_middle. The background is set on
        // every bind because a recycled view may come from another position.
        int background = position == 0 ? R.drawable.selector_cell_top : R.drawable.selector_cell_middle;
        h.itemLayout.setBackgroundResource(background);
        ContactListObject contact = contactsActivity.contactItems.get(position);
        String contactType = contact.getContactType();
        String name = contact.getName();
        String credentialType = contact.getCredentialType();
        contact.getCredentialNo();
        String birthday = contact.getBirthday();
        // If the conversion throws, the stack trace is printed and birthday keeps its raw value.
        try {
            birthday = DateUtils.toDateOnly(birthday);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The contains check keeps typeIndex from being -1. credentialTypeIds and credentialTypeNames must
        // be in the same order as credentialTypeIdList.
        if (contactsActivity.credentialTypeIdList.contains(credentialType)) {
            int typeIndex = contactsActivity.credentialTypeIdList.indexOf(credentialType);
            credentialType = contactsActivity.credentialTypeIds[typeIndex];
            String typeName = contactsActivity.credentialTypeNames[typeIndex];
        }
        // The checkbox is set both ways because a recycled row may still carry the previous row's
        // state.
        if (contactsActivity.selectedContacts.contains(contactsActivity.contactItems.get(position))) {
            h.checkBox.setChecked(true);
        } else {
            h.checkBox.setChecked(false);
        }
        // Both texts are cleared first, so a recycled row shows no stale name or number when this
        // contact lacks one.
        h.nameView.setText("");
        h.numberView.setText("");
        if (!TextUtils.isEmpty(name)) {
            h.nameView.setText(name);
        }
        String defaultCert = contact.getDefaultCert();
        ArrayList<CredentialListObject> credentialList = contact.getCredentialList();
        // Type "1" shows the birthday. Type "0" with at least one credential shows a credential.
        // Any other type leaves numberView empty.
        if ("1".equals(contactType)) {
            if (birthday != null && !"".equals(birthday)) {
                h.numberView.setText("\u51fa\u751f\u65e5\u671f\uff1a" + birthday);
                // The same label string and the birthday are also stored as the contact's train
                // card name and number.
                contact.setTrainCardName("\u51fa\u751f\u65e5\u671f");
                contact.setTrainCardNo(birthday);
            }
        } else if ("0".equals(contactType) && credentialList.size() > 0) {
            // A non-empty defaultCert other than "0" selects the credential by type. An empty or
            // "0" value uses the contact's own credential fields in the else branch.
            if (!TextUtils.isEmpty(defaultCert) && !defaultCert.equals("0")) {
                // When AppConfig.loggedIn is false, this branch sets nothing and the number line
                // stays empty.
                if (AppConfig.loggedIn) {
                    // show the credential that matches the contact's default one
                    for (int k = 0; k < credentialList.size(); k++) {
                        CredentialListObject credential = credentialList.get(k);
                        // The first credential whose type equals defaultCert wins. If none match,
                        // numberView stays empty and the contact is not updated.
                        if (defaultCert.equals(credential.getCredentialType())) {
                            h.numberView.setText(credential.getCredentialName() + "/" + credential.getCredentialNo());
                            // contact and contactItems.get(position) are the same object, so these
                            // setters and the train card setters all update one entry.
                            contactsActivity.contactItems.get(position).setCredentialType(credential.getCredentialType());
                            contactsActivity.contactItems.get(position).setCredentialNo(credential.getCredentialNo());
                            contactsActivity.contactItems.get(position).setCredentialName(credential.getCredentialName());
                            contact.setTrainCardName(credential.getCredentialName());
                            contact.setTrainCardNo(credential.getCredentialNo());
                            break;
                        }
                    }
                }
            } else {
                // Uses the contact's stored credential name. When that is empty, it looks the name
                // up in credentialTypeNames at credentialType's index in credentialTypeIdList; for
                // example, an empty name with the type at index 2 gives credentialTypeNames[2].
                String credentialName = contactsActivity.contactItems.get(position).getCredentialName();
                if (TextUtils.isEmpty(credentialName) && contactsActivity.credentialTypeIdList.contains(credentialType)) {
                    int typeIndex = contactsActivity.credentialTypeIdList.indexOf(credentialType);
                    credentialName = contactsActivity.credentialTypeNames[typeIndex];
                }
                // Shown as name/number, so name P with number 123 gives "P/123".
                h.numberView.setText(credentialName + "/" + contactsActivity.contactItems.get(position).getCredentialNo());
                contactsActivity.contactItems.get(position).setCredentialType(contactsActivity.contactItems.get(position).getCredentialType());
                contactsActivity.contactItems.get(position).setCredentialNo(contactsActivity.contactItems.get(position).getCredentialNo());
                contactsActivity.contactItems.get(position).setCredentialName(credentialName);
                contact.setTrainCardName(credentialName);
                contact.setTrainCardNo(contactsActivity.contactItems.get(position).getCredentialNo());
            }
        }
        // A new listener is made on every bind, so it carries this row's current position even
        // when the view was recycled from another row.
        h.rightLayout.setOnClickListener(new ContactEditClickListener(this, position));
        return view;
    }
}
