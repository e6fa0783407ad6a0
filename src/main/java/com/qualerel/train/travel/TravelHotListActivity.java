/*
 * Loads a city's best-selling trip lines and shows them in a grid under a banner image. onCreate
 * reads cityId and cityName, sets the title, builds the views, then calls requestHotList, which
 * shows progress and sends the list request. setDataMore swaps progress for content, stores
 * lineList, refreshes the grid and loads the banner. setErrDataMore hides both, shows the error
 * page and wires either its retry button or its network button depending on the response type.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.qualerel.entity.ReqBodyTravel.GetLineListReqBody;
import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @功能描述 行程游热销榜界面
 */
public class TravelHotListActivity extends MyBaseActivity {
    private String cityName, cityId;
    boolean hasNetwork;
    // 线路数据
    ArrayList<TravelLineObject> lineList;
    private LinearLayout progressBar;
    private RelativeLayout errLayout;
    private ScrollView contentScroll;
    private LoadStateHelper errorPage;
    private GridView hotGrid;
    private ImageView adImage;
    private TravelHotListAdapter hotAdapter;
    private GetLineListReqBody lineListBody = new GetLineListReqBody();
    /**
     * retryListener serves ordinary errors and serviceListener serves response type 55; both are
     * handed to the error page in setErrDataMore.
     */
    private View.OnClickListener retryListener = new BackClickListener(this);
    private View.OnClickListener serviceListener = new HotListButtonListener(this);

    private void initialize() {
        // Relies on readIntentExtras having run first; a missing name shows as "null" in the
        // title.
        setActionBarTitle(cityName + "热销榜");
    }

    private void readIntentExtras() {
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
    }

    private void initViews() {
        progressBar = (LinearLayout) findViewById(R.id.ll_progress_bar);
        errLayout = (RelativeLayout) findViewById(R.id.rl_err);
        hotGrid = (GridView) findViewById(R.id.gv_hot_list);
        hotAdapter = new TravelHotListAdapter(this);

        adImage = (ImageView) findViewById(R.id.img_ad);
        int screenWid = dm.widthPixels;
        // Banner spans the screen width at one third of it in height, e.g. 1080 pixels wide gives
        // 360 high.
        int adHeight = screenWid * 1 / 3;
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(screenWid, adHeight);
        adImage.setLayoutParams(lay);

        contentScroll = (ScrollView) findViewById(R.id.sv_content);
        hotGrid.setAdapter(hotAdapter);
        hotGrid.setOnItemClickListener(new HotListItemClickListener(this));
    }

    final void requestHotList() {
        // Hides any earlier error page so a retry starts from the loading state, with content
        // hidden until the reply.
        if (errorPage != null)
            errorPage.hideStates();
        progressBar.setVisibility(View.VISIBLE);
        contentScroll.setVisibility(View.GONE);
        lineListBody.setCityId(cityId);
        lineListBody.setSortType("7");
        Type lineListType = new LineListTypeToken(this).getType();
        getDataNoDialog(AppConfig.selfTripApiTable[0], lineListBody, lineListType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_hot_list);
        readIntentExtras();
        initialize();
        hasNetwork = NetworkUtils.isNetworkAvailable((Context) activity);
        initViews();
        requestHotList();
    }

    @Override
    public void setDataMore(Object resultObj, String mark) {
        super.setDataMore(resultObj, mark);
        // lineList is replaced wholesale and the adapter notified; the banner loads only after a
        // successful reply.
        if (mark.equals(AppConfig.selfTripApiTable[0][0])) {
            ResponseTObject rspObject = (ResponseTObject) resultObj;
            if (rspObject != null) {
                progressBar.setVisibility(View.GONE);
                contentScroll.setVisibility(View.VISIBLE);
                GetLineListResBody lineBody = (GetLineListResBody) rspObject.getResBodyTObject();
                lineList = lineBody.getLineList();
                hotAdapter.notifyDataSetChanged();
                imageLoader.displayImage("http://static.example/appimages/selftrip/arexiaobang.png", activity, adImage);
            }
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject errHeader, String mark) {
        progressBar.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);
        // One LoadStateHelper is created on the first error and reused for later ones.
        if (errorPage == null)
            errorPage = new LoadStateHelper(errLayout, this);
        errorPage.showResult(errHeader, errHeader.getRspDesc());
        int code = 0;
        // A missing or non-numeric type leaves code 0, which counts as an ordinary error and gets
        // the retry button.
        try {
            code = Integer.parseInt(errHeader.getRspType());
        }
        catch (Exception e) {
        }
        if (code != 55) {
            errorPage.retryButton.setOnClickListener(retryListener);
        }
        else {
            errorPage.refreshNetButton.setOnClickListener(serviceListener);
        }
        super.setErrDataMore(errHeader, mark);
    }
}
