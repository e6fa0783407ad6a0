/*
 * Handles the share dialog's choice by item index. Index 0 logs event 5035 and starts the
 * activity's share flow. Index 1 fills a share-text template and hands the result to the share
 * helper. The template is AppConfig.hotelShareUrl when non-empty, else the built-in one, and its
 * price, line id and subtitle placeholders come from travelDetail and lineInfo. Other indexes do
 * nothing.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class ShareDialogClickListener implements DialogInterface.OnClickListener
{
    final TravelWeekendGroupDetailActivity activity;

    ShareDialogClickListener(TravelWeekendGroupDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch( which )
        {
        case 0:
            AppUtils.logEventType0(activity, 5035, null);
            activity.startShareFlow();
            break;
        case 1:
            // Both objects supply placeholder values; if either is null, this option does nothing.
            if( activity.travelDetail != null && activity.lineInfo != null )
            {
                if( activity.lineInfo.getImg() != null )
                {
                    activity.lineInfo.getImg();
                }
                String shareUrlTemplate = TextUtils.isEmpty(AppConfig.hotelShareUrl) ? "[线路价格]起,[线路副标题],赶紧订购!http://m.trip.example/selftrip/tripdetail-[线路id].html"
                        : AppConfig.hotelShareUrl;
                // String.replace substitutes every occurrence, and a template lacking a
                // placeholder is left as is. The price gets a "¥" prefix, so 99 becomes "¥99".
                String shareUrl = shareUrlTemplate.replace("[线路价格]",
                        "¥" + activity.travelDetail.getLowerPrice()).replace("[线路id]",
                        activity.travelDetail.getlId());
                // The subtitle falls back to travelDetail's getMt when lineInfo's getSt is null or
                // empty.
                if( TextUtils.isEmpty(activity.lineInfo.getSt()) )
                {
                    shareUrl = shareUrl.replace("[线路副标题]", activity.travelDetail.getMt());
                }
                else
                {
                    shareUrl = shareUrl.replace("[线路副标题]", activity.lineInfo.getSt());
                }
                // the link part of the share text
                int linkStart = shareUrl.indexOf("http://");
                int linkEnd = linkStart < 0 ? -1 : shareUrl.indexOf(".html", linkStart);
                String detailUrl = linkEnd >= 0 ? shareUrl.substring(linkStart, linkEnd)
                        + ".html" : shareUrl;
                activity.shareHelper.initShare();
                // initShare() runs before share. If no channel was chosen, the helper's default is
                // used.
                String channel = activity.shareChannel == null ? activity.shareHelper
                        .getShareImagePath() : activity.shareChannel;
                // The same composed text is passed as both of the first two arguments.
                activity.shareHelper.share(shareUrl, shareUrl, channel, detailUrl);
            }
            break;
        }

    }
}
