/*
 * Shows grouped tags in two lists: the left holds each group's name, and the right holds the tags
 * of a single group, starting with group 0. The groups come from the intent extra data and must be
 * non-empty. Click listeners on both lists receive this activity, and selectedIndex is kept here,
 * with a getter and setter, as state they share.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class HotelSelectKeyListDetailActivity extends MyBaseActivity<Object, Object> {

    private ListView labelListView;
    private ListView contentListView;
    ArrayList<String> labelNames = new ArrayList<String>();
    LabelAdapter labelAdapter;
    ListDetailTagAdapter contentAdapter;
    ArrayList<GetHotelSearchTypeResBody.Tags> tagGroups;
    ArrayList<GetHotelSearchTypeResBody.TagInfo> contentTags;
    private int selectedIndex = 0;

    /**
     * Listeners are attached here, and initData then sets the adapters.
     */
    private void initialize() {
        labelListView = (ListView) findViewById(R.id.lv_label);
        contentListView = (ListView) findViewById(R.id.lv_content);
        contentListView.setOnItemClickListener(new TagSelectClickListener(this));
        labelListView.setOnItemClickListener(new CategoryClickListener(this));
    }

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setActionBarTitle(title);
        tagGroups = (ArrayList<GetHotelSearchTypeResBody.Tags>) intent.getSerializableExtra("data");
        // Names are kept in tagGroups order, so a label's position is also its group index.
        for (int index = 0; index < tagGroups.size(); index++) {
            labelNames.add(tagGroups.get(index).getTagsName());
        }
        labelListView.setAdapter(labelAdapter = new LabelAdapter(this));

        // Needs at least one group; openTagListDetail starts this screen only with a non-empty
        // list.
        contentTags = tagGroups.get(0).getTagInfoList();
        contentListView.setAdapter(contentAdapter = new ListDetailTagAdapter(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_metroline_layout);
        initialize();
        initData();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
