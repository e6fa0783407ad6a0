/*
 * Opens the system contact picker for the contact form. The form's getDiners() value is stored as
 * selectedPersonIndex before launch, and the result comes back to activity.activity with request
 * code 2222.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class SceneryRealNameContactPickListener implements android.view.View.OnClickListener {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameContactPickListener(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.selectedPersonIndex = this.activity.contactForm.getDiners();
        Intent intent = new Intent(
                "android.intent.action.PICK",
                ContactsContract.Contacts.CONTENT_URI);
        this.activity.activity.startActivityForResult(intent, 2222);
    }
}
