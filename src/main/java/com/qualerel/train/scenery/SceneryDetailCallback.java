/*
 * Handles the scenery detail response. onSuccess stores the body on the activity, marks it loaded,
 * fills the header and comment title from it, loads the top content and settles the favourite
 * state. onError does nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.util.AppConfig;

/**
 * 景区详情callback
 */
class SceneryDetailCallback implements ResponseCallback {
    final SceneryDetailActivity activity;

    SceneryDetailCallback(SceneryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseHeaderObject resBaseObject) {
    }

    @Override
    public void onSuccess(Object obj) {
        // 景点内页接口返回
        ResponseTObject<NewGetSceneryDetailResBody> bodyObj = (ResponseTObject<NewGetSceneryDetailResBody>) obj;
        ResponseTBaseObject<NewGetSceneryDetailResBody> baseBodyObj = bodyObj
                .getResponse();
        // The body must be stored before the binds below, since bindSceneryInfo and bindCount read
        // detailBody.
        activity.detailBody = baseBodyObj.getBody();
        // 标记内页接口已返回
        activity.detailLoaded = true;
        activity.onDetailLoaded();
        // 绘制header数据
        activity.headerView.bindSceneryInfo();
        // 景区信息
        activity.commentTitleView.bindCount(activity.detailBody);
        activity.loadTopContent();
        // 更新顶部的分享和收藏状态
        if (AppConfig.loggedIn) {
            // 去查询是否添加至收藏
            activity.checkFavorite();
        } else {
            // 未登录则重置收藏状态并刷新菜单
            activity.favoriteChecked = true;
            // Without a login the favourite query is skipped, so the state is set directly to
            // checked and not favourited before the options menu is rebuilt.
            activity.isFavorite = false;
            activity.invalidateOptionsMenu();
        }
    }
}
