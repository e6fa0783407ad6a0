/*
 * Lists the tags of one keyword type, passed in the intent extra data, under the title extra.
 * Tapping a tag copies its id, name and type, the typeId extra and its position into a new
 * HotelSearchOptions, then sends that with the cityId to HotelActivity. CLEAR_TOP with SINGLE_TOP
 * removes the activities above an existing HotelActivity, including the keyword screen, and
 * delivers the intent to that instance instead of creating another.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

public class HotelSelectKeyDetailActivity extends MyBaseActivity<Object, Object> implements AdapterView.OnItemClickListener {

    /**
     * Indexed by list position in onItemClick, so it must stay in step with the rows the list
     * shows.
     */
    ArrayList<GetHotelSearchTypeResBody.TagInfo> tagInfos;
    private TextView emptyTipsView;
    private ListView tagListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_select_hotel_detail);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setActionBarTitle(title);
        tagListView = (ListView) findViewById(R.id.key_select__detail_lv);
        emptyTipsView = (TextView) findViewById(R.id.tv_no_info_tips);
        tagListView.setOnItemClickListener(this);
        tagInfos = (ArrayList<GetHotelSearchTypeResBody.TagInfo>) intent.getSerializableExtra("data");
        tagListView.setAdapter(new DetailTagAdapter(this, this));

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        HotelSearchOptions keyOptions = new HotelSearchOptions();
        GetHotelSearchTypeResBody.TagInfo tagInfo = tagInfos.get(position);

        keyOptions.tagId = tagInfo.getTagId();
        keyOptions.tagName = tagInfo.getTagName();
        keyOptions.tagType = tagInfo.getTagType();
        keyOptions.typeId = getIntent().getStringExtra("typeId");
        // The tapped row's index is passed on in flags.
        keyOptions.flags = position;
        Intent intent = new Intent(this, HotelActivity.class);
        intent.putExtra("keyOptions", keyOptions);
        intent.putExtra("keyTag", "key");
        intent.putExtra("cityId", getIntent().getStringExtra("cityId"));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void setData(Object result, String action) {
        super.setData(result, action);
        // A reply from entry 12 replaces the list.
        if (AppConfig.hotelOrderApiTable[12][0].equals(action)) {
            ResponseTObject<GetHotelSearchTypeResBody> responseObj = (ResponseTObject<GetHotelSearchTypeResBody>) result;
            GetHotelSearchTypeResBody body = responseObj.getResponse().getBody();
            tagInfos = body.getTagInfoList();
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject resultObj, String action) {
        super.setErrData(resultObj, action);
        // An entry 12 error hides the list and shows the empty-result tip in its place.
        if (AppConfig.hotelOrderApiTable[12][0].equals(action)) {
            emptyTipsView.setVisibility(View.VISIBLE);
            tagListView.setVisibility(View.GONE);
        }
    }
}
