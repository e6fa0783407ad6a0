/*
 * Opens the system contact picker for the one ContactSelector given at construction, so each
 * selector needs its own listener. That selector's getDiners() value becomes selectedPersonIndex
 * before launch, and the pick returns to activity.activity with request code 2222.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.ContactSelector;

class SceneryRealNameSelectorPickListener implements android.view.View.OnClickListener {
    final SceneryOrderByRealNameActivity activity;
    final ContactSelector selector;

    SceneryRealNameSelectorPickListener(
            SceneryOrderByRealNameActivity activity,
            ContactSelector selector) {
        this.activity = activity;
        this.selector = selector;
    }

    public void onClick(View view) {
        this.activity.selectedPersonIndex = this.selector.getDiners();
        Intent intent = new Intent(
                "android.intent.action.PICK",
                ContactsContract.Contacts.CONTENT_URI);
        this.activity.activity.startActivityForResult(intent, 2222);
    }
}
