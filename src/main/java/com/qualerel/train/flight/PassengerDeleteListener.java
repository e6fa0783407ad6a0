/*
 * Confirm-dialog listener for deleting one passenger from the list page. Its right button notes
 * where the contact sits in selectedContacts and hides the list. With a login and token, it
 * deletes through deletePassenger. Otherwise it removes the contact from the cached list, reloads
 * it, saves it to passengerlist.dat, and shows a toast for the result. The left button does
 * nothing.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

class PassengerDeleteListener implements ButtonClickListener {
   final FlightInterPassengerListActivity activity;
   final int position;

   PassengerDeleteListener(FlightInterPassengerListActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onButtonClick(String button) {
      if(button.equals("BTN_LEFT")) {
         ;
      } else if(button.equals("BTN_RIGHT")) {
         // The id is read while the item is still at this position, before any removal.
         String contactId = this.activity.contactItems.get(this.position).getContactId();
         this.activity.listView.setVisibility(View.GONE);
         // pendingDeleteIndex holds the contact's index in selectedContacts, or -1 if it is not
         // selected.
         if(this.activity.selectedContacts.contains(this.activity.contactItems.get(this.position))) {
            this.activity.pendingDeleteIndex = this.activity.selectedContacts.indexOf(this.activity.contactItems.get(this.position));
         } else {
            this.activity.pendingDeleteIndex = -1;
         }

         // logged-in users delete on the server, others from the local file
         if(AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
            this.activity.deletePassenger(contactId);
         } else {
            // A position beyond the cached list is not removed; only the failure toast is shown.
            if(this.position < this.activity.cachedContactList.size()) {
               this.activity.cachedContactList.remove(this.position);
               this.activity.loadContacts(this.activity.cachedContactList);
               this.activity.adapter.notifyDataSetChanged();
               // The success toast and closing the alert dialog happen only when saving the list
               // to file succeeds.
               if(AppUtils.saveObject(this.activity.cachedContactList, "passenger", "passengerlist.dat")) {
                  ToastUtil.showToast("删除成功", this.activity);
                  if(this.activity.alertDialog != null && this.activity.alertDialog.isShowing()) {
                     this.activity.alertDialog.cancel();
                  }
               } else {
                  ToastUtil.showToast("删除失败，请重试", this.activity);
               }
            } else {
               ToastUtil.showToast("删除失败，请重试", this.activity);
            }

            // Only this local branch makes the list visible again; the server branch leaves it
            // hidden here.
            this.activity.listView.setVisibility(View.VISIBLE);
         }
      }

   }
}
