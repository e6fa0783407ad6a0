/*
 * Shows the signed-in member's cruise favorites in a list, fetched from the server and removable
 * by a long press. On create and on each resume, it requests the list when AppConfig.loggedIn is
 * set and otherwise shows a login or bind prompt. Replies come back through setData and
 * onRequestError and are matched by request tag. A list reply replaces holidayLines and refreshes
 * the adapter, while a cancel reply shows the server's message and reloads the list. The adapter,
 * click listeners and row views all read holidayLines and activity through this fragment.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.GetMembershipHolidayFavariteReqBody;
import com.qualerel.entity.resbodyvacation.GetMembershipHolidayFavariteResBody;
import com.qualerel.entity.vacation.MemberShipHolidayObject;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.LoginState;

import java.lang.reflect.Type;
import java.util.ArrayList;


public class CollectionCruiseFragment extends BaseFragment
{

    private View rootView = null;
    private Button loadButton = null;
    private ListView listView = null;
    /**
     * CruiseFavoriteListAdapter reads this field on every call. setData replaces the reference
     * instead of filling it, so the adapter must keep reading through the field and not hold its
     * own copy.
     */
    ArrayList<MemberShipHolidayObject> holidayLines = new ArrayList<MemberShipHolidayObject>();
    private TextView tipsView = null;

    private CruiseFavoriteListAdapter adapter = null;

    /**
     * Cast from getActivity in onCreateView. It is used for toasts, the login dialog and starting
     * screens, and the helper classes also read it.
     */
    VacationCollectionFragmentActivity activity;

    /**
     * Set by showLoginPrompt and cleared by resetViewState. It decides whether the shared button
     * opens the login dialog or the cruise main screen.
     */
    private boolean isLoggedOut = false;

    private AdapterView.OnItemClickListener itemClickListener = new CruiseFavoriteItemClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new FavoriteItemLongClickListener(this);
    /**
     * Sends a cancel request for one favorite by line id, using product type "6" as the list
     * request does. The reply reaches setData under the noticeApiTable[9][0] tag.
     */
    final void cancelFavorite(String id) {
        PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
        reqBody.setMemberId(AppConfig.userToken);
        Type type = new CancelCruiseFavoriteResponseType(this).getType();	
        reqBody.setProductType("6");
        reqBody.setLineId(id);
        loadData(AppConfig.noticeApiTable[9], reqBody, type);
    }
    /**
     * Marks the fragment as logged out and shows the tip and button. A fake-login state gets bind
     * wording, and any other state gets login wording. The list view is not hidden here.
     */
    private void showLoginPrompt()
    {
        isLoggedOut = true;
        if(AppConfig.getLoginStatus() == LoginState.EFakeLogin)
        {
            tipsView.setText("要查看您的出境游收藏，请先绑定哦~");
            loadButton.setText("去绑定");
        }
        else
        {
            tipsView.setText("要查看您的出境游收藏，请先登录哦~");
            loadButton.setText("去登录");
        }
        tipsView.setVisibility(View.VISIBLE);
        loadButton.setVisibility(View.VISIBLE);
    }

    /**
     * Looks the views up in rootView, so it must run after inflation. Button clicks go to this
     * fragment's onClick.
     */
    private void initViews()
    {
        loadButton = (Button)rootView.findViewById(R.id.load_btn_result);
        loadButton.setOnClickListener(this);
        tipsView = (TextView)rootView.findViewById(R.id.tv_collection_tips);

        listView = (ListView)rootView.findViewById(R.id.lv_collection_content);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);

        adapter = new CruiseFavoriteListAdapter(this);
        listView.setAdapter(adapter);
    }
    /**
     * Requests the favorites for the current member token. An empty or null token only shows a
     * toast and leaves the list as it was.
     */
    private void loadFavorites() {
        if (TextUtils.isEmpty(AppConfig.userToken)) {
            activity.showToast("未获取会员信息", false);          
        } else {
            GetMembershipHolidayFavariteReqBody reqBody = new GetMembershipHolidayFavariteReqBody();
            reqBody.setMemberId(AppConfig.userToken);
            reqBody.setProductType("6");
            Type type = new FavoriteResponseType(this).getType();		
            // setData and onRequestError recognise this reply by comparing the tag with
            // holidayApiTable[8][0].
            loadDataWithDialog(AppConfig.holidayApiTable[8], reqBody, type, R.string.loading_cruiseship_collection_list, RequestMode.WITH_DIALOG);
        }
    }
    /**
     * Restores the logged-in look by hiding the tip and button and resetting the button text.
     */
    protected void resetViewState()
    {
        isLoggedOut = false;
        tipsView.setVisibility(View.GONE);
        loadButton.setText("去看看");
        loadButton.setVisibility(View.GONE);
    }
    @Override
    public void onRequestError(ResponseHeaderObject resHeader, String requestTag){
        super.onRequestError(resHeader, requestTag);
        // Only a failed list request is handled beyond super: the list is emptied and hidden, and
        // the empty tip and button are shown. isLoggedOut is left as it was, so the button keeps
        // its earlier target.
        if(requestTag.equals(AppConfig.holidayApiTable[8][0]))
        {
            holidayLines.clear();;
            adapter.notifyDataSetChanged();
            loadButton.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tipsView.setText("您暂时还没有收藏过邮轮，可以尝试收藏一些好玩的邮轮哦~");
        }
    }

    @Override
    public void onClick(View view) {
        if(view == loadButton)
        {
            // isLoggedOut picks the target: the login dialog with code 2046, or the cruise main
            // screen tagged as coming from this tab.
            if(isLoggedOut)
            {
                activity.showLoginDialog(2046);
            }
            else
            {
                Intent maintainIntent = new Intent(activity, CruiseMainActivity.class);
                maintainIntent.putExtra("activity_tag", "collection_cruise");
                // CLEAR_TOP closes any screens above an existing CruiseMainActivity in the task
                // instead of stacking a new one on top.
                maintainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(maintainIntent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vacation_collection_cruise_fragment, null);   
        // The host must be a VacationCollectionFragmentActivity. activity has to be set before
        // initViews, because the adapter and row views use it.
        activity = (VacationCollectionFragmentActivity)getActivity();
        initViews();
        // The same login branch runs again in onResume.
        if (AppConfig.loggedIn) {
            loadFavorites();

        }
        else {
            showLoginPrompt();
        }
        return rootView;
    }

    @Override
    public void onResume()
    {	
        super.onResume();
        //如果登陆了
        if (AppConfig.loggedIn) {
            loadFavorites();

        }
        else {
            showLoginPrompt();
        }

    }
    @Override
    public void setData(Object result, String requestTag) {
        super.setData(result, requestTag);

        if (AppConfig.holidayApiTable[8][0].equals(requestTag)) {
            @SuppressWarnings("unchecked")
            ResponseTObject<GetMembershipHolidayFavariteResBody> favorites = (ResponseTObject<GetMembershipHolidayFavariteResBody>)result;
            
            // A null reply keeps the previous list, but the list is still shown and the tip
            // hidden. A non-null reply swaps in the body's list.
            if(favorites != null)
            {
                holidayLines = favorites.getResBodyTObject().getHolidayLineList();
            }          
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.GONE);
            loadButton.setVisibility(View.GONE);
        } else if (AppConfig.noticeApiTable[9][0].equals(requestTag)) {
               ResponseTObject result2 = (ResponseTObject)result;
               ResponseHeaderObject resHeader = result2.getResHeaderObject();
               activity.showToast(resHeader.getRspDesc(),false);
              
            loadFavorites();
        }
    }
}
