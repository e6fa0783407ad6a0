/*
 * Shows a city's guide sections as pages of web views in a ViewPager, with previous and next
 * arrows, a title, a subtitle and a section icon above them. onCreate reads the first-visit flag,
 * loads the section list and start position from the intent, trims the list and sets up the pager.
 * The webViews and views maps are keyed by page position. The back key, result handling and share
 * getters all act on the entry for currentPos.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.ResBodyStrategy.GetCityDetailResBody;
import com.qualerel.entity.strategy.CityAttrListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.util.PrefsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StrategyAttrsScrollActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {

    /**
     * Static and built when the class loads, from the application context, so every instance reads
     * the same preferences file.
     */
    static PrefsHelper preferences = PrefsHelper.getInstance(TongChengApplication.getInstance().getApplicationContext(), "myPreferences_pro");
    /**
     * 分享内容用的图片连接
     */
    private String shareImage;
    /**
     * 分享内容用的文字
     */
    private String shareText;
    /**
     * 分享内容用的URL地址
     */
    private String shareUrl;

    /**
     * 标题上文字内容
     */
    public String title;
    /**
     * 城市名
     */
    public String cityName;

    private boolean canGoBack = false;

    private boolean pendingRefresh = false;

    private boolean pageLoaded = false;
    /**
     * 上一个
     */
    private ImageView prevButton;

    private ImageView nextButton;
    /**
     * 標題
     */
    private TextView titleView;
    /**
     * 副标题
     */
    private TextView subTitleView;

    private ViewPager pager;
    /**
     * 当前webView
     */
    HashMap<Integer, WebView> webViews = new HashMap<Integer, WebView>();
    /**
     * 当前位置
     */
    int currentPos = 0;

    private ImageView featureImage;

    /**
     * view List
     **/
    HashMap<Integer, View> views = new HashMap<Integer, View>();

    /**
     * 传递过来的list
     */
    private List<CityAttrListObject> attrList = new ArrayList<CityAttrListObject>();
    /**
     * Holds one flag per entry of the trimmed attrList, all set to true by initArrayIsConnect.
     */
    boolean[] connectedFlags;

    StrategyAttrsScrollActivity activity;

    boolean firstIn = true;

    String firstInKey = "strategy_first_in";

    public Handler webview_handler = new AttrsScrollHandler(this);

    /**
     * Icons in the order setTitleResource uses: indices 0 to 7 match, in turn, the eight section
     * titles it tests.
     */
    private int[] iconIds = {R.drawable.icon_strategy_city_quickly_know, R.drawable.icon_strategy_city_must_know, R.drawable.icon_strategy_city_best_experience, R.drawable.icon_strategy_city_amusement, // 娱乐
            R.drawable.icon_strategy_city_shopping, // 购物
            R.drawable.icon_strategy_city_food, R.drawable.icon_strategy_city_traffic, R.drawable.icon_strategy_city_line};

    View.OnClickListener clickListener = new WebPageReloadListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.strategy_h5_scroll);
        activity = this;
        // firstIn holds the negation of the stored firstInKey value.
        firstIn = !preferences.getBoolean(firstInKey);

        loadExtras();

        setupPager();

        setCanFlip(false);

    }

    /**
     * <p>
     * Description 提取Intent携带过来的内容
     */
    private void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // The extras must be present and must carry a detailObj; if either is missing, this throws
        // NullPointerException. The list is trimmed before initArrayIsConnect so that the flag
        // array matches the final size.
        currentPos = extras.getInt("pos");
        cityName = extras.getString("name");
        GetCityDetailResBody cityDetailObject = (GetCityDetailResBody) extras.getSerializable("detailObj");
        attrList = cityDetailObject.getAttrsList();
        initAttrsList();
        initArrayIsConnect();
    }

    /**
     * <p>
     * Description 安装pager
     */
    private void setupPager() {
        if (cityName != null) {
            setActionBarTitle(cityName);
        }
        // With an empty list, none of the header views or the pager are looked up, so they stay
        // null.
        if (attrList.size() > 0) {
            prevButton = (ImageView) findViewById(R.id.ivBefore);
            nextButton = (ImageView) findViewById(R.id.ivnext);
            titleView = (TextView) findViewById(R.id.tv_title);
            subTitleView = (TextView) findViewById(R.id.tv_sub_title);
            featureImage = (ImageView) findViewById(R.id.img_feature_item);
            // Runs before the pager is created, so it uses currentPos straight from the intent to
            // index the trimmed list.
            setTitleResource();
            prevButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            pager = (ViewPager) findViewById(R.id.h5_pager);
            pager.setAdapter(new WebPagerAdapter(this, attrList));
            pager.setCurrentItem(currentPos);
            pager.setOnPageChangeListener(new StrategyAttrsPageListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁webview
        for (int key : webViews.keySet()) {
            webViews.get(key).destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1234:
                // Request code 1234 reloads the current page at its present URL.
                webViews.get(currentPos).loadUrl(webViews.get(currentPos).getUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Without a web view for the current page, the back key is ignored and the activity stays
        // open. With canGoBack set and history in the page, back steps the web view back;
        // otherwise the activity handles it normally.
        if (webViews.get(currentPos) == null) {
            return;
        } else {
            if (canGoBack && webViews.get(currentPos).canGoBack()) {
                webViews.get(currentPos).goBack();
            } else
                super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBefore:
                // At either end the arrows return early. In between they only move the pager;
                // currentPos itself is not changed here.
                if (currentPos == 0)
                    return;
                pager.setCurrentItem(currentPos - 1);
                break;
            case R.id.ivnext:
                if (currentPos == attrList.size() - 1)
                    return;
                pager.setCurrentItem(currentPos + 1);
                break;
        }
        // Reached for other views and for arrow clicks that moved the pager, but not for the early
        // returns at the ends.
        super.onClick(v);
    }

    public String getTcshareimg() {
        // Returns an empty string unless a web view for the current page exists, has a URL and a
        // non-empty share image was set.
        if (webViews.get(currentPos) == null || webViews.get(currentPos).getUrl() == null || TextUtils.isEmpty(shareImage)) {
            return "";
        } else {
            return shareImage;
        }
    }

    public String getTcsharetext() {
        // Falls back to cityName under the same conditions, so the result is null only when that
        // fallback is taken and cityName is null.
        if (webViews.get(currentPos) == null || webViews.get(currentPos).getUrl() == null || TextUtils.isEmpty(shareText)) {
            return cityName;
        } else {
            return shareText;
        }
    }

    public String getTcshareurl() {
        // Has no fallback, unlike the two getters above. It returns the current web view's URL,
        // not the shareUrl field set below.
        return webViews.get(currentPos).getUrl();
    }

    public void setTcshareimg(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setTcsharetext(String shareText) {
        this.shareText = shareText;

    }

    public void setTcshareurl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * <p>
     * Description 设置按钮处于可用状态
     */
    public void initArrayIsConnect() {

        // The array length is fixed at the list size at the time of the call, so a later change to
        // attrList does not resize it.
        connectedFlags = new boolean[attrList.size()];
        for (int i = 0; i < attrList.size(); i++) {
            connectedFlags[i] = true;
        }
    }

    /**
     * <p>
     * Description 如果attrList 末尾有“景点” 和“酒店”过滤掉
     */
    public void initAttrsList() {
        // The loop runs twice, so at most two trailing entries are removed. For example, [..., 景点,
        // 酒店] loses both, while an earlier entry with either title, or a third one at the end,
        // stays.
        for (int i = 0; i < 2; i++) {
            if (attrList.size() > 0 && (attrList.get(attrList.size() - 1).getAttrTitle().equals("景点") || attrList.get(attrList.size() - 1).getAttrTitle().equals("酒店"))) {
                attrList.remove(attrList.size() - 1);
            }
        }
    }

    /**
     * 切换城市顶部内容
     */
    public void setTitleResource() {
        // currentPos indexes attrList directly, so it must be within the trimmed list.
        titleView.setText(attrList.get(currentPos).getAttrTitle());
        subTitleView.setText(attrList.get(currentPos).getAttrCTitle());
        // The first and last pages get grey arrows, matching the ends where onClick does nothing.
        if (currentPos == 0) {
            prevButton.setImageResource(R.drawable.left_flo_grey);
        } else {
            prevButton.setImageResource(R.drawable.left_flo_normal);
        }

        if (currentPos == attrList.size() - 1) {
            nextButton.setImageResource(R.drawable.right_flo_grey);
        } else {
            nextButton.setImageResource(R.drawable.right_flo_normal);
        }

        // Titles are matched exactly. A title that is not in this chain leaves whatever icon was
        // shown before.
        if (attrList.get(currentPos).getAttrTitle().toString().equals("一分钟了解")) {
            featureImage.setImageResource(iconIds[0]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("初访必读")) {
            featureImage.setImageResource(iconIds[1]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("最佳体验")) {
            featureImage.setImageResource(iconIds[2]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("娱乐")) {
            featureImage.setImageResource(iconIds[3]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("购物")) {
            featureImage.setImageResource(iconIds[4]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("美食")) {
            featureImage.setImageResource(iconIds[5]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("交通")) {
            featureImage.setImageResource(iconIds[6]);
        } else if (attrList.get(currentPos).getAttrTitle().toString().equals("线路")) {
            featureImage.setImageResource(iconIds[7]);
        }
    }

}
