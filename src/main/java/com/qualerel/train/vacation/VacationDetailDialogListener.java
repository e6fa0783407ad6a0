/*
 * Reacts to a two-item dialog on the detail screen. Item 0 logs an event and toggles the favourite
 * state. Item 1 logs an event and, once lineDetail is loaded, builds share text and a link and
 * hands them to the activity's shareHelper. A productType of 0 selects one event id and share
 * template; any other value selects the other pair.
 */
package com.qualerel.train.vacation;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class VacationDetailDialogListener implements DialogInterface.OnClickListener {
    final VacationDetailActivity activity;

    VacationDetailDialogListener(VacationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (activity.productType == 0) {
                    AppUtils.logEventType0(activity, 6037, null);
                }
                else {
                    AppUtils.logEventType1(activity, 6075, null);
                }
                activity.toggleFavorite();
                break;
            case 1:
                if (activity.productType == 0) {
                    AppUtils.logEventType0(activity, 6036, null);
                }
                else {
                    AppUtils.logEventType1(activity, 6074, null);
                }

                if (null != activity.lineDetail) {
                    String shareText;
                    if (activity.productType == 0) {
                        String cityShareText = "我在\"悦途出行\"发现了一个性价比高又好玩的出境游线路:[线路名称] .手机上预订快捷方便，快来试试。http://m.tour.example/dujia/tour/[线路id].html";
                        // A non-empty configured template from AppConfig replaces the built-in
                        // text. Either way, the placeholders are filled below with the line's main
                        // title and share id.
                        shareText = TextUtils.isEmpty(AppConfig.cityShareUrl) ? cityShareText
                                : AppConfig.cityShareUrl;
                    }
                    else {
                        String flightShareText = "我在\"悦途出行\"发现了一个性价比高又好玩的邮轮线路:[线路名称] .手机上预订快捷方便，快来试试。http://m.tour.example/dujia/tour/[线路id].html";
                        shareText = TextUtils.isEmpty(AppConfig.flightShareUrl) ? flightShareText
                                : AppConfig.flightShareUrl;
                    }
                    shareText = shareText.replace("[线路名称]", activity.lineDetail.getLineMainTitle())
                            .replace("[线路id]", activity.lineDetail.getShareId()); // 替换分享链接内的线路

                    int linkStart = shareText.indexOf("http://");
                    int linkEnd = linkStart < 0 ? -1 : shareText.indexOf(".html", linkStart);
                    String finalShareUrl = linkEnd < 0 ? shareText : shareText.substring(linkStart,
                            linkEnd) + ".html"; // 最终分享链接
                    // A missing image URL becomes the empty string.
                    String coverImgUrl = activity.lineDetail.getImgUrl() == null ? ""
                            : activity.lineDetail.getImgUrl();
                    // initShare runs before the helper's image path is read or share is called.
                    activity.shareHelper.initShare();
                    coverImgUrl = coverImgUrl == null ? activity.shareHelper.getShareImagePath()
                            : coverImgUrl;
                    // 分享
                    activity.shareHelper.share(shareText, shareText, coverImgUrl, finalShareUrl);
                }
                break;
            default:
                break;
        }

    }
}
