/*
 * Lists the travel notes for one item with pull to refresh. The first page loads on create, a pull
 * from the start reloads it, and a pull at the end requests the next page until totalPages is
 * reached. setData replaces notes and the adapter, and setDataMore appends to notes. setErrData
 * clears the list and shows a retry view. Tapping a note opens its page in WebViewActivity.
 */
package com.qualerel.train.strategy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qualerel.entity.ReqBodyStrategy.GetTravelNotesReqBody;
import com.qualerel.entity.ResBodyStrategy.GetBlogInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.TravelNotesListObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * <p>
 * 攻略游记列表
 * </p>
 */
public class StrategyBlogListActivity extends MyBaseActivity implements AdapterView.OnItemClickListener, OnRefreshListener {

    private PullToRefreshListView listView;

    private GetTravelNotesReqBody reqBody;

    ArrayList<TravelNotesListObject> notes = new ArrayList<TravelNotesListObject>();

    private BlogListAdapter adapter;

    private String itemId;

    private String itemName;

    private int currentPage;

    private String itemType;

    private LoadStateHelper errorView;

    private int totalPages;

    private boolean fromScenery = false;

    boolean hasNetwork;

    public StrategyBlogListActivity() {
        // The request body is created once and reused for every page request, so the item id, kind
        // and page number persist between calls.
        reqBody = new GetTravelNotesReqBody();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strategy_blog_list_activity);
        initialize();
        // setData uses listView without a null check, so the first reply must be handled after
        // initView has run.
        loadFirstPage();
        initView();
        hasNetwork = NetworkUtils.isNetworkAvailable((Context) this);
        if (fromScenery) {
            AppUtils.logEventType3(this, 6133, null);
        } else {
            AppUtils.logEventType3(this, 6132, null);
        }
    }

    private void initialize() {
        Intent intent = getIntent();
        // getExtras() must not be null. isFromScenery defaults to false when it is absent.
        itemId = intent.getExtras().getString("desitemId");
        itemName = intent.getExtras().getString("desitemName");
        itemType = intent.getExtras().getString("desitemType");
        fromScenery = intent.getExtras().getBoolean("isFromScenery", false);
    }

    private void loadFirstPage() {
        reqBody.setDesitemId(itemId);
        reqBody.setDesitemkind(itemType);
        Type tokenType = new BlogInfoTypeToken(this).getType();
        // loadFirstPage leaves reqBody's page unchanged, so it sends whatever page value was set
        // last.
        getData(AppConfig.travelGuideApiTable[1], reqBody, tokenType);

    }

    private void initView() {
        setActionBarTitle(itemName + "游记");
        listView = (PullToRefreshListView) findViewById(R.id.guide_online_listview);
        listView.setMode(4);
        listView.setOnRefreshListener(this);
    }

    private void loadNextPage() {
        reqBody.setDesitemId(itemId);
        reqBody.setDesitemkind(itemType);
        Type tokenType = new BlogInfoTypeToken(this).getType();
        // Sends the same request as loadFirstPage, but through getDataNoDialog. onRefresh must
        // have set the page number on reqBody first.
        getDataNoDialog(AppConfig.travelGuideApiTable[1], reqBody, tokenType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String artId = notes.get(position).getArtId();
        // The note's page URL is its artId placed between the fixed prefix and suffix from
        // StrategyFavoriteUtils.
        String url = StrategyFavoriteUtils.BLOG_URL_PREFIX + artId + StrategyFavoriteUtils.BLOG_URL_SUFFIX;
        String title = notes.get(position).getTitle();
        Intent intent = new Intent(this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("notesId", artId);
        intent.putExtras(bundle);
        intent.putExtra("isFromStrategyTravelNotes", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Both error-view buttons call loadFirstPage, which resends the page value last set by
            // onRefresh.
            case R.id.load_btn_retry:
            case R.id.load_btn_refresh_net:
                loadFirstPage();
                break;
        }
    }

    @Override
    public void setData(Object result, String methodName) {
        super.setData(result, methodName);
        // Only replies whose method name is the first element of the table entry used by the
        // requests are handled.
        if (methodName.equals(AppConfig.travelGuideApiTable[1][0])) {
            ResponseTObject<GetBlogInfoResBody> resInfo = (ResponseTObject<GetBlogInfoResBody>) result;
            if (resInfo != null) {
                GetBlogInfoResBody getBlogInfoResBody = resInfo.getResponse().getBody();
                // notes is replaced by the reply's list, so onItemClick and later appends act on
                // the new list.
                notes = getBlogInfoResBody.getBlogList();
                // The page fields are parsed as integers, so a non-numeric value throws
                // NumberFormatException.
                currentPage = Integer.parseInt(getBlogInfoResBody.getPageInfo().getPage());
                totalPages = Integer.parseInt(getBlogInfoResBody.getPageInfo().getTotalPage());
                // The error view is hidden only when the reply has at least one note. An empty
                // reply leaves any earlier error state showing.
                if (notes.size() > 0) {
                    if (errorView != null) {
                        errorView.hideStates();
                    }
                }
                // A new adapter is set on every first-page reply.
                adapter = new BlogListAdapter(this);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
                listView.onRefreshComplete();

            }

        }
    }

    @Override
    public void setDataMore(Object result, String methodName) {
        super.setDataMore(result, methodName);
        if (methodName.equals(AppConfig.travelGuideApiTable[1][0])) {
            ResponseTObject<GetBlogInfoResBody> resInfo = (ResponseTObject<GetBlogInfoResBody>) result;
            if (resInfo != null) {
                // Reads the body through getResBodyTObject, whereas setData uses
                // getResponse().getBody().
                GetBlogInfoResBody getBlogInfoResBody = resInfo.getResBodyTObject();
                currentPage = Integer.parseInt(getBlogInfoResBody.getPageInfo().getPage());
                totalPages = Integer.parseInt(getBlogInfoResBody.getPageInfo().getTotalPage());

                // New notes are appended to the existing ones; for example, 10 loaded plus 10
                // returned give 20. setData must have run before this point, or adapter is still
                // null.
                int blogSize = getBlogInfoResBody.getBlogList().size();
                for (int i = 0; i < blogSize; i++) {
                    notes.add(getBlogInfoResBody.getBlogList().get(i));
                }
                adapter.notifyDataSetChanged();
                // 完成刷新
                listView.onRefreshComplete();
            }

        }

    }

    @Override
    public void setErrData(ResponseHeaderObject result, String methodName) {
        super.setErrData(result, methodName);
        // Clearing notes and then notifying the adapter empties the list shown behind the error
        // view.
        if (notes != null) {
            notes.clear();
        }
        // The error helper is created on the first failure and reused after that.
        if (errorView == null) {
            View rlErr = findViewById(R.id.rl_err);
            errorView = new LoadStateHelper(rlErr, activity);
        }
        errorView.showResult(result, "没有搜索到符合条件的游记，您可以尝试重新搜索~");
        errorView.retryButton.setText("重新搜索");
        errorView.retryButton.setVisibility(View.VISIBLE);
        errorView.retryButton.setOnClickListener(this);
        errorView.refreshNetButton.setOnClickListener(this);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (listView != null) {
            listView.onRefreshComplete();
        }

    }

    @Override
    public void setErrDataMore(ResponseHeaderObject result, String methodName) {
        super.setErrDataMore(result, methodName);
        // A failed next page keeps the notes already loaded; it only ends the refresh and shows a
        // toast.
        listView.onRefreshComplete();
        showToast("加载失败，请稍后再试", false);

    }

    @Override
    public boolean onRefresh(int direction) {
        // 下拉时重新加载第一页，否则加载下一页
        if (listView.isRefreshingFromStart()) {
            // A pull from the top sends page 0 and reloads the list.
            currentPage = 0;
            reqBody.setPage("" + currentPage);
            loadFirstPage();
            return true;
        } else {
            // With currentPage 2 of 5, the next request asks for page 3. At 5 of 5, a toast says
            // there are no more notes, the refresh ends and false is returned.
            if (currentPage < totalPages) {
                reqBody.setPage(currentPage + 1 + "");
                loadNextPage();
                return true;
            } else {
                Toast.makeText(getApplicationContext(), "无更多游记", Toast.LENGTH_SHORT).show();
                listView.onRefreshComplete();
                return false;
            }
        }

    }
}
