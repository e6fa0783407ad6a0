/*
 * A banner of ad images shown in an infinite gallery, with automatic advance and a page indicator.
 * The activity constructor inflates the layout, sizes it, wires the gallery listeners and calls
 * setupAdapter while the list is still empty. setHuanDenglistData later replaces the list, caps it
 * at maxCount and calls setupAdapter again. Auto-play posts autoPlayTask on handler after
 * autoPlayDelay, and the running flag keeps startAutoPlay from posting it twice.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyInfiniteGallery;
import com.qualerel.train.scenery.sceneryUtils.ImageIndexUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告Layout
 */
public class HuanDengPControlLayout extends RelativeLayout {

    LayoutInflater inflater;
    MyInfiniteGallery gallery;
    HuanDengPagerAdapter adapter;
    Handler handler;
    /**
     * Starts empty, so the first setupAdapter call from the constructor shows no items and hides
     * the indicator.
     */
    List<CityHuanDengListObject> listData = new ArrayList<CityHuanDengListObject>();
    int currentIndex = 0;
    private final int autoPlayDelay = 3000;
    protected MyBaseActivity activity;
    private LinearLayout ad_img_index;
    ImageIndexUtil im1;
    private ViewGroup rootView;
    /**
     * Caps how many entries setHuanDenglistData keeps in listData. imageUrls is not capped.
     */
    private int maxCount = 4; // 显示列表的最大数量

    private RelativeLayout rl_ad;

    /**
     * Holds the resId passed to the activity constructor.
     */
    int currentPosition = -1;
    /**
     * 控件宽高比例
     */
    private final static int WIDTH_RATIO = 541;
    private final static int HEIGHT_RATIO = 302;
    /**
     * 自动滚动到下一个View
     */
    Runnable autoPlayTask = new GalleryAutoScrollTask(HuanDengPControlLayout.this);

    public HuanDengPControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuanDengPControlLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public HuanDengPControlLayout(MyBaseActivity activity, int resId, String lodId) {
        super(activity);
        this.activity = activity;
        currentPosition = resId;
        itemId = lodId;
        activity.setCanFlip(false);
        inflater = LayoutInflater.from(activity);
        rootView = (ViewGroup) inflater.inflate(R.layout.advertisement_control_layout, this);
        initViews();
        setupAdapter();
    }

    String itemId;

    private void initViews() {

        rl_ad = (RelativeLayout) rootView.findViewById(R.id.rl_ad);
        // The height follows the 541:302 ratio from the screen width, using integer division. For
        // example, a 1080-pixel width gives 1080*302/541 = 602 pixels, with the fraction dropped.
        LayoutParams params = new LayoutParams(activity.dm.widthPixels, activity.dm.widthPixels * HEIGHT_RATIO / WIDTH_RATIO);
        rl_ad.setLayoutParams(params);

        gallery = (MyInfiniteGallery) rootView.findViewById(R.id.vPager_ads);
        handler = new Handler();

        setListeners();

        ad_img_index = (LinearLayout) rootView.findViewById(R.id.ad_img_index);
        im1 = new ImageIndexUtil(activity.getApplicationContext());
        ad_img_index.addView(im1);

    }

    private void setupAdapter() {
        adapter = new HuanDengPagerAdapter(this);
        // Called on every setup, including the second one that runs after new data arrives.
        adapter.notifyDataSetChanged();
        gallery.setAdapter(adapter);
        currentIndex = 0;
        // Starts auto-play before the indicator is set. If auto-play is already running this does
        // nothing, so a repeat setupAdapter call keeps the task that is already pending.
        startAutoPlay();
        im1.setSelectIndex(0);

        if (listData != null) {
            im1.setTotal(listData.size());
            gallery.setGalleryCount(listData.size());
            // With one item or none, the indicator is hidden.
            if (listData.size() <= 1) {
                ad_img_index.setVisibility(View.GONE);
            } else {
                ad_img_index.setVisibility(View.VISIBLE);
            }
        }
    }

    private int senID;

    public int getEventId() {
        return senID;
    }

    public void setEventId(int senID) {
        this.senID = senID;
    }


    private void setListeners() {

        gallery.setOnItemSelectedListener(new BannerSelectionListener(this));
        gallery.setOnItemClickListener(new HuanDengItemClickListener(this));
        gallery.setOnTouchListener(new GalleryTouchListener(this));

    }


    ArrayList<String> imageUrls = new ArrayList<String>();

    /**
     * Appends to the shared imageUrls field instead of a new list, and returns that same list.
     * Callers must clear it first, as setHuanDenglistData does, or the URLs repeat. Every URL in
     * the input is added, not only the first maxCount.
     */
    public ArrayList<String> collectImageUrls(List<CityHuanDengListObject> list) {

        // 填充图片地址
        for (int i = 0; i < list.size(); i++) {
            imageUrls.add(list.get(i).getAdverPicUrl());
        }
        return imageUrls;

    }

    Handler autoPlayHandler = new ProgressHandler(this);

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        // Posting only when not running keeps repeated calls from queueing several tasks. The flag
        // is set either way.
        if (!running)
            handler.postDelayed(autoPlayTask, autoPlayDelay);
        running = true;
    }

    private boolean running = false;

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        // Removes any pending task and clears the flag, so a later startAutoPlay posts again.
        handler.removeCallbacks(autoPlayTask);
        running = false;
    }

    /**
     * A null or empty list hides the whole banner and keeps the old data. A longer list is copied
     * into a new list of its first maxCount items; for example, 6 items keep indices 0 to 3. A
     * shorter list is used as passed, not copied.
     */
    public void setHuanDenglistData(List<CityHuanDengListObject> list) {
        if (list != null && list.size() > 0) {
            imageUrls.clear();
            collectImageUrls(list);
            if (list.size() > maxCount) {
                listData = new ArrayList<CityHuanDengListObject>();
                for (int i = 0; i < maxCount; i++) {
                    listData.add(list.get(i));
                }
            } else {
                listData = list;
            }
            setupAdapter();
        } else {
            setVisibility(View.GONE);
        }
    }
}
