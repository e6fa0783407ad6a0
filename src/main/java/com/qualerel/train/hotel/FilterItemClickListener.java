/*
 * Applies a location filter chosen in HotelTuanGouActivity's city popup and reloads the group-buy
 * list. The activity's tabIndex decides which list the tapped position indexes. Tab 0 clears both
 * ids, tab 1 sets sectionId from sectionFilters, and tab 2 sets bizSectionId from bSectionFilters.
 * Each branch clears the other id, so the request carries at most one.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Hotel.HotelTuangouFilter;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final HotelTuanGouActivity activity;

    FilterItemClickListener(HotelTuanGouActivity activity)
    {
        this.activity=activity;
    }
    public void  onItemClick(AdapterView<?> parent, View view,
                             int position, long id) {

        // Tab 0 ignores position: any row resets to the fixed label shown in the first tab text.
        if (activity.tabIndex == 0) {
            activity.selectedFilterName = "全城";
            activity.reqBody.setSectionId(null);
            activity.reqBody.setBizSectionId(null);
            activity.cityAdapter.notifyDataSetChanged();
            activity.tabTexts[0].setText("全城");
            activity.requestGroupBuyList(true);
        } else if (activity.tabIndex == 1) {
            HotelTuangouFilter filter = activity.sectionFilters.get(position);
            activity.selectedFilterName = filter.getfName();
            activity.reqBody.setSectionId(filter.getfId());
            activity.reqBody.setBizSectionId(null);
            activity.districtAdapter.notifyDataSetChanged();
            activity.tabTexts[0].setText("行政区");
            activity.requestGroupBuyList(true);
        } else if (activity.tabIndex == 2) {
            HotelTuangouFilter filter = activity.bSectionFilters.get(position);
            activity.selectedFilterName = filter.getfName();
            activity.reqBody.setSectionId(null);
            activity.reqBody.setBizSectionId(filter.getfId());
            activity.areaAdapter.notifyDataSetChanged();
            activity.tabTexts[0].setText("商圈");
            activity.requestGroupBuyList(true);
        }
        // Any other tabIndex changes no filter, but the popup is still closed and bg_popupWindow
        // hidden whenever cityPopup exists.
        if (activity.cityPopup != null) {
            activity.cityPopup.dismiss();
            activity.bg_popupWindow.setVisibility(View.GONE);
        }
    }
}
