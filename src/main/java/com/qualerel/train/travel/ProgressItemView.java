/*
 * One step of a progress display. The constructor inflates a layout holding a state name, a step
 * number drawn over an icon, and a connecting line, then sets the number and whether the line
 * shows. The owner then uses the protected setters to colour the line, switch the step between
 * highlighted and plain, and set the step's name.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class ProgressItemView extends LinearLayout {
    private Context context;
    private TextView stateName;// 状态名称
    private TextView lineView;// 竖线
    private TextView indexView;
    private ImageView iconView;

    public ProgressItemView(Context context, int index, boolean isShow) {
        super(context);
        this.context = context;
        initViews();
        indexView.setText(String.valueOf(index));
        setLineVisible(isShow);
    }

    private void initViews() {
        // Uses the context field, so initViews must run after this.context is assigned, as the
        // constructor does.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.travel_back_progress_item_layout, this);
        stateName = (TextView) view.findViewById(R.id.tv_progress_name);
        lineView = (TextView) view.findViewById(R.id.tv_line);
        indexView = (TextView) view.findViewById(R.id.tv_index);
        iconView = (ImageView) view.findViewById(R.id.img_num_bg);
    }

    protected void setLineGreen() {
        lineView.setBackgroundColor(getResources().getColor(R.color.green));
    }

    protected void setIndexState(boolean isGreen) {
        // Highlighted draws white digits over icon_shi; plain draws dark grey digits over
        // icon_kong_travel.
        if (isGreen) {
            indexView.setTextColor(getResources().getColor(R.color.white));
            iconView.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_shi));
        } else {
            indexView.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
            iconView.setImageDrawable(getResources().getDrawable(
                    R.drawable.icon_kong_travel));
        }
    }

    protected void setLineVisible(boolean visible) {
        if (visible) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * color is a colour resource id, not a colour value; it is resolved through getResources
     * before being applied, unlike a raw ARGB int.
     */
    protected void setLineColor(int color) {
        lineView.setBackgroundColor(getResources().getColor(color));
    }

    protected void setProgressState(String name) {
        stateName.setText(name);
    }
}
