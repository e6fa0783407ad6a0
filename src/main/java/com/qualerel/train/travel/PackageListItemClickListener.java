/*
 * Row handler that stores the row index as the activity's selected index, then calls gotoDetail
 * with the status captured when the row was bound.
 */
package com.qualerel.train.travel;

import android.view.View;

class PackageListItemClickListener implements View.OnClickListener {

    final PackageListItemView itemView;
    final int index;
    final int status;

    PackageListItemClickListener(PackageListItemView itemView, int index, int status) {

        this.itemView = itemView;

        this.index = index;

        this.status = status;
    }

    @Override
    public void onClick(View v) {

        itemView.activity.selectedIndex = index;

        itemView.activity.gotoDetail(status);
    }

}
