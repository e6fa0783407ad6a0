/*
 * Shows one destination's detail page: its address, visit counts, introduction, a two-column guide
 * grid, a picture slideshow, the first few comments, a ticket entry and a favorite action.
 * onCreate reads the destination kind, id and name from the Intent, binds the views, asks
 * StrategyFavoriteUtils for the favorite state, then sends the detail, picture and comment
 * requests. All three reuse one request body. Results are routed by comparing the returned type
 * string with the first element of an AppConfig table entry: the detail in setData and setErrData,
 * and pictures, comments and favorite actions in setDataMore and setErrDataMore. Each handler
 * fills fields and then calls the matching init…View method to render them.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Hotel.NavigationInfo;
import com.qualerel.entity.PageInfo;
import com.qualerel.entity.ReqBodyStrategy.GetSceneryDetitlReqBody;
import com.qualerel.entity.ResBodyStrategy.GetSceneryCommentResBody;
import com.qualerel.entity.ResBodyStrategy.GetStrategyDetilHuanDengResBody;
import com.qualerel.entity.ResBodyStrategy.GetStrategyDetilResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.entity.strategy.StrategySceneryCommentObject;
import com.qualerel.entity.vacation.StrategyDetilTouristGuideResBody;
import com.qualerel.entity.vacation.StrategyHuanDengResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.model.IntroItem;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.vacation.VacationBookingNoticeActivity;
import com.qualerel.train.vacation.VacationDetailImageActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.error.LoadStateHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StrategySceneryDetailActivity extends MyBaseActivity {

    /**
     * Assigned from the grid in initDataView and read there only to count and measure the grid
     * items.
     */
    private ListAdapter adapter;
    private GridView gridView;
    /**
     * Built in code rather than found in the layout; it is added to advertisementLayout only after
     * the picture response arrives.
     */
    private HuanDengPControlLayout pictureLayout;
    /**
     * Created only when the detail request fails, to show the retry screen.
     */
    private LoadStateHelper errorView;

    /**
     * Stays null until onPrepareOptionsMenu runs; the favorite handlers pass it to
     * StrategyFavoriteUtils as it stands.
     */
    private MenuItem favoriteMenuItem;
    // 该目的地是否可收藏
    private boolean canFavorite = true;
    // 该目的地是否已收藏
    private boolean isFavorited = false;

    // 用来存储和获取目的地信息
    private GetSceneryDetitlReqBody detailRequestBody = new GetSceneryDetitlReqBody();
    // 目的地图片信息响应
    ResponseTObject<GetStrategyDetilHuanDengResBody> pictureResponse;
    // 目的地相关评论信息响应
    ResponseTObject<GetSceneryCommentResBody> commentResponse;
    // 目的地类型、Id和名称
    String cityType, sceneryId, sceneryName;
    // 目的地信息包装类
    private GetStrategyDetilResBody detailBody = new GetStrategyDetilResBody();
    // 目的地图片信息包装类
    private GetStrategyDetilHuanDengResBody pictureBody = new GetStrategyDetilHuanDengResBody();
    // 目的地评论信息包装类
    private GetSceneryCommentResBody commentBody = new GetSceneryCommentResBody();
    // 目的地评论总页数,下一页值
    private PageInfo pageInfo = new PageInfo();
    /**
     * Replaced by the response list; showCommentData reads its first entries by index.
     */
    private List<StrategySceneryCommentObject> commentList = new ArrayList<StrategySceneryCommentObject>();

    /**
     * Replaced by the picture response list; only its size is read afterwards, to decide whether
     * the "view pictures" link shows.
     */
    private ArrayList<StrategyHuanDengResBody> pictureList = new ArrayList<StrategyHuanDengResBody>();
    /**
     * Slideshow entries, one per picture URL, appended on each picture response and never cleared.
     */
    private ArrayList<CityHuanDengListObject> adverList = new ArrayList<CityHuanDengListObject>();
    /**
     * Package-private and reassigned in setData; initDataView then rebuilds it as the grid's
     * content.
     */
    List<StrategyDetilTouristGuideResBody> touristGuideList = new ArrayList<StrategyDetilTouristGuideResBody>();
    /**
     * Guide entries left after the "简介" and "介绍" entries are taken out; it is only appended to,
     * never cleared.
     */
    private List<StrategyDetilTouristGuideResBody> guideList = new ArrayList<StrategyDetilTouristGuideResBody>();
    private ScrollView scrollView;
    private LinearLayout advertisementLayout;
    private LinearLayout chipTickLayout;

    private TouristGuideAdapter pictureAdapter;

    private LinearLayout aboutLayout;
    private LinearLayout commentLayout;
    private LinearLayout commentTitleLayout;

    private TextView hadGoText;
    private TextView wantGoText;
    private TextView addressText;
    private TextView attributeText;

    /**
     * Description of the "介绍" guide entry, opened in full from the "more" link; it stays null if
     * the response has no such entry.
     */
    private String introduction;

    private TextView moreCommentText;
    private TextView moreAttributeText;
    private TextView allCommentText;
    private TextView picturesText;

    private RelativeLayout addressLayout;

    private RelativeLayout errorLayout;
    /**
     * URLs collected from the picture response in order, passed whole to the image viewer.
     */
    private ArrayList<String> picUrls = new ArrayList<String>();

    private boolean dataLoaded = false;
    /**
     * Set in setData; true only when both lon and lat are non-empty strings.
     */
    private boolean hasLocation = false;

    private String lon;
    private String lat;

    /**
     * Must run before initViews, which uses sceneryName as the action bar title; any missing extra
     * leaves its field null.
     */
    private void initialize() {
        // 获取当前Intent，获取其中的各项数据
        Intent intent = getIntent();
        cityType = intent.getStringExtra("cityType");
        sceneryId = intent.getStringExtra("sceneryId");
        sceneryName = intent.getStringExtra("sceneryName");
    }

    /**
     * 打开介绍
     */
    final void openVacationIntro(String key, String title, String value) {
        // Wraps the single key/value pair in a one-item list, the form
        // VacationBookingNoticeActivity reads from "vacationIntroBundleList".
        Intent intent = new Intent();
        intent.setClass(mContext, VacationBookingNoticeActivity.class);
        ArrayList<IntroItem> items = new ArrayList<IntroItem>();
        items.add(new IntroItem(key, value));
        intent.putExtra("title", title);
        intent.putExtra("vacationIntroBundleList", items);
        startActivity(intent);
    }

    private void initViews() {
        setActionBarTitle(sceneryName);

        scrollView = (ScrollView) findViewById(R.id.sv_strategy_detil);
        advertisementLayout = (LinearLayout) findViewById(R.id.ll_strategy_detil_advertisment_add);
        // The -1 and null arguments are passed as they stand; the layout gets its data later
        // through setHuanDenglistData.
        pictureLayout = new HuanDengPControlLayout(this, -1, null);
        aboutLayout = (LinearLayout) findViewById(R.id.ll_main_about);

        hadGoText = (TextView) findViewById(R.id.tv_strategy_detil_had_go);
        wantGoText = (TextView) findViewById(R.id.tv_strategy_detil_want_go);
        picturesText = (TextView) findViewById(R.id.tv_strategy_detil_pictures);
        // Each view given this activity as its listener is handled in onClick by its id.
        picturesText.setOnClickListener(this);

        addressLayout = (RelativeLayout) findViewById(R.id.rl_strategy_detil_scenery_address);
        addressLayout.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.tv_strategy_detil_scenery_address);
        attributeText = (TextView) findViewById(R.id.tv_strategy_detil_scenery_attribute);

        moreCommentText = (TextView) findViewById(R.id.tv_strategy_detil_scenery_more_comment);
        moreCommentText.setOnClickListener(this);

        moreAttributeText = (TextView) findViewById(R.id.tv_strategy_detil_scenery_more_attribute);
        moreAttributeText.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.gv_strategy_scenery_detil);
        // Created here but attached to the grid only in initDataView, after the detail data is
        // ready.
        pictureAdapter = new TouristGuideAdapter(this, this);

        commentLayout = (LinearLayout) findViewById(R.id.ll_strategy_scenery_detil_comment);
        commentTitleLayout = (LinearLayout) findViewById(R.id.ll_strategy_scenery_detil_comment_title);

        allCommentText = (TextView) findViewById(R.id.tv_strategy_scenery_detil_all_comment);

        chipTickLayout = (LinearLayout) findViewById(R.id.ll_strategy_detil_chip_tick);
        chipTickLayout.setOnClickListener(this);

        // Hidden when the detail loads and shown with a retry button when it fails.
        errorLayout = (RelativeLayout) findViewById(R.id.rl_err);

    }

    /**
     * 从网络获取目的地所有评论信息
     */
    public void getCommentData() {
        // The three requests share detailRequestBody, and each sets the same kind and id on it, so
        // their order does not matter.
        detailRequestBody.setDesItemKind(cityType);
        detailRequestBody.setDesItemId(sceneryId);
        Type type = new SceneryCommentTypeToken(StrategySceneryDetailActivity.this).getType();
        // Index 9 of travelGuideApiTable is the comment call; its first element is the type string
        // that setDataMore and setErrDataMore match.
        getDataNoDialog(AppConfig.travelGuideApiTable[9], detailRequestBody, type);
    }

    /**
     * 从网络获取目的地所有Detail信息
     */
    public void getData() {
        detailRequestBody.setDesItemKind(cityType);
        detailRequestBody.setDesItemId(sceneryId);
        Type type = new SceneryDetailTypeToken(StrategySceneryDetailActivity.this).getType();
        // Unlike the picture and comment calls this goes through getData; the result is handled in
        // setData, or in setErrData on failure.
        getData(AppConfig.travelGuideApiTable[8], detailRequestBody, type);
    }

    /**
     * 从网络获取目的地图片信息
     */
    public void getHuanDengData() {
        detailRequestBody.setDesItemKind(cityType);
        detailRequestBody.setDesItemId(sceneryId);
        Type type = new SceneryHuanDengTypeToken(StrategySceneryDetailActivity.this).getType();
        // Index 10 is the picture call, handled under travelGuideApiTable[10][0].
        getDataNoDialog(AppConfig.travelGuideApiTable[10], detailRequestBody, type);
    }

    /**
     * 显示目的地评论的数据
     */
    public void initCommentDataView() {
        // The total is shown as a label, e.g. "12" becomes "共12条"; "0" and empty leave the label
        // untouched.
        String total = pageInfo.getTotalCount();
        if (!"0".equals(total) && !"".equals(total)) {
            allCommentText.setText("共" + total + "条");
        }
        // At most three comments are shown: 5 comments give 3 rows plus the "more" link, and 2
        // comments give 2 rows and no link.
        if (commentList.size() > 3) {
            moreCommentText.setVisibility(View.VISIBLE);
            showCommentData(3);
        } else {
            showCommentData(commentList.size());
            // Must come after showCommentData, which always makes the link visible at its end.
            moreCommentText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示目的地信息的数据
     */
    public void initDataView() {
        // The map hint and the address click are both tied to hasLocation, so onClick only opens
        // the map when coordinates exist.
        if (hasLocation){
            findViewById(R.id.tv_strategy_scenery_detil_find_map).setVisibility(View.VISIBLE);
            addressLayout.setEnabled(true);
        }else{
            findViewById(R.id.tv_strategy_scenery_detil_find_map).setVisibility(View.GONE);
            addressLayout.setEnabled(false);
        }

        hadGoText.setText(detailBody.getDesGone());
        wantGoText.setText(detailBody.getDesWantGo());
        String address = detailBody.getAddress();
        // An empty address leaves the address row at its layout default.
        if (!TextUtils.isEmpty(address)) {
            addressLayout.setVisibility(View.VISIBLE);

            // Line breaks become spaces so the address reads as one line; a text that already
            // starts with "地址：" is shown as HTML, while any other text is prefixed with "地址:", and
            // joining a Spanned to a String with + keeps only its plain text.
            String addr = address.replace("<br />", " ");
            if (addr.startsWith("地址：")) {
                addressText.setText(Html.fromHtml(addr));
            } else
                addressText.setText("地址:" + Html.fromHtml(addr));
        }

        // Only the first entry titled "简介" is dropped, and the loop stops once it is removed so
        // the index is not reused.
        for (int i = 0; i < touristGuideList.size(); i++) {
            if ("简介".equals(touristGuideList.get(i).getTitle())) {
                touristGuideList.remove(i);
                break;
            }
        }
        guideList.addAll(touristGuideList);

        // Finds the first "介绍" entry, shows its description in the collapsed attribute text and
        // removes it from guideList so it does not appear again in the grid.
        for (int i = 0; i < guideList.size(); i++) {
            StrategyDetilTouristGuideResBody guideBean = touristGuideList.get(i);
            if ("介绍".equals(guideBean.getTitle())) {
                introduction = guideBean.getDescription();
                attributeText.setVisibility(View.VISIBLE);
                // The same as TruncateAt.END, so long text ends with an ellipsis.
                attributeText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                // " <br />" is 7 characters, so substring(7) strips that leading break, e.g. " <br
                // />abc" becomes "abc".
                if (introduction.startsWith(" <br />"))
                    attributeText.setText(Html.fromHtml(introduction.substring(7)));
                else
                    attributeText.setText(Html.fromHtml(introduction));
                guideList.remove(i);
                break;
            }
        }

        // Rebuilds the grid content as a title-only "网友游记" entry followed by the remaining guides,
        // e.g. [简介, 介绍, 交通] becomes [网友游记, 交通].
        touristGuideList.clear();
        StrategyDetilTouristGuideResBody touristBean = new StrategyDetilTouristGuideResBody();
        touristBean.setTitle("网友游记");
        touristGuideList.add(touristBean);
        touristGuideList.addAll(guideList);
        gridView.setAdapter(pictureAdapter);
        adapter = gridView.getAdapter();
        int count = adapter.getCount();
        int height = 0;

        // 两列网格的行数
        int totalHeight = 0;
        // Rows in a two-column grid are count divided by 2, rounded up: 5 items give 3 rows and 4
        // give 2.
        if (count % 2 == 0) {
            totalHeight = count / 2;
        } else {
            totalHeight = count / 2 + 1;
        }

        // The first rows items are measured with unspecified size, and each height counts as one
        // row.
        for (int i = 0; i < totalHeight; i++) {
            View listItem = adapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }

        // 将6dp转成px
        int dp6 = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Gives the grid a fixed height that fits all rows inside the outer ScrollView: 3 rows of
        // 100 px at density 2.0 give (int)(300 + 1.5) + 12 = 313.
        params.height = (int) (height + totalHeight * 0.5) + dp6;
        gridView.setLayoutParams(params);

        // The page stays hidden until the detail data is laid out.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the picture section, shows the "view pictures" link only when there are more than 4
     * pictures, and hands the slideshow its entries before adding it to the page.
     */
    public void initPitcureDatatView() {
        aboutLayout.setVisibility(View.VISIBLE);
        if (pictureList.size() > 4) {
            picturesText.setVisibility(View.VISIBLE);
        }
        pictureLayout.setHuanDenglistData(adverList);
        advertisementLayout.addView(pictureLayout);
    }

    /**
     * Request code 111 is what onActivityResult checks to query the favorite state again after
     * login.
     */
    protected void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromMode", 103);
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The favorite state is queried again whatever resultCode the login screen returns.
        switch (requestCode) {
            case 111: {
                // 登录返回后重新查询收藏状态
                StrategyFavoriteUtils.queryFavorite(this, sceneryId,cityType);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_strategy_detil_scenery_address://查看地图
                AppUtils.logEventType3(this, 6136,"changkanditu");
                // hasLocation already ensures both strings are non-empty; the null check repeats
                // that guard.
                if (hasLocation){
                    if (lat != null && lon != null) {
                        Intent mapIntent = new Intent(activity, NavigationMapActivity.class);
                        List< NavigationInfo> desList = new ArrayList<NavigationInfo>();
                        desList.add(new NavigationInfo(Double.valueOf(lat), Double.valueOf(lon), sceneryName));
                        // An ArrayList is Serializable, and the cast selects the putExtra overload
                        // for Serializable, which the List type alone would not match.
                        mapIntent.putExtra("destinations", (Serializable) desList);
                        startActivity(mapIntent);
                    }
                }
                break;
            case R.id.tv_strategy_detil_pictures://查看大图信息
                // Sends the URLs collected so far; before the picture response arrives the list is
                // empty.
                Intent imageIntent = new Intent();
                imageIntent.setClass(mContext, VacationDetailImageActivity.class);
                imageIntent.putExtra("title", sceneryName+"攻略图片");
                imageIntent.putExtra("imageShowArrayList", picUrls);
                startActivity(imageIntent);
                break;
            case R.id.ll_strategy_detil_chip_tick://查看门票
                AppUtils.logEventType3(this, 6136,"changkanmenpiao");
                Intent intent = new Intent();
                // Only the id identifies the scenery here; the name and city are passed as empty
                // strings.
                Scenery scenery=new Scenery();
                scenery.setSceneryId(sceneryId);
                scenery.setSceneryName("");
                intent.setClass(activity,
                        SceneryDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("sceneryObject", scenery);
                bundle.putString("cityName", "");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.tv_strategy_detil_scenery_more_comment:
                AppUtils.logEventType3(this, 6136,"chakandianping");
                Intent pIndent = new Intent(StrategySceneryDetailActivity.this, StrategySceneryDianPingActivity.class);
                pIndent.putExtra("desitemId", sceneryId);
                pIndent.putExtra("desitemkind", cityType);
                pIndent.putExtra("sceneryName",sceneryName);
                startActivity(pIndent);
                break;
            case R.id.tv_strategy_detil_scenery_more_attribute:
                // Opens the full introduction; introduction is null when the detail had no "介绍"
                // entry.
                openVacationIntro("介绍", "景点介绍", introduction);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strategy_scenery_detail_activity);

        // initialize fills the extras that initViews and the requests use, and initViews binds the
        // views the result handlers write to, so this order is required.
        initialize();
        initViews();

        // 是否收藏过该目的地
        StrategyFavoriteUtils.queryFavorite(this, sceneryId,cityType);

        // 从网络获取目的地信息
        getData();
        getHuanDengData();
        getCommentData();
        AppUtils.logEventType3(this, 6131,null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.action_bar_guide_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When not logged in, control leaves the if and falls into default, which only breaks.
        switch (item.getItemId()) {
            case R.id.menu_shoucang:
                AppUtils.logEventType3(this, 6136,"shoucanggonglve");
                if (!AppConfig.loggedIn) {
                    startLoginActivity();
                } else {
                    if (NetworkHelper.isOffline()) {
                        showToast("网络异常，请稍后再试", false);
                        break;
                    }
                    // Passes the current isFavorited; the outcome is handled under noticeApiTable
                    // entries 8, 9 and 12 in the two "More" handlers.
                    StrategyFavoriteUtils.submitFavorite(this, sceneryId,cityType, StrategyFavoriteUtils.STATE_OTHER, sceneryName,isFavorited);
                    break;
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept so that later favorite responses can change the icon without the menu.
        favoriteMenuItem = menu.findItem(R.id.menu_shoucang);

        StrategyFavoriteUtils.updateFavoriteIcon(this, favoriteMenuItem, isFavorited, true);
        StrategyFavoriteUtils.setMenuItemVisible(favoriteMenuItem, canFavorite);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 获取数据成功,根据返回的type执行正常的逻辑
     */
    @Override
    public void setData(Object result, String type) {
        super.setData(result, type);
        // Runs only for the detail type; the cast matches the type token used in getData.
        if (AppConfig.travelGuideApiTable[8][0].equals(type)) {
            detailBody = ((ResponseTObject<GetStrategyDetilResBody>) result).getResBodyTObject();
            //判断是否有经纬度
            lon = detailBody.getLon();
            lat = detailBody.getLat();
            // Reset first so a repeated load without coordinates clears a previous true.
            hasLocation = false;
            if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                hasLocation = true;
            }

            // initDataView walks this list, so the response must provide one.
            touristGuideList = detailBody.getTouristGuideList();

            errorLayout.setVisibility(View.GONE);
            // The ticket entry appears only when ifCanBook is "1"; otherwise it keeps its layout
            // default.
            if ("1".equals(detailBody.getIfCanBook())) {
                chipTickLayout.setVisibility(View.VISIBLE);
            }
            initDataView();
        }
    }

    /**
     * 获取数据成功,根据返回的type执行正常的逻辑
     */
    @Override
    public void setDataMore(Object result, String type) {
        super.setDataMore(result, type);
        // A success for entry 12 marks the item not favorited, while its failure in setErrDataMore
        // marks it favorited; entries 9 and 8 set it to false and true.
        if (AppConfig.noticeApiTable[12][0].equals(type)) {
            isFavorited = false;
            StrategyFavoriteUtils.updateFavoriteIcon(this, favoriteMenuItem, isFavorited, true);
        } else if (AppConfig.noticeApiTable[9][0].equals(type)) {
            isFavorited = false;
            StrategyFavoriteUtils.updateFavoriteIcon(this, favoriteMenuItem, isFavorited, false);
        } else if (AppConfig.noticeApiTable[8][0].equals(type)) {
            isFavorited = true;
            StrategyFavoriteUtils.updateFavoriteIcon(this, favoriteMenuItem, isFavorited, false);
        } else if (AppConfig.travelGuideApiTable[10][0].equals(type)) {
            // Each picture URL goes both to picUrls for the viewer and to adverList for the
            // slideshow; earlier entries are kept.
            pictureResponse = (ResponseTObject<GetStrategyDetilHuanDengResBody>) result;
            pictureBody = pictureResponse.getResBodyTObject();
            pictureList = pictureBody.getHdList();
            for (int i = 0; i < pictureList.size(); i++) {
                String pic = pictureList.get(i).getPicUrl();
                picUrls.add(pic);
                CityHuanDengListObject object = new CityHuanDengListObject();
                object.setAdverPicUrl(pic);
                adverList.add(object);
            }
            initPitcureDatatView();
        } else if (AppConfig.travelGuideApiTable[9][0].equals(type)) {
            commentResponse = (ResponseTObject<GetSceneryCommentResBody>) result;
            commentBody = commentResponse.getResBodyTObject();
            pageInfo = commentBody.getPageInfo();
            commentList = commentBody.getDestCommentList();
            // An empty comment list renders nothing, leaving the comment title and link at their
            // layout defaults.
            if (commentList.size() > 0) {
                initCommentDataView();
            }
        }
    }

    /**
     * 错误信息更新
     */
    @Override
    public void setErrData(ResponseHeaderObject resHeader, String type) {
        super.setErrData(resHeader, type);
        // Only a detail failure replaces the page with the error view; failures for other types
        // are ignored here.
        if (AppConfig.travelGuideApiTable[8][0].equals(type)) {
            errorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            errorView = new LoadStateHelper(errorLayout, this);
            errorView.retryButton.setText("重试");
            // The retry button is wired to SceneryRefreshClickListener with this activity.
            errorView.retryButton.setOnClickListener(new SceneryRefreshClickListener(this));
            errorView.showNoResult("抱歉,目的地加载失败");
        }
    }

    /**
     * 错误信息更新
     */
    @Override
    public void setErrDataMore(ResponseHeaderObject resHeader, String type) {
        super.setErrDataMore(resHeader, type);
        if (AppConfig.noticeApiTable[12][0].equals(type)) {
            isFavorited = true;
            StrategyFavoriteUtils.updateFavoriteIcon(this, favoriteMenuItem, isFavorited, true);
        } else if (AppConfig.noticeApiTable[8][0].equals(type)) {
            showToast("收藏失败", false);
        } else if (AppConfig.noticeApiTable[9][0].equals(type)) {
            showToast("取消收藏失败", false);
        } else if (AppConfig.travelGuideApiTable[9][0].equals(type)) {
            // A comment failure hides the comment title and link; a picture failure hides the
            // picture section and its link.
            commentTitleLayout.setVisibility(View.GONE);
            moreCommentText.setVisibility(View.GONE);
        } else if (AppConfig.travelGuideApiTable[10][0].equals(type)) {
            aboutLayout.setVisibility(View.GONE);
            picturesText.setVisibility(View.GONE);
        }
    }

    /**
     * 展示评论
     */
    public void showCommentData(int size) {
        // size must not exceed commentList.size(); rows are appended to commentLayout, which is
        // never cleared, so each call adds more rows.
        for (int i = 0; i < size; i++) {
            StrategySceneryCommentObject commentBean = commentList.get(i);
            View item = layoutInflater.inflate(R.layout.item_strategy_scenery_detil_comment, null);
            TextView lastMsg = (TextView) item.findViewById(R.id.tv_strategy_scenery_detil_coment_msg);
            // The last row hides the normal message view and writes its text into the alternate
            // last-message view instead, with the bottom-cell background.
            if (i == size - 1) {
                lastMsg.setVisibility(View.GONE);
                lastMsg = (TextView) item.findViewById(R.id.tv_strategy_scenery_detil_coment_lastmsg);
                lastMsg.setVisibility(View.VISIBLE);
                item.setBackgroundResource(R.drawable.selector_cell_bottom);
            }
            RatingBar ratingBar = (RatingBar) item.findViewById(R.id.rb_strategy_scenery_detil_comment);
            TextView name = (TextView) item.findViewById(R.id.tv_strategy_scenery_detil_visitor_phone);
            TextView time = (TextView) item.findViewById(R.id.tv_strategy_scenery_detil_coment_time);

            // The appraisal is parsed from a string into the star rating.
            ratingBar.setRating(Float.valueOf(commentBean.getAppraisal()));
            name.setText(Html.fromHtml(commentBean.getCreatbyName()));
            time.setText(Html.fromHtml(commentBean.getCreatTime()));
            lastMsg.setText(Html.fromHtml(commentBean.getContent()));
            commentLayout.addView(item);
        }
        // Always makes the title and the "more" link visible; initCommentDataView hides the link
        // afterwards when three or fewer comments exist.
        commentTitleLayout.setVisibility(View.VISIBLE);
        moreCommentText.setVisibility(View.VISIBLE);
    }
}
