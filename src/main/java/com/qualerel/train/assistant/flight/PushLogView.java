/*
 * Screen that lists flight push-log messages grouped by order, paged from a server request. The
 * constructor inflates the layout, wires views in initViews and calls refresh. refresh checks the
 * stored member id and mobile, then either shows a tip or clears the list and requests page 1
 * through loadPage. SendLogCallback appends each page to sendLogs and calls groupLogsByOrder,
 * which rebuilds the logsByOrder and orderIds that PushLogAdapter reads. Pulling the list asks for
 * the next page until pageInfo shows the last one, and tapping rebornDelegate reloads the current
 * page.
 */
package com.qualerel.train.assistant.flight;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.PageInfo;
import com.qualerel.entity.assistant.flight.GetSendLogReqBody;
import com.qualerel.entity.assistant.flight.SendLog;
import com.qualerel.entity.assistant.wish.QueryRequireReq;
import com.qualerel.entity.assistant.wish.RequireActivityControlReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Acts as its own click, item-click and pull-refresh listener. The fields are package-private so
 * the adapter and callbacks in this package can read and update them directly.
 */
public class PushLogView extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnRefreshListener {

    MyBaseActivity activity;
    PullToRefreshListView listView;
    PushLogAdapter adapter = new PushLogAdapter(this);
    /**
     * Accumulates every log received across pages; groupLogsByOrder regroups this whole list each
     * time.
     */
    ArrayList<SendLog> sendLogs = new ArrayList<SendLog>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Insertion-ordered, so groups appear in the order their first log arrived; orderIds holds the
     * same keys and gives the adapter positional access.
     */
    LinkedHashMap<String, ArrayList<SendLog>> logsByOrder = new LinkedHashMap<String, ArrayList<SendLog>>();
    ArrayList<String> orderIds = new ArrayList<String>();
    RelativeLayout mainContainer;
    RelativeLayout leftTimeLine;
    LinearLayout headerView;
    RelativeLayout emptyTipContainer;
    TextView emptyTip;
    LinearLayout rebornDelegate;
    ProgressBar progressBar;
    /**
     * Paging state from the latest successful response; it stays null until the first page
     * arrives.
     */
    PageInfo pageInfo;
    private String mobile;
    /**
     * When set, the first group's detail screen opens automatically after a page loads.
     */
    boolean autoOpenDetail = false;
    private Button tipButton, tipButton2, guideButton, guideButton2;

    public PushLogView(MyBaseActivity activity, boolean containDetail) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.activity_assistant_push_log, this);
        this.autoOpenDetail = containDetail;
        initViews();
        refresh();
    }

    /**
     * Builds a request for the given page of 50 logs. The range runs from a fixed start date to
     * one day after now, and the request is keyed by the user token. SendLogCallback handles the
     * reply.
     */
    private void loadPage(String id) {
        GetSendLogReqBody getSendLogReqBody = new GetSendLogReqBody();
        getSendLogReqBody.setPage(id);
        getSendLogReqBody.setPageSize("50");

        EmptyUtil.ignore("AssistantPushLogView",
                AppConfig.pendingUrl);
        String fromDate = "2014-02-01 00:00";
        getSendLogReqBody.setFromDate(fromDate);

        Calendar cal = Calendar.getInstance();
        // The end bound is one day past the current moment, formatted to the minute, so logs
        // created today fall inside the range.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        String toDate = dateFormat.format(cal.getTime());
        getSendLogReqBody.setToDate(toDate);

        SharedPreferences sp = activity.getSharedPreferences("myPreferences_pro",
                Context.MODE_PRIVATE);
        mobile = sp.getString("mobile", "");
        getSendLogReqBody.setMemberId(AppConfig.userToken);

        // This TypeToken subclass supplies the full generic response type used to parse the reply.
        Type sendLogRequestType = new SendLogResponseType(this).getType();
        activity.TCRequest(AppConfig.onlineSeatApiTable[6],
                getSendLogReqBody, sendLogRequestType, new SendLogCallback(this));

    }

    /**
     * Must run before refresh, because refresh touches mainContainer, progressBar and the tip
     * container, which are found here.
     */
    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pullListView);
        headerView = (LinearLayout) MyBaseActivity.layoutInflater.inflate(
                R.layout.header_assistant_push, null);
        // The header scrolls with the list, so tipButton and guideButton are looked up in it,
        // while tipButton2 and guideButton2 are in the outer layout.
        listView.addHeader(headerView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        tipButton = (Button) headerView
                .findViewById(R.id.tipButton);
        tipButton2 = (Button) findViewById(R.id.tipButton2);

        guideButton = (Button) headerView.findViewById(R.id.guideButton);
        guideButton2 = (Button) findViewById(R.id.guideButton2);

        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        leftTimeLine = (RelativeLayout) findViewById(R.id.leftTimeLine);
        emptyTipContainer = (RelativeLayout) findViewById(R.id.emptyTipContainer);
        emptyTip = (TextView) findViewById(R.id.emptyTip);
        emptyTip.setOnClickListener(this);

        tipButton.setOnClickListener(this);
        tipButton2.setOnClickListener(this);
        guideButton.setOnClickListener(this);
        guideButton2.setOnClickListener(this);

        ((RelativeLayout) headerView.getChildAt(0)).setLayoutParams(new LinearLayout.LayoutParams(activity.dm.widthPixels, activity.dm.widthPixels * 150 / 640));

        // Both the header banner and the empty-tip banner span the screen width at a 640:150
        // ratio; for example, 1080 px wide gives 1080*150/640 = 253 px high, with integer
        // division.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                activity.dm.widthPixels, activity.dm.widthPixels * 150 / 640);
        emptyTipContainer.getChildAt(0).setLayoutParams(params2);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rebornDelegate = (LinearLayout) findViewById(R.id.rebornDelegate);
        rebornDelegate.setOnClickListener(this);
    }

    /**
     * Rebuilds the grouping from scratch over all of sendLogs, so calling it after each appended
     * page keeps the groups complete across pages. Logs with an empty hidden value are skipped. A
     * log with no orderId pair goes into a group under a null key.
     */
    final void groupLogsByOrder() {

        logsByOrder.clear();
        orderIds.clear();

        for (SendLog log : sendLogs) {

            // the hidden value holds '#'-separated key=value pairs
            String hiddenValue = log.getHideValue();
            if (!TextUtils.isEmpty(hiddenValue)) {
                String[] pairs = hiddenValue.split("#");
                HashMap<String, String> keyValuePairs = new HashMap<String, String>();
                for (String pair : pairs) {
                    String[] keyValue = pair.split("=");
                    if (keyValue.length > 1) {
                        keyValuePairs.put(keyValue[0], keyValue[1]);
                    }
                }
                String key = keyValuePairs.get("orderId");
                if (!logsByOrder.containsKey(key)) {
                    // This local list shadows the sendLogs field only inside this block.
                    ArrayList<SendLog> sendLogs = new ArrayList<SendLog>();
                    logsByOrder.put(key, sendLogs);
                    orderIds.add(key);
                }
                logsByOrder.get(key).add(log);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * With no stored member id, shows the login prompt. With a member id but an empty stored
     * mobile, shows only the tip area. Otherwise it clears the displayed groups and requests page
     * 1.
     */
    public void refresh() {
        String memberId = activity.getSharedPreferences(
                "myPreferences_pro", Context.MODE_PRIVATE).getString("memberId",
                "");
        if (!TextUtils.isEmpty(memberId)) {
            if ("".equals(activity.getSharedPreferences(
                    "myPreferences_pro", Context.MODE_PRIVATE).getString("mobile",
                    ""))) {
                mainContainer.setVisibility(View.GONE);
                emptyTipContainer.setVisibility(View.VISIBLE);
            } else {
                logsByOrder.clear();
                // Notifies right after clearing so the list shows empty while the request runs.
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
                mainContainer.setVisibility(View.VISIBLE);
                emptyTipContainer.setVisibility(View.GONE);
                leftTimeLine.setVisibility(View.GONE);
                EmptyUtil.ignore("AssistantPushLogView", "cleanAndloadData");
                loadPage("1");
            }
        } else {
            progressBar.setVisibility(View.GONE);
            emptyTipContainer.setVisibility(View.VISIBLE);
            emptyTip.setText("在星途旅游购买机票,行程助手可为您提供及时的行程提醒服务,请登录查看");
            mainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends an empty activity-control request with a loading indicator; the result type comes from
     * ActivityControlResponseType.
     */
    public void requestActivityControl() {
        RequireActivityControlReqBody mRequestBody = new RequireActivityControlReqBody();

        Type reqType = new ActivityControlResponseType(this).getType();
        activity.getData(AppConfig.requireApiTable[5], mRequestBody, reqType,
                R.string.loading_public_default, RequestMode.WITH_LOADING);

    }


    /**
     * Requests a single top require record for the current user token, also with a loading
     * indicator.
     */
    public void requestQueryRequire() {
        QueryRequireReq queryRequireReq = new QueryRequireReq();
        queryRequireReq.setTopNum("1");
        queryRequireReq.setMemberId(AppConfig.userToken);
        Type reqType = new QueryRequireResponseType(this).getType();
        activity.getData(AppConfig.requireApiTable[2], queryRequireReq, reqType, R.string.loading_public_default, RequestMode.WITH_LOADING);
    }


    @Override
    public void onClick(View v) {
        // Both tip buttons open the same guide screen.
        switch (v.getId()) {
            case R.id.tipButton2:
                activity.startActivity(new Intent(activity, AssistantGuideActivity.class));
                break;

            case R.id.emptyTip:
                // A logged-in user goes to FlightMainFragmentActivity; anyone else goes to login
                // with request code 11, whose result goes back to the hosting activity.
                if (AppConfig.loggedIn) {
                    activity.startActivity(new Intent(activity, FlightMainFragmentActivity.class));
                } else {
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class),
                            11);
                }
                break;

            case R.id.rebornDelegate:
                // Retries using the page number in the last received pageInfo, or page 1 if no
                // page has arrived yet.
                if (pageInfo != null) {
                    loadPage(pageInfo.getPage());
                } else {
                    loadPage("1");
                }
                break;

            case R.id.tipButton:
                activity.startActivity(new Intent(activity, AssistantGuideActivity.class));
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The clicked item is the whole list of logs for one order, passed as the "infoList"
        // extra.
        activity.startActivity(new Intent(activity,
                AssistantPushLogDetailActivity.class).putExtra("infoList",
                (ArrayList<SendLog>) parent.getItemAtPosition(position)));
    }

    /**
     * Works as load-more. For example, page "2" of total "5" requests page 3; on the last page it
     * ends the refresh and disables pulling. Both page fields must be numeric strings, and before
     * any page arrives it only ends the refresh.
     */
    @Override
    public boolean onRefresh(int msg) {
        if (pageInfo != null) {
            int currentPage = Integer.parseInt(pageInfo.getPage());
            int totalPages = Integer.parseInt(pageInfo.getTotalPage());
            if (currentPage < totalPages) {
                loadPage("" + (currentPage + 1));
            } else {
                listView.onRefreshComplete();
                listView.setPullToRefreshEnabled(false);
            }
        } else {
            listView.onRefreshComplete();
        }
        return false;
    }


}
