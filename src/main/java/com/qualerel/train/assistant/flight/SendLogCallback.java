/*
 * Handles the reply to PushLogView's send-log page request. Both outcomes hide the progress bar
 * and end the pull refresh. On success it stores the page info, appends the page's logs, regroups
 * them by order and may open the first group's detail. On error it shows the no-messages tip for
 * response code "0001".
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.assistant.flight.GetSendLogResponseBody;
import com.qualerel.entity.assistant.flight.SendLog;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;

import java.util.ArrayList;
import java.util.Date;

class SendLogCallback implements ResponseCallback {
    final PushLogView pushLogView;

    SendLogCallback(PushLogView pushLogView) {
        this.pushLogView = pushLogView;
    }

    @Override
    public void onError(ResponseHeaderObject object) {
        pushLogView.progressBar.setVisibility(View.GONE);
        pushLogView.listView.onRefreshComplete();
        // An error with response type "55" changes nothing beyond hiding the progress bar and
        // ending the refresh.
        if (!"55".equals(object.getRspType())) {
            if ("0001".equals(object.getRspCode())) {
                pushLogView.mainContainer.setVisibility(View.GONE);
                pushLogView.emptyTipContainer.setVisibility(View.VISIBLE);
                pushLogView.emptyTip.setText("您还没有行程提醒的信息,请开创一段新的行程");
                EmptyUtil.ignore("AssistantPushLogView",
                        "无推送消息");
            } else {
                EmptyUtil.ignore("AssistantPushLogView",
                        object.getRspDesc());
            }
        }
    }

    @Override
    public void onSuccess(Object result) {

        EmptyUtil.ignore("AssistantPushLogView",
                "" + new Date());

        pushLogView.progressBar.setVisibility(View.GONE);
        pushLogView.rebornDelegate.setVisibility(View.GONE);
        pushLogView.leftTimeLine.setVisibility(View.VISIBLE);
        pushLogView.listView.onRefreshComplete();
        GetSendLogResponseBody getSendLogResBody = ((ResponseTObject<GetSendLogResponseBody>) result)
                .getResBodyTObject();
        // Stored before regrouping, so the next pull or retry works out its page from this
        // response.
        pushLogView.pageInfo = getSendLogResBody.getPageInfo();
        EmptyUtil.ignore("AssistantPushLogView",
                "size:"
                        + getSendLogResBody.getSendLoglist().size());
        // Appends rather than replaces, because pages arrive one at a time and groupLogsByOrder
        // regroups the full accumulated list.
        pushLogView.sendLogs.addAll(getSendLogResBody.getSendLoglist());
        pushLogView.groupLogsByOrder();
        // This runs after every successful page, so with autoOpenDetail set, the first group's
        // detail opens again on each load.
        if (pushLogView.autoOpenDetail && pushLogView.adapter.getCount() > 0) {
            pushLogView.activity.startActivity(new Intent(
                    pushLogView.activity, AssistantPushLogDetailActivity.class)
                    .putExtra("infoList", (ArrayList<SendLog>) pushLogView.adapter.getItem(0)));
        }
    }
}
