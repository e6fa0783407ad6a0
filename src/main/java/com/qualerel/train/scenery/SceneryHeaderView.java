/*
 * Builds and fills the top part of the scenery detail page. The constructor inflates the layout,
 * sizes the big image from the screen width, looks up the child views and attaches one
 * HeaderClickListener to the clickable areas. Separate bind methods fill it from the detail,
 * price, comment and weather responses as each arrives, reading and writing shared fields on the
 * activity. Highlight labels get their own SupportLabelClickListener, the booking warning is
 * measured by WarnLayoutListener, and the weather popup's closing is handled by
 * WeatherPopupDismissListener.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResBodyScenery.SceneryPriceSearchResBody;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;
import com.qualerel.train.scenery.view.WeatherPopup;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;

/**
 * 景区内页头部信息
 */
class SceneryHeaderView extends RelativeLayout {
    final SceneryDetailActivity activity;
    LinearLayout sceneryImageParent, warnContainer, supportContainer,
            weatherContent;
    RatingBar ratingBar;
    ImageView sceneryImage, weatherImage;
    TextView commentCount, warn, warnMore, address, sceneryName, weather,
            comment, picture, near, des;

    RelativeLayout headerLoading, commentContainer, pictureContainer,
            nearContainer, desContainer;
    LinearLayout headerContainer;

    /**
     * One listener instance serves every container and tells them apart by view id.
     */
    View.OnClickListener containerClickListener = new HeaderClickListener(
            this);
    /**
     * Registered on the warning text only when bindPriceInfo sets a warning; it removes itself
     * once it has run.
     */
    ViewTreeObserver.OnGlobalLayoutListener warnLayoutListener = new WarnLayoutListener(
            this);

    public SceneryHeaderView(SceneryDetailActivity ctx, Context context) {
        super(context);
        this.activity = ctx;
        // 解析上来
        inflate(ctx.mContext, R.layout.header_scenery_detail, this);

        // 重置景点大图的高度
        int headWidth = ctx.dm.widthPixels;
        // 比例
        int headHeight = 300;
        // 处理高度
        headHeight = headWidth * headHeight / 540;
        // 景区大图片
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                headWidth, headHeight);
        // 景区大图
        sceneryImageParent = (LinearLayout) findViewById(R.id.sceneryImageParent);
        // The image box keeps a 540:300 ratio to the screen width, multiplying before dividing to
        // keep integer precision: a width of 1080 gives 1080*300/540 = 600 pixels, and a width of
        // 720 gives 400.
        sceneryImageParent.setLayoutParams(layoutParams);
        sceneryImageParent.setOnClickListener(containerClickListener);
        sceneryImage = (ImageView) findViewById(R.id.sceneryImage);
        // 天气图片
        weatherImage = (ImageView) findViewById(R.id.weatherImage);
        // 加载中的菊花图片
        headerLoading = (RelativeLayout) findViewById(R.id.headerLoading);
        // header的具体内容部分，用来动态添加
        headerContainer = (LinearLayout) findViewById(R.id.headerContainer);

        // 天气内容
        weatherContent = (LinearLayout) findViewById(R.id.weatherContent);
        // 支持容器
        supportContainer = (LinearLayout) findViewById(R.id.supportContainer);
        // 温度
        weather = (TextView) findViewById(R.id.weather);
        // 最新评论容器
        commentContainer = (RelativeLayout) findViewById(R.id.commentContainer);
        // 图片容器
        pictureContainer = (RelativeLayout) findViewById(R.id.pictureContainer);
        // 附近容器
        nearContainer = (RelativeLayout) findViewById(R.id.nearContainer);
        // 介绍容器
        desContainer = (RelativeLayout) findViewById(R.id.desContainer);

        // 最新评论
        comment = (TextView) findViewById(R.id.comment);
        // 精彩图片
        picture = (TextView) findViewById(R.id.picture);
        // 附近玩乐
        near = (TextView) findViewById(R.id.near);
        // 景区介绍
        des = (TextView) findViewById(R.id.des);
        // 评论数量
        commentCount = (TextView) findViewById(R.id.commentCount);
        // 景区标题
        sceneryName = (TextView) findViewById(R.id.sceneryName);
        // 景区地址
        address = (TextView) findViewById(R.id.address);
        // 预订时间提示
        warn = (TextView) findViewById(R.id.warn);
        warnContainer = (LinearLayout) findViewById(R.id.warnContainer);
        // 查看全部
        warnMore = (TextView) findViewById(R.id.warnMore);
        // 评星
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        // 暂时不显示，等评论接口返回以后再显示
        ratingBar.setVisibility(View.INVISIBLE);

        // 设置监听器
        weatherContent.setOnClickListener(containerClickListener);
        // Every view registered here must have a case in HeaderClickListener; an id without one is
        // ignored there.
        commentContainer.setOnClickListener(containerClickListener);
        pictureContainer.setOnClickListener(containerClickListener);
        nearContainer.setOnClickListener(containerClickListener);
        desContainer.setOnClickListener(containerClickListener);
        commentCount.setOnClickListener(containerClickListener);
        address.setOnClickListener(containerClickListener);
        warnContainer.setOnClickListener(containerClickListener);
    }

    /**
     * 设置星级评论
     *
     * @param listResBody
     */
    void setStarRating(GetNewCommentListResBody listResBody) {
        // The star count arrives as text, so "4.5" gives four and a half stars. The bar fades in
        // only after a successful parse, so an unparsable value leaves it invisible.
        try {
            float rate = Float.parseFloat(listResBody.getStarNum());
            FadeUtil.fadeIn(ratingBar);
            ratingBar.setRating(rate);
        } catch (NumberFormatException e) {
            // 解析错误的情况下，不更新评论信息
        }
    }

    /**
     * 绑定价格相关信息，增加亮点标示,并且设置预定时间
     *
     * @param result
     */
    void bindPriceInfo(SceneryPriceSearchResBody result) {
        // 设置预定时间
        if (TextUtils.isEmpty(result.getTimeLimit())) {
            // 预定时间限制为空，就不显示警告信息
            warnContainer.setVisibility(View.GONE);
        } else {
            // Builds HTML with the deadline inside a coloured font tag, which Html.fromHtml turns
            // into styled text below.
            StringBuffer buffer = new StringBuffer();
            // 当天的时间限制
            buffer.append("如需预订，您最晚要在出行<font color=#ff8400>");
            // An advance-day value of "" or "0" reads as the same day; any other value such as "2"
            // appends "前2天 ", meaning two days before travel.
            if (result.getAdvanceDay().equals("")
                    || result.getAdvanceDay().equals("0")) {
                // 提前预定时间为空的情况下，或者为不能提前预定的情况下
                buffer.append("当天");
            } else {
                // 提前预定时间不为空的情况下
                buffer.append("前" + result.getAdvanceDay() + "天 ");
            }
            buffer.append(DateUtils.toTimeOfDay(result.getTimeLimit()) + "前</font>下单，请尽早预订。");
            warn.setText(Html.fromHtml(buffer.toString()));
            // A TextView's line count is known only after layout, so WarnLayoutListener checks it
            // then to decide on the show-all control.
            warn.getViewTreeObserver().addOnGlobalLayoutListener(
                    warnLayoutListener);
        }

        // ---------------------添加亮点------------------------------
        String temp = result.getSceneryLabels();
        EmptyUtil.ignore("SceneryDetailWithPriceActivity", temp);
        // Labels are separated by "|", escaped because split takes a regular expression; "A|B|C|D"
        // yields four labels, of which only three are shown.
        if (TextUtils.isEmpty(temp)) {
            supportContainer.setVisibility(View.GONE);
        } else {
            // 切分亮点标签
            String[] labels = temp.split("\\|");
            // 如果亮点标签超过三个，只显示前三个
            for (int i = 0; i < labels.length; i++) {
                // The loop stops after index 2, so at most three labels appear.
                if (i == 3) {
                    break;
                }
                String tag = labels[i];
                TextView tv = (TextView) MyBaseActivity.layoutInflater.inflate(
                        R.layout.scenery_detail_support_tv, supportContainer,
                        false);
                // 设置对应的宽度参数
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                // Zero width with weight 1 splits the row equally among the labels added.
                tv.setLayoutParams(param);
                tv.setText(tag);
                // Each label view gets its own listener holding its text, which showLabelTip maps
                // to a description.
                tv.setOnClickListener(new SupportLabelClickListener(this, tag));
                supportContainer.addView(tv);
            }
        }
        // 记录分享提示字段
        activity.shareAlertTips = result.getShareAlertTips();
    }

    /**
     * 加载景区大图
     */
    final void loadSceneryImage() {
        // Shows the first entry of imageList, so the list must hold at least one image before this
        // is called.
        activity.imageLoader.displayImage(activity.imageList.get(0).getImageUrl(),
                activity.activity, sceneryImage);
    }

    /**
     * 显示天气弹出框
     */
    final void showWeatherPopup(GetCityWeatherResponseBody weatherResBody) {
        // A new popup is built on each call and kept on the activity. The background view shown
        // next is hidden again by WeatherPopupDismissListener when the popup closes.
        activity.weatherPopup = new WeatherPopup((MyBaseActivity) activity.activity,
                weatherResBody);
        activity.weatherPopup.setOnDismissListener(new WeatherPopupDismissListener(this));
        ToastUtil.showBackground(activity.activity.findViewById(R.id.popupbg));
        // Anchored at the bottom centre of the activity's root view with no offset.
        activity.weatherPopup.showAtLocation(activity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示景区基本信息
     */
    public void bindSceneryInfo() {
        // Reads activity.detailBody, so this must run after SceneryDetailCallback has stored the
        // response.
        NewGetSceneryDetailResBody base2b = this.activity.detailBody;
        // 景点标题
        sceneryName.setText(base2b.getSceneryName());
        String data = activity.detailBody.getAddress();
        // A null or empty address shows the placeholder "暂无详细地址"; other addresses are trimmed of
        // surrounding whitespace.
        if (TextUtils.isEmpty(data)) {
            address.setText("暂无详细地址");
        } else {
            address.setText(data.trim());
        }

        // 把标题赋值给分享内容实体类
        if (TextUtils.isEmpty(activity.sceneryInfo.getSceneryName())) {
            // The share name is filled only when none was set earlier, so an existing name is
            // kept.
            activity.sceneryInfo.setSceneryName(activity.detailBody.getSceneryName());
        }

        // A count of "0" leaves the text from the layout unchanged; a count of "35" shows "35条点评".
        if (!"0".equals(base2b.getViewcount())) {
            commentCount.setText(base2b.getViewcount() + "条点评");
        }

    }

    /**
     * 绑定天气信息
     *
     * @param weatherResBody
     */
    public void bindWeather(GetCityWeatherResponseBody weatherResBody) {
        // A null response leaves the weather area unchanged.
        if (weatherResBody != null) {
            ArrayList<Weather> list = weatherResBody.getWeekWeatherCityList();
            // INVISIBLE rather than GONE keeps the area's space in the layout.
            if (list.size() < 1) {
                // 景点没有天气数据，把它隐藏
                weatherContent.setVisibility(View.INVISIBLE);
            } else {
                FadeUtil.fadeIn(weatherContent);
                // Only the first entry of the week list is shown, as its icon and temperature.
                activity.imageLoaderForList.displayImage(list.get(0).getImgUrl(),
                        activity.activity, weatherImage);
                weather.setText(list.get(0).getTemp());

            }
        }

    }

    protected void showLabelTip(String label) {
        // Only these five labels have descriptions; any other label leaves desc empty and no
        // dialog opens.
        String desc = "";
        if ("随时退".equals(label)) {
            desc = activity.activity.getResources().getString(R.string.scenery_label_1);
        } else if ("贵就赔".equals(label)) {
            desc = activity.activity.getResources().getString(R.string.scenery_label_2);
        } else if ("入园保证".equals(label)) {
            desc = activity.activity.getResources().getString(R.string.scenery_label_3);
        } else if ("一元即提".equals(label)) {
            desc = activity.activity.getResources().getString(R.string.scenery_label_4);
        } else if ("快速入园".equals(label)) {
            desc = activity.activity.getResources().getString(R.string.scenery_label_5);
        }
        if (!"".equals(desc)) {
            MessageDialog2 dialog = new MessageDialog2(activity.activity, null, View.GONE, desc, "", "");
            // The dialog also closes on a touch outside it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.showCentered();
        }
    }
}
