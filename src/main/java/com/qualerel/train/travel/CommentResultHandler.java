/*
 * Turns an empty comment result into an empty-state panel on TravelCommentActivity, with msg.what
 * choosing the section: 1 scenery, 2 package, 3 hotel. Each case clears that section's comment
 * list, hides its list view and shows its error view. It creates the section's LoadStateHelper on
 * first use and stores it back on the activity, so later messages reuse it. Any other what value
 * does nothing.
 */
package com.qualerel.train.travel;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import com.qualerel.error.LoadStateHelper;

class CommentResultHandler extends Handler {
    final TravelCommentActivity activity;
    /**
     * Indexed by the activity's tabType read as an integer, so tabType must give 0 to 3: 0 is the
     * general label, and 1 to 3 are positive, neutral and negative.
     */
    String[] commentTypeNames = new String[] { "点评信息", "好评", "中评", "差评" };

    CommentResultHandler(TravelCommentActivity travelCommentActivity) {
        this.activity = travelCommentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: // 景点点评
                // Empties the section's data so nothing from an earlier load stays behind the
                // error view.
                activity.sceneryComments.clear();
                activity.sceneryList.setVisibility(View.GONE);
                activity.sceneryErrorView.setVisibility(View.VISIBLE);
                // The helper is built once per section and then kept on the activity.
                if (activity.sceneryProgress == null) {
                    activity.sceneryProgress = new LoadStateHelper(activity.sceneryErrorView,
                            activity);
                }
                // With tabType 2 the message reads "对不起，该景点暂无中评".
                activity.sceneryProgress.showResult(activity.errHeader, "对不起，该景点暂无"
                        + commentTypeNames[Integer.valueOf(activity.tabType)]);
                // An empty result is not a failure, so both the retry and refresh controls are
                // hidden.
                activity.sceneryProgress.retryButton.setVisibility(View.GONE); // 重试
                activity.sceneryProgress.refreshNetButton.setVisibility(View.GONE); // 刷新按钮
                break;
            case 2: // 套餐点评
                // Same steps as the scenery case, using the package section's list, views and
                // helper.
                activity.travelComments.clear();
                activity.travelList.setVisibility(View.GONE);
                activity.travelErrorView.setVisibility(View.VISIBLE);
                if (activity.travelProgress == null) {
                    activity.travelProgress = new LoadStateHelper(activity.travelErrorView, activity);
                }
                activity.travelProgress.showResult(activity.errHeader, "对不起，该套餐暂无"
                        + commentTypeNames[Integer.valueOf(activity.tabType)]);
                activity.travelProgress.retryButton.setVisibility(View.GONE); // 重试
                activity.travelProgress.refreshNetButton.setVisibility(View.GONE); // 刷新按钮
                break;

            case 3: // 酒店点评
                // Same steps again for the hotel section.
                activity.hotelComments.clear();
                activity.hotelList.setVisibility(View.GONE);
                activity.hotelErrorView.setVisibility(View.VISIBLE);
                if (activity.hotelProgress == null) {
                    activity.hotelProgress = new LoadStateHelper(activity.hotelErrorView, activity);
                }
                activity.hotelProgress.showResult(activity.errHeader, "对不起，该酒店暂无"
                        + commentTypeNames[Integer.valueOf(activity.tabType)]);
                activity.hotelProgress.retryButton.setVisibility(View.GONE); // 重试
                activity.hotelProgress.refreshNetButton.setVisibility(View.GONE); // 刷新按钮
                break;

            default:
                break;
        }
    }
}
