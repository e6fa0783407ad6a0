/*
 * Opens the detail screen for a tapped group-buy row and passes along that row's groupBuyId.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupBuyItemClickListener implements AdapterView.OnItemClickListener {
    final HotelTuanGouActivity activity;

    GroupBuyItemClickListener(HotelTuanGouActivity activity)
    {
        this.activity=activity;
    }
    public void  onItemClick(AdapterView<?> parent, View view,
                             int position, long id) {
        // ListView positions count header views. With one header, tap position 3 maps to
        // groupBuyList index 2, and a tap on the header gives -1, which the bounds check rejects.
        int offset = activity.groupBuyListView.getHeaderViewsCount();
        int pos = position - offset;
        if (pos >= 0 && pos < activity.groupBuyList.size()) {
            Intent intent = new Intent(activity,HotelTuanGouDetailActivity.class);
            intent.putExtra("groupBuyId", activity.groupBuyList.get(pos).getGroupBuyId());
            activity.startActivity(intent);
        }
    }
}
