/*
 * Click handler for the list header. When the line-list response it was built with carries a
 * non-empty city id, it opens TravelMobileExclusiveListActivity from the fragment with that id as
 * the "cityId" extra. With an empty or null id, a click does nothing.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.ResBodyTravel.GetLineListResBody;

class CityHeaderClickListener implements View.OnClickListener{
    final TravelListFragment fragment;
    final GetLineListResBody body;
    CityHeaderClickListener(TravelListFragment listFragment,GetLineListResBody resBody){
        fragment = listFragment;
        body = resBody;
    }
    @Override
    public void onClick(View arg0) {
    	if (!TextUtils.isEmpty(body.getCityId())) {
    		Intent intent = new Intent();
    	    intent.setClass(fragment.activity, TravelMobileExclusiveListActivity.class);
    	    intent.putExtra("cityId", body.getCityId());
    	    fragment.startActivity(intent);
		}
      
    }
}
