/*
 * One click handler is shared by the header's containers and dispatches on the clicked view's id.
 * Most branches log an event code through AppUtils.logEventType0 and then call an open method on
 * the activity. The big image opens the image viewer, the weather area opens a popup, and the
 * booking-warning area toggles how many lines the warning shows. Ids without a case do nothing.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class HeaderClickListener implements View.OnClickListener {
    final SceneryHeaderView header;

    HeaderClickListener(SceneryHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The comment count opens the comment list without logging, unlike the comment
            // container below.
            case R.id.commentCount:
                // 点击最上面点评的内容
                header.activity.openCommentList();
                break;
            case R.id.commentContainer:
                // 点击最新评论区域
                // LOG:点击最新评论
                AppUtils.logEventType0(header.activity.mContext, 4096, null);
                header.activity.openCommentList();
                break;
            case R.id.pictureContainer:
                // 点击景区精彩图片区域
                // LOG:点击景区精彩图片区域
                AppUtils.logEventType0(header.activity.mContext, 4097, null);
                header.activity.openPictureList();

                break;
            case R.id.nearContainer:
                // 点击附近玩乐
                // LOG:点击附近玩乐
                AppUtils.logEventType0(header.activity.mContext, 4098, null);
                header.activity.openNearby();
                break;
            case R.id.desContainer:
                // 点击景区介绍
                // LOG:点击景区介绍
                AppUtils.logEventType0(header.activity.mContext, 4099, null);
                header.activity.openIntroduction();
                break;
            // The gallery opens only when more than one image exists; with zero or one image the
            // click does nothing.
            case R.id.sceneryImageParent:
                // 点击景区大图
                if (header.activity.imageList != null && header.activity.imageList.size() > 1) {
                    // LOG:点击景区大图
                    AppUtils.logEventType0(header.activity.mContext, 4093, null);
                    // 景区大图，一共有多少张
                    ArrayList<ImagePictureObject> alist = new ArrayList<ImagePictureObject>();
                    // alist and urlList are filled in the same loop, so index i means the same
                    // image in both; with 3 images each list gets 3 entries.
                    ArrayList<String> urlList = new ArrayList<String>();
                    for (ImageObject img : header.activity.imageList) {
                        ImagePictureObject obj = new ImagePictureObject();
                        obj.setImageUrl(img.getImageUrl());
                        obj.setImgDesc(img.getImgDesc());
                        obj.setUserName(img.getImgUser());
                        alist.add(obj);
                        urlList.add(img.getImageUrl());
                    }
                    // 查看全部集合
                    Intent intent = new Intent(header.activity.activity,
                            CommonImageShowActivity.class);
                    intent.putExtra("image_obj", alist);
                    intent.putExtra("image_uris", urlList);
                    // The gallery starts at the first image, the same one loadSceneryImage shows
                    // in the header.
                    intent.putExtra("image_index", 0);
                    header.activity.startActivity(intent);
                }
                break;
            case R.id.weatherContent:
                // 消息tip，查看详细天气信息
                // LOG:查看天气
                AppUtils.logEventType0(header.activity.mContext, 4095, null);
                // The weather response cached on the activity is passed in, and showWeatherPopup
                // builds a new popup on every click.
                header.showWeatherPopup(header.activity.cityWeatherBody);
                break;
            case R.id.address:
                // 点击跳转到地图页面，去定位景点位置
                // LOG:点击跳转到地图页面，去定位景点位置
                AppUtils.logEventType0(header.activity.mContext, 4100, null);
                header.activity.openMap();
                break;
            case R.id.warnContainer:
                // 点击预定时间提示：这里是各种显示隐藏，以及各种文案显示
                // LOG: 点击预定时间提示
                AppUtils.logEventType0(header.activity.mContext, 4102, null);
                // warnMore stays visible only when WarnLayoutListener found more than two lines,
                // so clicks on a short warning change nothing here.
                if (header.warnMore.getVisibility() == View.VISIBLE) {
                    if ("查看全部".equals(header.warnMore.getText().toString())) {
                        // 查看全部内容
                        header.warn.setMaxLines(99);
                        header.warnMore.setText("收起");
                    } else {
                        // 就限定两行
                        header.warn.setMaxLines(2);
                        header.warnMore.setText("查看全部");
                    }
                }
                break;
            default:
                break;
        }
    }
}
