/*
 * Displays driving steps from the TravelTrafficStepsBundle sent as "stepsInfo", with the start
 * name as the list header, the destination as the footer, and the total distance and time above.
 * onCreate runs four steps in order: it reads the bundle, finds the views, builds the header and
 * footer from the step row layout, then attaches them and sets the adapter. A missing bundle
 * leaves those texts blank and steps empty.
 */
package com.qualerel.train.travel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelTrafficStepsBundle;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class TravelTrafficStepListActivity extends MyBaseActivity {
    private ListView stepListView;
    private TextView timeText;
    private TextView distanceText;
    private View startHeader;
    private View endFooter;
    private TravelTrafficStepsBundle stepsBundle;
    private TravelTrafficStepAdapter stepAdapter;

    /**
     * Starts empty and is replaced by the bundle's list when a bundle was sent.
     */
    ArrayList<String> steps = new ArrayList<String>();

    /**
     * Checks for a left turn, then a right turn, then a U-turn, so the first match wins: "左转后右转"
     * gives the left icon. A null or empty instruction, or one with no match, gives the forward
     * icon.
     */
    final int getTurnIcon(String instruction) {
        int result = R.drawable.icon_zzy_map_forward;

        if (!TextUtils.isEmpty(instruction)) {
            if (instruction.contains("左转")) {
                result = R.drawable.icon_zzy_map_left;
            } else if (instruction.contains("右转")) {
                result = R.drawable.icon_zzy_map_right;
            } else if (instruction.contains("调头")) {
                result = R.drawable.icon_zzy_map_back;
            }
        }
        return result;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_traffic_step_list_layout);
        setActionBarTitle("交通信息");

        initialize();
        bindViews();
        buildHeaderFooter();
        bindList();
    }

    private void initialize() {
        stepsBundle = (TravelTrafficStepsBundle) getIntent().getSerializableExtra("stepsInfo");
        if (stepsBundle != null) {
            steps = stepsBundle.getStepList();
        }
    }

    private void bindViews() {
        stepListView = (ListView) findViewById(R.id.lv_steps);
        timeText = (TextView) findViewById(R.id.tv_time);
        distanceText = (TextView) findViewById(R.id.tv_distance);
    }

    private void buildHeaderFooter() {
        Drawable startIcon = getResources().getDrawable(R.drawable.icon_dizhi_deep);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first; this one instance is shared by the header and the footer.
        startIcon.setBounds(0, 0, startIcon.getMinimumWidth(), startIcon.getMinimumHeight());
        startHeader = layoutInflater.inflate(R.layout.list_item_travel_traffic_step, null);
        endFooter = layoutInflater.inflate(R.layout.list_item_travel_traffic_step, null);

        startHeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.cell_searchtop_up));
        endFooter.setBackgroundDrawable(getResources().getDrawable(R.drawable.cell_searchbottom_up));

        TextView startTextView = (TextView) startHeader.findViewById(R.id.tv_step_content);
        TextView endTextView = (TextView) endFooter.findViewById(R.id.tv_step_content);

        startTextView.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
        startTextView.setCompoundDrawables(startIcon, null, null, null);
        endTextView.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
        endTextView.setCompoundDrawables(startIcon, null, null, null);

        // Without a bundle, the header and footer keep whatever text the row layout has.
        if (stepsBundle != null) {
            startTextView.setText(stepsBundle.getStart());
            endTextView.setText(stepsBundle.getDest());
        }
    }

    private void bindList() {
        if (stepsBundle != null) {
            // Distance arrives as text and gets "公里" appended, so "12.5" shows as "12.5公里".
            distanceText.setText(stepsBundle.getDistance() + "公里");
            timeText.setText(stepsBundle.getTime());
        }
        // The header and footer are added before setAdapter, which older ListView versions
        // require.
        stepListView.addHeaderView(startHeader);
        stepListView.addFooterView(endFooter);
        stepListView.setAdapter(stepAdapter = new TravelTrafficStepAdapter(this));
    }
}
