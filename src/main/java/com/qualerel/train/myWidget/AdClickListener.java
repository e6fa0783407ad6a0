/*
 * Handles a tap on a gallery ad. It logs the layout's click event when one is configured and maps
 * the tapped position back onto the ad list. For an ad with a redirect URL, it sets the global
 * city mode and secondary city name, logs event 1098 and opens that URL.
 */
package com.qualerel.train.myWidget;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.common.AdvertismentObject;

class AdClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(layout.clickEventId != 0)
            com.qualerel.util.AppUtils.logEventType2(layout.context, layout.clickEventId, null);
        // Positions can exceed the list size because the gallery adapter reports Integer.MAX_VALUE
        // items for two or more ads; with 3 ads, position 7 maps to ad 1.
        AdvertismentObject ad = (AdvertismentObject)layout.adList.get(position % layout.adList.size());
        if(ad != null && !TextUtils.isEmpty(ad.getRedirectUrl()))
        {
        	com.qualerel.util.AppConfig.cityMode = 2;
        	String cityName = com.qualerel.util.AppConfig.secondaryCityName = ad.getTag();
            com.qualerel.util.AppUtils.logEventType3(layout.context, 1098, cityName);
            com.qualerel.util.UrlRouter.openUrl(layout.context, ad.getRedirectUrl(), "");
        }
    }
    
    final AdvertisementControlLayout layout;

    AdClickListener(AdvertisementControlLayout layout)
    {
        super();
        this.layout = layout;
    }
}
