/*
 * Carries the contact list as an ArrayList of ContactListObject. It stays null until the setter
 * stores a list.
 */
package com.qualerel.entity.ResBody;

import com.qualerel.entity.setting.ContactListObject;

import java.util.ArrayList;

public class GetContactListResBody {
	private ArrayList<ContactListObject> contactList;

	public ArrayList<ContactListObject> getContactList() {
		return contactList;
	}

	public void setContactList(ArrayList<ContactListObject> contactList) {
		this.contactList = contactList;
	}
}
