/*
 * Book-button handler for a package row. It records the row index as the activity's selected
 * index, then calls onBuyClick for status 1 or -2 and showSecKillDialog with the status for any
 * other value.
 */
package com.qualerel.train.travel;

import android.view.View;

class PackageBuyClickListener implements View.OnClickListener {

    final PackageListItemView itemView;
    final int index;
    final int status;

    PackageBuyClickListener(PackageListItemView itemView, int index, int status) {

        this.itemView = itemView;

        this.index = index;

        this.status = status;
    }

    @Override
    public void onClick(View v) {

        // The index is set before either call, so onBuyClick and showSecKillDialog see the package
        // that was tapped.
        itemView.activity.selectedIndex = index;

        if (status == 1 || status == -2) {

            itemView.activity.onBuyClick();
        } else {

            itemView.activity.showSecKillDialog(status);
        }
    }

}
